/*
 * Shows each letter group of open cities as a row with the letter and a three-column grid of that
 * group's cities. Tapping a city stores its short name, id, longitude and latitude in the
 * preference-backed properties, then runs the callback given at construction.
 */
package com.gardavia.app.home.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.app.home.R
import com.gardavia.common.model.bean.basedata.City
import com.gardavia.common.model.bean.basedata.OpenCity
import com.gardavia.common.tools.preference.Preference

/**
 * City List Adapter
 *
 */
class CityListAdapter(openCity: MutableList<OpenCity<City>>, private val mCallBack: () -> Unit): BaseQuickAdapter<OpenCity<City>, BaseViewHolder>(R.layout.item_city_list, openCity) {

    /**
     * Reassigned on every convert call, so this and mAdapter only refer to the grid of the most
     * recently bound row.
     */
    private lateinit var mRecyclerView: RecyclerView
    private var mAdapter: OpenCityAdapter? = null

    private var mCurrentCity by Preference<String>("currentCity","")
    private var mAdCode by Preference<String>("adCode","")
    private var mLongitude by Preference<String>("longitude","104.067923")
    private var mLatitude by Preference<String>("latitude","30.679942")

    override fun convert(holder: BaseViewHolder, item: OpenCity<City>) {
        holder.setText(R.id.text, item.letter)

        mRecyclerView = holder.getView(R.id.city)
        mRecyclerView.layoutManager = GridLayoutManager(context, 3)
        // A null cityList leaves mAdapter null, so the grid is given no adapter and drops any
        // adapter left from an earlier row.
        mAdapter = item.cityList?.let {
            OpenCityAdapter(it)
        }
        mRecyclerView.adapter = mAdapter

        mAdapter?.setOnItemClickListener { _, _, position ->
            item.cityList?.get(position)?.let {
                mCurrentCity = it.shortName
                mAdCode = it.id
                mLongitude = it.lng.toString()
                mLatitude = it.lat.toString()
                mCallBack()
            }
        }
    }

}
