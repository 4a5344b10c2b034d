/*
 * Shows a list of cities with one item_city_open row per City, putting each city's shortName into
 * the row's text view.
 */
package com.gardavia.app.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardavia.app.home.R
import com.gardavia.common.model.bean.basedata.City

/**
 * Open City Adapter: the cities of one letter group (item_city_open)
 *
 */
class OpenCityAdapter(cityList: List<City>): BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_city_open, cityList.toMutableList()) {

    /**
     * The adapter holds a new list made by toMutableList, so later changes to the caller's
     * cityList do not reach the rows.
     */
    override fun convert(holder: BaseViewHolder, item: City) {
        holder.setText(R.id.text, item.shortName)
    }
}
