/*
 * Shows housing estates on a map and lets the user filter and browse them. Startup builds a search
 * condition from the stored city code and coordinates, centres the map and asks HouseViewModel for
 * map data. The observer on mMapRoomDataState clears the map, refills the region, metro and house
 * lists, and draws markers chosen by areaType and the current zoom. Tapping a region or metro
 * marker zooms in and draws house markers, and tapping a house marker opens a bottom sheet with a
 * like toggle. Ending a pan in area mode, or closing the pull-down filter, rewrites mCondition and
 * requests data again.
 */
package com.gardavia.app.home.ui.activity.map

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.style.KongzueStyle
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityMapRoomBinding
import com.gardavia.common.BaseApplication
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.Metro
import com.gardavia.common.model.bean.Region
import com.gardavia.common.model.bean.local.Condition
import com.gardavia.common.model.bean.local.MapRoom
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.Tools.dip2px
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.view.LayoutPullMenuList
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.common.viewmodel.common.LocationViewModel
import com.gardavia.common.viewmodel.house.HouseViewModel

/**
 * Implements StatusListener so the shared pull-down filter list can hand the edited Condition back
 * through onDismiss.
 */
class MapRoomActivity : BaseLoginActivity(), LayoutPullMenuList.StatusListener {

    private lateinit var mBinding: ActivityMapRoomBinding
    private lateinit var mLocationViewModel: LocationViewModel
    private lateinit var mConfigViewModel: ConfigViewModel
    /**
     * Assigned in initBaseData and observed in initListener, so initBaseData must run before
     * initListener.
     */
    lateinit var mHouseViewModel: HouseViewModel

    /**
     * Taken from the binding's MapView in initBaseData; stays null until then, so every use before
     * that is skipped by the safe calls.
     */
    private var mBaiduMap: BaiduMap? = null

    /**
     * The active filter sent with every data request. It is replaced as a whole by dismiss() or
     * onDismiss, so read it fresh instead of keeping a reference. areaType "1" selects region mode
     * and "2" selects metro mode.
     */
    private var mCondition = Condition()
    private val mRegionList = mutableListOf<Region>()
    private val mMetroList = mutableListOf<Metro>()
    /**
     * Houses drawn as markers: in region mode the houses of every region, after a metro tap only
     * that station's houses.
     */
    private val mHouseList = mutableListOf<House>()

    /**
     * House whose bottom sheet is open. A non-null id is used as its liked flag: the like observer
     * sets it to 1 and clears it on unlike.
     */
    var house: House? = null
    /**
     * Like icon of the open sheet, stored when tapped so the like result observer can repaint it
     * later.
     */
    private var ivLike: AppCompatImageView? = null

    private var mAdCode: String by Preference("adCode", "510100")
    private var mLongitude: String by Preference("longitude", "104.067923")
    private var mLatitude: String by Preference("latitude", "30.679942")

    /**
     * Builds the title bar and the four filter tabs. Back closes the screen, the right button
     * opens the search route, and each tab opens its own pull-down menu.
     */
    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityMapRoomBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()

