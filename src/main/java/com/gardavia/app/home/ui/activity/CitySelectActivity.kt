/*
 * Screen that lists the open cities loaded by LocationViewModel; tapping a city sends a
 * LOCATION_CHANGED broadcast and closes the screen. mLocationViewModel is lateinit and only set in
 * initBaseData, so initListener needs initBaseData to have run first.
 */
package com.gardavia.app.home.ui.activity

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityCitySelectBinding
import com.gardavia.app.home.ui.adapter.CityListAdapter
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.LocationViewModel

class CitySelectActivity: BaseActivity() {
    private lateinit var mBinding: ActivityCitySelectBinding
    /**
     * Stays null until a SUCCESS state arrives, and again if that state carries null data.
     */
    private var mAdapter: CityListAdapter? = null
    private lateinit var mLocationViewModel: LocationViewModel
    
    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityCitySelectBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
                .setCenter("城市选择")
                .setLeftClickListener {
                    finish()
                }
    }

    override fun initBaseData() {
        mLocationViewModel = createViewModel(LocationViewModel::class.java)
        // Only starts the request; the result comes back through mOpenCityListState, observed in
        // initListener.
        mLocationViewModel.getOpenCity()
    }

    override fun initListener() {
        mLocationViewModel.mOpenCityListState.observe(this, Observer {
            if (it == null) return@Observer
            when(it.state) {
                ProcessState.State.SUCCESS -> {
                    val data = it.data
                    // With null data the adapter becomes null and the list shows nothing; each
                    // later success builds a new adapter.
                    mAdapter = data?.let { items ->
                        CityListAdapter(items.toMutableList()) {
                            // Tell listeners the selected city has changed
                            sendBroadcast(Intent("LOCATION_CHANGED"))
                            finish()
                        }
                    }
                    mBinding.cityList.layoutManager = LinearLayoutManager(this)
                    mBinding.cityList.adapter = mAdapter
                }
                else -> {
                    // Every state other than SUCCESS shows its msg as a toast.
                    toast(it.msg)
                }
            }
        })
    }
}
