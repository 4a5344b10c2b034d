/*
 * Hosts four tab fragments through a FragmentNavigator and keeps the user's profile and
 * current-city values in Preference-backed properties. During setup it starts location updates
 * every 1000 ms. The first GPS or network fix is stored in mLocation, sent to
 * UserViewModel.isOpenCity, and the updates are stopped. The mStringState answer then decides
 * whether that fix or the default city is saved. A successful mUserState result saves profile
 * fields and makes each created fragment reload. A receiver registered in initListener and
 * unregistered in release refetches user info on LOGIN_SUCCESS and reloads the first three tabs on
 * LOCATION_CHANGED.
 */
package com.gardavia.house.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Observer

import com.aspsine.fragmentnavigator.FragmentNavigator
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.kongzue.dialogx.dialogs.MessageDialog
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.user.UserViewModel
import com.gardavia.house.R
import com.gardavia.house.databinding.ActivityMainBinding
import com.gardavia.house.ui.adapter.FragmentAdapter
import com.gardavia.house.ui.fragment.HomeFragment
import com.gardavia.house.ui.fragment.HotFragment
import com.gardavia.house.ui.fragment.MyselfFragment
import com.gardavia.house.ui.fragment.NewsFragment

class MainActivity : BaseActivity() {
    private lateinit var mUserViewModel: UserViewModel
    private lateinit var mBinding: ActivityMainBinding
    private lateinit var mNavigator: FragmentNavigator
    /**
     * Used only as the navigator's default position, so the first tab shows when there is no saved
     * state.
     */
    private var mIndex = 0

    private var isFirst: Boolean by Preference("isFirst", true)
    private var mAvatar: String by Preference("avatar", "")
    private var mName: String by Preference("name", "")
    private var mPhone: String by Preference("phone", "")
    private var mSex: String by Preference("sex", "")
    /**
     * These four defaults match the values written in the mStringState fallback branch, so an
     * unset preference and a closed city give the same result.
     */
    private var mCurrentCity: String by Preference("currentCity", "成都市")
    private var mAdCode: String by Preference("adCode", "510100")
    private var mLongitude: String by Preference("longitude", "104.067923")
    private var mLatitude: String by Preference("latitude", "30.679942")

    /**
     * One client serves the whole activity; locationConfig registers its listener and starts it,
     * and both a usable fix and release stop it.
     */
    private val locationClient = LocationClient(this)
    private lateinit var mLocation: BDLocation