        //init UI
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray).setCenter("地图找房").setLeftClickListener(View.OnClickListener {
            finish()
        }).setRight2BtnImg(R.mipmap.ic_title_search_gray).setRight2ClickListener(View.OnClickListener {
            ARouter.getInstance().build("/home/search/SearchActivity").navigation()
        })
        mBinding.lpmMenu.initMenu("区域", "价格", "户型", "更多").setMenu1Click {
            showRegionMenu()
        }.setMenu2Click {
            showPriceMenu()
        }.setMenu3Click {
            showRoomCountMenu()
        }.setMenu4Click {
            showLabelMoreMenu()
        }
    }

    /**
     * Seeds the condition with the stored city code, creates the view models, centres the map and
     * sends the first request.
     */
    override fun initBaseData() {
        mCondition.cityCode = mAdCode

        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        mLocationViewModel = createViewModel(LocationViewModel::class.java)
        mConfigViewModel = createViewModel(ConfigViewModel::class.java)

        mBaiduMap = mBinding.mapView.map
        if (mLatitude.isNotEmpty() && mLongitude.isNotEmpty()) {
            changeMapLocation(mLatitude.toDouble(), mLongitude.toDouble())
        }
        // The server format is longitude first, e.g. the defaults give "104.067923~30.679942"; the
        // pan listener builds the same shape.
        mCondition.lnglatStr = mLongitude + "~" + mLatitude
        mHouseViewModel.getMapRoomInfoListByCondition(mCondition)
    }

    /**
     * Zoom 12 lies in the band where the data observer draws region markers, so an initial centre
     * shows regions rather than houses.
     */
    private fun changeMapLocation(lat: Double, lng: Double) {
        val ll = LatLng(lat, lng)
        val status = MapStatusUpdateFactory.newLatLngZoom(ll, 12f)
        mBaiduMap?.animateMapStatus(status)
    }

    override fun initListener() {
        // Handles each map data response. Only SUCCESS with non-null data changes the lists or the
        // map.
        mHouseViewModel.mMapRoomDataState.observe(this, Observer { processState ->
            if (processState == null) return@Observer
            when (processState.state) {
                ProcessState.State.SUCCESS -> {
                    val mapRoom = processState.data as MapRoom? ?: return@Observer
                    mRegionList.clear()
                    mMetroList.clear()
                    mHouseList.clear()
                    // Clearing the lists and overlays first keeps markers from an earlier response
                    // from stacking with the new ones.
                    mBaiduMap?.clear()

                    // Any areaType other than "1" or "2" draws nothing, but the count toast below
                    // still shows.
                    when (mCondition.areaType) {
                        "1" -> {
                            val areaMapList = mapRoom.areaMapList
                            if (areaMapList != null) {
                                mRegionList.addAll(areaMapList)

                                // Flattens the houses of all regions into one list; a region
                                // without houseInfoList is skipped.
                                if (areaMapList.isNotEmpty()) {
                                    areaMapList.forEach { region ->
                                        val houseList = region.houseInfoList ?: return@forEach

                                        mHouseList.addAll(houseList)
                                    }
                                }

                                mBaiduMap?.let {
                                    // Zoom bands: at 14 or more house markers are drawn, at 12 or
                                    // less region markers. At zoom 13 neither branch runs, so the
                                    // map stays empty after the clear above.
                                    if (it.mapStatus.zoom >= 14) {
                                        showHouseWindow()
                                    } else if (it.mapStatus.zoom <= 12) {
                                        showRegionWindow()
                                    }
                                }
                            }
                        }
                        "2" -> {
                            val metroMapList = mapRoom.metroMapList
                            if (metroMapList != null) {
                                mMetroList.addAll(metroMapList)
                                // Metro mode draws station markers whatever the zoom.
                                showMetroWindow()
                            }
                        }
                    }

                    // Shows the total count the server reports, not the number of markers drawn.
                    toast("共找到" + mapRoom.houseTotalCount + "个楼盘")
                }
                else -> {}
            }
        })

        // Result of like and unlike requests. Only those two action types change anything: the
        // open house's liked flag and the icon saved in ivLike.
        mHouseViewModel.mAnyDataState.observe(this, Observer { processState ->
            if (processState == null) return@Observer
            when (processState.state) {
                ProcessState.State.SUCCESS -> {
                    if (processState.actionType == ProcessState.ActionType.LIKE) {
                        house?.id = 1
                        ivLike?.setBackgroundResource(R.mipmap.ic_like_checked)
                    } else if (processState.actionType == ProcessState.ActionType.UNLIKE) {
                        house?.id = null
                        ivLike?.setBackgroundResource(R.mipmap.ic_like_unchecked)
                    }
                }
                else -> {}
            }
        })

        // Only the finish callback acts; the start and in-progress callbacks are left empty.
        mBaiduMap?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {

            override fun onMapStatusChangeStart(mapStatus: MapStatus?) {

            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?, p1: Int) {

            }

            override fun onMapStatusChange(mapStatus: MapStatus?) {

            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                mapStatus?.let {
                    // Only region mode refetches on a pan or zoom, using the new map centre. Metro
                    // data is not tied to the view centre.
                    if (mCondition.areaType == "1") {
                        // The leading "" makes the expression string concatenation; the result has
                        // the same longitude~latitude shape as in initBaseData.
                        mCondition.lnglatStr = "" + it.target.longitude + "~" + it.target.latitude
                        mHouseViewModel.getMapRoomInfoListByCondition(mCondition)
                    }
                }
            }
        })
    }

    /**
     * Builds one InfoWindow per region that has a short name and shows them all in one call.
     */
    private fun showRegionWindow() {
        val infoWindows = mutableListOf<InfoWindow>()

        if (mRegionList.isNotEmpty()) {
            for (region in mRegionList) {
                val shortRegionName = region.shortRegionName
                if (shortRegionName.isNullOrEmpty()) continue

                val inflater = LayoutInflater.from(applicationContext)
                val view = inflater.inflate(R.layout.map_infowindow_region, null)
                val nameView = view.findViewById<TextView>(R.id.name)
                nameView.setText(shortRegionName)
                val lat = region.lat
                val lng = region.lng
                // A position is built only when both coordinates are present.
                val position: LatLng? = if (lat != null && lng != null) LatLng(lat, lng) else null
                val infoWindow = InfoWindow(view, position, 0)

                // Tapping a region clears the map and zooms to 14 on it, then draws house markers
                // from mHouseList, which holds the houses of every region, not only the tapped
                // one.
                nameView.setOnClickListener {
                    mBaiduMap?.clear()
                    val status = MapStatusUpdateFactory.newLatLngZoom(position, 14f)
                    mBaiduMap?.animateMapStatus(status)

                    showHouseWindow()
                }
                infoWindows.add(infoWindow)
            }
            mBaiduMap?.showInfoWindows(infoWindows)
        }
    }

    /**
     * Builds one InfoWindow per metro station that has a name, in the same way as the region
     * markers.
     */
    private fun showMetroWindow() {
        val infoWindows = mutableListOf<InfoWindow>()

        if (mMetroList.isNotEmpty()) {
            for (metro in mMetroList) {
                val stationName = metro.stationName
                if (stationName.isNullOrEmpty()) continue

                val inflater = LayoutInflater.from(applicationContext)
                val view = inflater.inflate(R.layout.map_infowindow_metro, null)
                val nameView = view.findViewById<TextView>(R.id.name)
                nameView.setText(stationName)

                // Reads the latitude from the field spelled lantitude on Metro.
                val lat = metro.lantitude
                val lng = metro.longitude
                val position: LatLng? = if (lat != null && lng != null) LatLng(lat, lng) else null
                val infoWindow = InfoWindow(view, position, 0)

                nameView.setOnClickListener {
                    // The list is emptied before the station's houses are added, so only the
                    // tapped station's houses are drawn; a station with no house list leaves it
                    // empty and draws no markers.
                    mHouseList.clear()
                    val status = MapStatusUpdateFactory.newLatLngZoom(position, 14f)
                    mBaiduMap?.animateMapStatus(status)

                    val houseList = metro.houseInfoByMetroList
                    if (houseList != null) {
                        mHouseList.addAll(houseList)
                    }
                    showHouseWindow()
                }
                infoWindows.add(infoWindow)
            }

            mBaiduMap?.showInfoWindows(infoWindows)
        }
    }

    /**
     * Builds one InfoWindow per house that has a name. It reads mHouseList, so callers fill that
     * list first.
     */
    private fun showHouseWindow() {
        val infoWindows = mutableListOf<InfoWindow>()

        if (mHouseList.isNotEmpty()) {
            for (house in mHouseList) {
                val name = house.name
                if (name.isNullOrEmpty()) continue

                val inflater = LayoutInflater.from(applicationContext)
                val view = inflater.inflate(R.layout.map_infowindow_house, null)
                val nameView = view.findViewById<TextView>(R.id.name)
                nameView.setText(name)

                val lat = house.latitude
                val lng = house.longitude
                val position: LatLng? = if (lat != null && lng != null) LatLng(lat, lng) else null
                val infoWindow = InfoWindow(view, position, 0)

                // Tapping a house zooms to it, remembers it in the house property and opens the
                // bottom sheet, which reads that property when it binds.
                nameView.setOnClickListener {
                    val status = MapStatusUpdateFactory.newLatLngZoom(position, 14f)
                    mBaiduMap?.animateMapStatus(status)
                    // The explicit this is needed because the loop variable shadows the house
                    // property.
                    this.house = house
                    showBottomWindow()
                }

                infoWindows.add(infoWindow)
            }

            mBaiduMap?.showInfoWindows(infoWindows)
        }

    }

    /**
     * Shows the detail sheet for the house property. The global DialogX style is set before every
     * show, so it affects all DialogX dialogs opened after this.
     */
    private fun showBottomWindow() {
        DialogX.globalStyle = KongzueStyle()

        BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.item_custom_map_room_bottom) {
            override fun onBind(dialog: BottomDialog?, v: View) {
                // Tapping anywhere on the sheet opens the detail screen route with the house's
                // estateId.
                v.setOnClickListener {
                    ARouter.getInstance().build("/home/HouseDetailActivity")
                            .run {
                                this.withString("estateId", house?.estateId)
                                navigation()
                            }
                }

                val acivIcon = v.findViewById<AppCompatImageView>(R.id.acivIcon)
                // Converts 6dp to pixels for the rounded corners; the logo is shown while the
                // image loads.
                val options = RequestOptions().transforms(CenterCrop(), RoundedCorners(6f.dip2px(BaseApplication.context)))
                        .placeholder(R.mipmap.ic_logo)
                Glide.with(applicationContext).load(house?.imgUrl).apply(options).into(acivIcon)

                val llcSlogan = v.findViewById<LinearLayoutCompat>(R.id.llcSlogan)
                // Only houseType 2 shows the slogan row, with retAmtMax appended to the text.
                if (house?.houseType == 2) {
                    llcSlogan.visibility = View.VISIBLE
                    val actvSloganText = v.findViewById<AppCompatTextView>(R.id.actvSloganText)
                    actvSloganText.text = "返现" + house?.retAmtMax
                } else {
                    llcSlogan.visibility = View.GONE
                }

                val actvSaleStatus = v.findViewById<AppCompatTextView>(R.id.actvSaleStatus)
                actvSaleStatus.text = house?.saleStatus_2
                // Background by saleStatus: 1 and 2 each have their own shape, and any other
                // value, null included, falls to the else shape.
                actvSaleStatus.background = when (house?.saleStatus) {
                    1 -> {
                        BaseApplication.context.getDrawable(R.drawable.shape_bg_saling)
                    }
                    2 -> {
                        BaseApplication.context.getDrawable(R.drawable.shape_bg_saled)
                    }
                    else -> {
                        BaseApplication.context.getDrawable(R.drawable.shape_bg_sale_wating)
                    }
                }

                val acivLike = v.findViewById<AppCompatImageView>(R.id.acivLike)
                // The starting icon follows the liked flag held in the house's id.
                if (house?.id != null) {
                    acivLike.setBackgroundResource(R.mipmap.ic_like_checked)
                } else {
                    acivLike.setBackgroundResource(R.mipmap.ic_like_unchecked)
                }

                val actvHouseName = v.findViewById<AppCompatTextView>(R.id.actvHouseName)
                actvHouseName.text = house?.name
                val actvPrice = v.findViewById<AppCompatTextView>(R.id.actvPrice)
                val actvPriceUnit = v.findViewById<AppCompatTextView>(R.id.actvPriceUnit)
                // A null price counts as 0.0. INVISIBLE keeps the price's space in the layout
                // while the unit label shows the placeholder text.
                if ((house?.meterPrice ?: 0.0) > 0.0) {
                    actvPrice.visibility = View.VISIBLE
                    actvPrice.text = Tools.formatDouble(house?.meterPrice)
                    actvPriceUnit.text = "元/㎡起"
                } else {
                    actvPrice.visibility = View.INVISIBLE
                    actvPriceUnit.text = "待定"
                }

                val actvLocation = v.findViewById<AppCompatTextView>(R.id.actvLocation)
                actvLocation.text = "区位：" + house?.shortRegionName
                // Both bounds must be above zero. E.g. area 89.0 and areaMax 120.0 show the Double
                // values joined by "-", while area 89.0 with areaMax 0.0 shows the placeholder
                // instead.
                if ((house?.area ?: 0.0) > 0.0 && (house?.areaMax ?: 0.0) > 0.0) {
                    val actvArea = v.findViewById<AppCompatTextView>(R.id.actvArea)
                    actvArea.text = "建面：" + house?.area + "-" + house?.areaMax + "㎡"
                } else {
                    val actvArea = v.findViewById<AppCompatTextView>(R.id.actvArea)
                    actvArea.text = "建面：待定"
                }

                val actvLabel1 = v.findViewById<AppCompatTextView>(R.id.actvLabel1)
                actvLabel1.text = house?.lab1
                val actvLabel2 = v.findViewById<AppCompatTextView>(R.id.actvLabel2)
                actvLabel2.text = house?.lab2
                val actvLabel3 = v.findViewById<AppCompatTextView>(R.id.actvLabel3)
                actvLabel3.text = house?.lab3

                // Saves the icon for the result observer before the request. Without a token it
                // runs the login flow and then always adds the house; with a token it toggles by
                // the liked flag.
                acivLike.setOnClickListener {
                    ivLike = acivLike
                    if (mToken.isNullOrEmpty()) {
                        login("登录买房管家，咨询楼盘详情", "一键登录") {
                            mHouseViewModel.addUserCollect(house?.estateId!!)
                        }
                    } else {
                        if (house?.id != null) {
                            mHouseViewModel.delUserCollect(house?.estateId!!)
                        } else {
                            mHouseViewModel.addUserCollect(house?.estateId!!)
                        }
                    }
                }
            }
        })
    }

    /**
     * Forwards the resume lifecycle to the MapView.
     */
    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    /**
     * Tab pattern shared by all four menus: if the pull-down list holds another type, reconfigure
     * it for this type, mark only this tab and show it with the current condition. If it already
     * holds this type, show(null) reopens it when hidden, and otherwise dismiss() returns the
     * edited condition, which replaces mCondition without a new request here.
     */
    private fun showRegionMenu() {
        val layoutPullMenuList = mBinding.lpmlMenu

        if (layoutPullMenuList.getType() != LayoutPullMenuList.Type.REGION) {
            mBinding.lpmMenu.menu1Toggle(true)
            mBinding.lpmMenu.menu2Toggle(false)
            mBinding.lpmMenu.menu3Toggle(false)
            mBinding.lpmMenu.menu4Toggle(false)

            val layoutPullMenu = mBinding.lpmMenu
            layoutPullMenuList.setLayoutPullMenu(layoutPullMenu)
                    .setStatusListener(this).setLadderCount(3).setType(LayoutPullMenuList.Type.REGION)
                    .setViewModel(mLocationViewModel, mConfigViewModel, this).show(mCondition)
        } else {
            if (layoutPullMenuList.visibility == View.GONE) {
                layoutPullMenuList.show(null)
                mBinding.lpmMenu.menu1Toggle(true)
            } else {
                mCondition = layoutPullMenuList.dismiss()
                mBinding.lpmMenu.menu1Toggle(false)
            }
        }
    }

    /**
     * Same pattern as showRegionMenu, for the second tab and the PRICE type.
     */
    private fun showPriceMenu() {
        val layoutPullMenuList = mBinding.lpmlMenu

        if (layoutPullMenuList.getType() != LayoutPullMenuList.Type.PRICE) {
            mBinding.lpmMenu.menu1Toggle(false)
            mBinding.lpmMenu.menu2Toggle(true)
            mBinding.lpmMenu.menu3Toggle(false)
            mBinding.lpmMenu.menu4Toggle(false)

            val layoutPullMenu = mBinding.lpmMenu
            layoutPullMenuList.setLayoutPullMenu(layoutPullMenu)
                    .setStatusListener(this).setLadderCount(2).setType(LayoutPullMenuList.Type.PRICE)
                    .setViewModel(mLocationViewModel, mConfigViewModel, this).show(mCondition)
        } else {
            if (layoutPullMenuList.visibility == View.GONE) {
                layoutPullMenuList.show(null)
                mBinding.lpmMenu.menu2Toggle(true)
            } else {
                mCondition = layoutPullMenuList.dismiss()
                mBinding.lpmMenu.menu2Toggle(false)
            }
        }
    }

    /**
     * Same pattern as showRegionMenu, for the third tab and the ROOM_COUNT type.
     */
    private fun showRoomCountMenu() {
        val layoutPullMenuList = mBinding.lpmlMenu

        if (layoutPullMenuList.getType() != LayoutPullMenuList.Type.ROOM_COUNT) {
            mBinding.lpmMenu.menu1Toggle(false)
            mBinding.lpmMenu.menu2Toggle(false)
            mBinding.lpmMenu.menu3Toggle(true)
            mBinding.lpmMenu.menu4Toggle(false)

            val layoutPullMenu = mBinding.lpmMenu
            layoutPullMenuList.setLayoutPullMenu(layoutPullMenu)
                    .setStatusListener(this).setLadderCount(1).setType(LayoutPullMenuList.Type.ROOM_COUNT)
                    .setViewModel(mLocationViewModel, mConfigViewModel, this).show(mCondition)
        } else {
            if (layoutPullMenuList.visibility == View.GONE) {
                layoutPullMenuList.show(null)
                mBinding.lpmMenu.menu3Toggle(true)
            } else {
                mCondition = layoutPullMenuList.dismiss()
                mBinding.lpmMenu.menu3Toggle(false)
            }
        }
    }

    /**
     * Same pattern as showRegionMenu, for the fourth tab and the MORE type.
     */
    private fun showLabelMoreMenu() {
        val layoutPullMenuList = mBinding.lpmlMenu

        if (layoutPullMenuList.getType() != LayoutPullMenuList.Type.MORE) {
            mBinding.lpmMenu.menu1Toggle(false)
            mBinding.lpmMenu.menu2Toggle(false)
            mBinding.lpmMenu.menu3Toggle(false)
            mBinding.lpmMenu.menu4Toggle(true)

            val layoutPullMenu = mBinding.lpmMenu
            layoutPullMenuList.setLayoutPullMenu(layoutPullMenu)
                    .setStatusListener(this).setLadderCount(-1).setType(LayoutPullMenuList.Type.MORE)
                    .setViewModel(mLocationViewModel, mConfigViewModel, this).show(mCondition)
        } else {
            if (layoutPullMenuList.visibility == View.GONE) {
                layoutPullMenuList.show(null)
                mBinding.lpmMenu.menu4Toggle(true)
            } else {
                mCondition = layoutPullMenuList.dismiss()
                mBinding.lpmMenu.menu4Toggle(false)
            }
        }
    }

    /**
     * Called when the pull-down list closes with its condition. It adopts that condition, turns
     * off every tab, clears the map, recentres it by mode and always requests fresh data.
     */
    override fun onDismiss(condition: Condition) {
        mCondition = condition

        val layoutPullMenu = mBinding.lpmMenu
        layoutPullMenu.menu1Toggle(false)
        mBinding.lpmMenu.menu2Toggle(false)
        mBinding.lpmMenu.menu3Toggle(false)
        mBinding.lpmMenu.menu4Toggle(false)

        mBaiduMap?.clear()

        if (mCondition.areaType == "1") {
            val lat = mCondition.regionLat
            val lng = mCondition.regionLng
            val position: LatLng? = if (lat != null && lng != null) LatLng(lat, lng) else null
            // Region mode recentres on the chosen region but keeps the current zoom, so the zoom
            // bands in the data observer still pick which markers appear.
            mBaiduMap?.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(position, mBaiduMap!!.mapStatus.zoom))
        } else if (mCondition.areaType == "2") {
            // Metro mode zooms to 14 on the chosen location when it has both coordinates, and
            // otherwise goes back to the stored location at zoom 12.
            if (mCondition.regionLat != null && mCondition.regionLng != null) {
                val lat = mCondition.regionLat
                val lng = mCondition.regionLng
                val position: LatLng? = if (lat != null && lng != null) LatLng(lat, lng) else null
                mBaiduMap?.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(position, 14f))
            } else {
                if (mLatitude.isNotEmpty() && mLongitude.isNotEmpty()) {
                    changeMapLocation(mLatitude.toDouble(), mLongitude.toDouble())
                }
            }
        }
        // Runs for every areaType, including values with no recentring branch.
        mHouseViewModel.getMapRoomInfoListByCondition(mCondition)
    }

    /**
     * Forwards the pause lifecycle to the MapView.
     */
    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    /**
     * Clears the map overlays, then forwards the destroy lifecycle to the MapView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBaiduMap!!.clear()
        mBinding.mapView.onDestroy()
    }

}