    private val locationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            if (location != null) {
                Log.e(
                    "location",
                    "返回码" + location.locType + "城市名：" + location.city + "   城市编码："+ location.adCode
                )
                // Other result types are only logged; updates keep running every 1000 ms until a
                // GPS or network fix arrives.
                if(location.locType == BDLocation.TypeGpsLocation || location.locType == BDLocation.TypeNetWorkLocation){
                    mLocation = location
                    // Keeps the first four characters and appends "00", so 123456 becomes 123400.
                    // adCode needs at least four characters, or substring throws.
                    mUserViewModel.isOpenCity(location.adCode.substring(0,4) + "00")

                    // After this stop, later fixes no longer update the stored city.
                    locationClient.stop()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initTab runs first so mNavigator exists before the tab listener can call showFragment.
        initTab(savedInstanceState)
        switchFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the navigator's state so that its onCreate call in initTab can restore it on
        // recreation.
        mNavigator.onSaveInstanceState(outState)
    }

    override fun initBaseData() {
        super.initBaseData()
        isFirst = false

        mUserViewModel = createViewModel(UserViewModel::class.java)
        locationConfig()
        // The result arrives through mUserState, which is observed in initListener.
        mUserViewModel.getUserInfo()

    }

    override fun initListener() {
        mUserViewModel.mUserState.observe(this, Observer {
            // Null emissions are skipped, and states other than SUCCESS are ignored.
            if (it == null) return@Observer
            if (it.state == ProcessState.State.SUCCESS) {
                // A null field stores an empty string; a null sex stores "1", the profile screen's
                // default.
                mAvatar = it.data?.imageId ?: ""
                mName = it.data?.name ?: ""
                mPhone = it.data?.mobile ?: ""
                mSex = it.data?.sex?.toString() ?: "1"

                // getFragment returns null for tabs that have not been created yet, and those are
                // skipped. The casts require the adapter to place HomeFragment, HotFragment,
                // NewsFragment and MyselfFragment at positions 0 to 3.
                if (mNavigator.getFragment(0) != null) {
                    (mNavigator.getFragment(0) as HomeFragment).loadHouseList()
                }

                if (mNavigator.getFragment(1) != null) {
                    (mNavigator.getFragment(1) as HotFragment).loadData()
                }

                if (mNavigator.getFragment(2) != null) {
                    (mNavigator.getFragment(2) as NewsFragment).loadData()
                }

                if (mNavigator.getFragment(3) != null) {
                    (mNavigator.getFragment(3) as MyselfFragment).initView()
                }
            }
        })
        mUserViewModel.mStringState.observe(this, Observer {
            if (it == null) return@Observer
            // This branch reads mLocation, which only the location listener assigns, so it depends
            // on a usable fix having arrived before the answer.
            if (it.state == ProcessState.State.SUCCESS) {
                // "1" means the located city is open; otherwise fall back to the default city
                if ("1" == it.data) {
                    mCurrentCity = mLocation.city
                    // This uses the same four-digit truncation as the isOpenCity request, so the
                    // saved code matches the one that was checked.
                    mAdCode = mLocation.adCode.substring(0, 4) + "00"
                    mLongitude = mLocation.longitude.toString()
                    mLatitude = mLocation.latitude.toString()
                } else {
                    mCurrentCity = "成都市"
                    mAdCode = "510100"
                    mLongitude = "104.067923"
                    mLatitude = "30.679942"
                }
            }
        })

        val filter = IntentFilter()
        filter.addAction("LOGIN_SUCCESS")
        filter.addAction("LOCATION_CHANGED")
        // This registration pairs with the unregisterReceiver call in release.
        registerReceiver(mBroadcastReceiver, filter)

    }

    private val mBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "LOGIN_SUCCESS" -> {
                    mUserViewModel.getUserInfo()
                }

                "LOCATION_CHANGED" -> {
                    locationChanged()
                }
            }
        }
    }

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle(false)
    }

    //初始化 Fragment导航
    private fun initTab(savedInstanceState: Bundle?) {
        mNavigator = FragmentNavigator(supportFragmentManager, FragmentAdapter(), R.id.flContainer)
        mNavigator.defaultPosition = mIndex
        // The navigator's restored position takes precedence over defaultPosition when
        // savedInstanceState holds one.
        mNavigator.onCreate(savedInstanceState)
        //默认显示的Fragment
        mNavigator.showFragment(mNavigator.currentPosition)
    }

    //切换Fragment
    private fun switchFragment() {
        mBinding.atiTabLayout.setOnTabChangedListner { position: Int ->
            if(position == 0 || position == 3){
                statusBarSteepStyle(false)
            }else{
                statusBarSteepStyle(true)
            }
            mNavigator.showFragment(position)
        }
    }

    override fun release() {
        super.release()
        unregisterReceiver(mBroadcastReceiver)
        // Stops the location requests if no usable fix has stopped them yet.
        locationClient.stop()
    }

    override fun onBackPressed() {
        // The back key does not go back; only the confirm button finishes the activity.
        MessageDialog.show("退出登录", "确定退出登录吗？", "确定", "取消")
            .setOkButton { baseDialog, view ->
                finish()
                false
            }
    }

    private fun locationConfig() {
        //设置监听
        locationClient.registerLocationListener(locationListener)
        val option = LocationClientOption()
        option.locationMode =
            LocationClientOption.LocationMode.Hight_Accuracy//可选，设置定位模式
        // The stored longitude and latitude therefore come in bd09ll coordinates.
        option.setCoorType("bd09ll")//可选，设置返回经纬度坐标类型
        //GCJ02：国测局坐标；
        //BD09ll：百度经纬度坐标；
        //BD09：百度墨卡托坐标；
        option.openGps = true // 可选，设置是否使用gps
        //可选，设置是否需要地址信息
        option.setIsNeedAddress(true)
        // With a span of 1000 ms, requests repeat until the listener gets a GPS or network fix and
        // stops the client.
        option.setScanSpan(1000) //可选，设置发起定位请求的间隔，int类型，单位ms
        locationClient.locOption = option
        locationClient.start()

    }

    /**
     * This does the same reload as a user-info success but leaves out tab 3, the profile tab,
     * whose data does not change with location.
     */
    private fun locationChanged() {
        if (mNavigator.getFragment(0) != null) {
            (mNavigator.getFragment(0) as HomeFragment).loadHouseList()
        }

        if (mNavigator.getFragment(1) != null) {
            (mNavigator.getFragment(1) as HotFragment).loadData()
        }

        if (mNavigator.getFragment(2) != null) {
            (mNavigator.getFragment(2) as NewsFragment).loadData()
        }
    }

}
