/*
 * Shows one house on a Baidu map with a name bubble, and on request draws bubbles and a list for
 * nearby facilities of one category. initContentView inflates the binding. initBaseData takes the
 * map from the MapView and draws the house bubble. initListener wires five category buttons that
 * ask HouseViewModel for data by estateId and a category code. The mMapPeripheralSupportState
 * LiveData drives each redraw: on success the map is cleared, the house bubble is redrawn,
 * facility bubbles are added and the RecyclerView gets a new adapter. Tapping the bubble's
 * navigation area offers two external navigation apps, and a store page opens if the chosen app is
 * missing.
 */
package com.gardavia.app.home.ui.activity.map

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityMapPeripheralUpportBinding
import com.gardavia.app.home.ui.adapter.PeripheralSupportAdapter
import com.gardavia.common.model.bean.local.PeripheralSupportData
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 描述：地图查看房屋 - 周边配套
 */
class MapPeripheralSupportActivity : BaseActivity() {

    /**
     * Set in initContentView. Because it is lateinit, any earlier read throws, so that method must
     * run before any other method that touches views.
     */
    private lateinit var mBinding: ActivityMapPeripheralUpportBinding
    /**
     * Created in initBaseData. It sends the category requests and holds the LiveData that
     * initListener observes.
     */
    private lateinit var mHouseViewModel: HouseViewModel

    // 房源ID
    @Autowired
    @JvmField
    var estateId: String? = null

    // 房源名称
    @Autowired
    @JvmField
    var houseName: String? = null

    // 房源位置 纬度
    @Autowired
    @JvmField
    var latitude: Double? = 0.0

    // 房源位置 经度
    @Autowired
    @JvmField
    var longitude: Double? = 0.0

    // Adapter
    private var mAdapter: PeripheralSupportAdapter? = null
    // 地图对象
    private var mBaiduMap: BaiduMap? = null

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityMapPeripheralUpportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()

        // The title bar setters return the bar itself, so the back icon, the title and a back
        // action that just finishes the activity are set in one chain.
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("" +
                    "周边配套")
            .setLeftClickListener { finish() }
    }

    /**
     * The map object has to be taken from mapView before showHouseMap runs. Otherwise
     * showInfoWindow and animateMapStatus go through a null mBaiduMap and do nothing.
     */
    override fun initBaseData() {
        mHouseViewModel = createViewModel(HouseViewModel::class.java)

        val layoutManager = LinearLayoutManager(this)
        // Only the layout manager is set here; the adapter is set later, each time category data
        // arrives.
        mBinding.rvSurroundList.layoutManager = layoutManager

        // 地图对象
        mBaiduMap = mBinding.mapView.map
        // 不显示比例尺
        mBinding.mapView.showScaleControl(false)
        // 不显示缩放按钮
        mBinding.mapView.showZoomControls(false)
        // 初始化地图
        showHouseMap()
    }

    /**
     * 展示地图
     */
    private fun showHouseMap() {
        // 房源气泡
        val infoWindowView: View = LayoutInflater.from(applicationContext).inflate(R.layout.map_infowindow_floor, null)
        // A new bubble view is inflated on every call, so each redraw after clear() gets its own
        // view holding the current houseName.
        val floorNameTV: TextView = infoWindowView.findViewById(R.id.name)
        val navigationView: LinearLayout = infoWindowView.findViewById(R.id.navigation)
        floorNameTV.text = houseName
        // Tapping the navigation area inside the bubble opens the bottom list of navigation apps.
        navigationView.setOnClickListener {
            showBottomView()
        }
        // 房源经纬度
        val latLng = if (latitude != null && longitude != null) {
            // If either coordinate is null, latLng stays null. The fields start at 0.0 and the
            // injector falls back to the current value, so an intent without coordinates gives
            // LatLng(0.0, 0.0).
            LatLng(latitude!!, longitude!!)
        } else {
            null
        }
        // The third argument is the bubble's vertical offset from the point, and 0 places it right
        // at the house location.
        val mInfoWindow = InfoWindow(infoWindowView, latLng, 0)
        // 显示InfoWindow
        mBaiduMap?.showInfoWindow(mInfoWindow)

        // 地图区域移动到指定点
        val build = MapStatusUpdateFactory.newLatLngZoom(latLng, 16F)
        // Zoom level 16 uses the same point, so the camera recentres on the house every time the
        // bubble is redrawn.
        mBaiduMap?.animateMapStatus(build)
    }

    /**
     * 显示底部导航弹窗
     */
    private fun showBottomView() {
        // The list has an empty title and two entries. The selected index picks a branch below, so
        // reordering the array means reordering the branches too.
        XPopup.Builder(this)
            .asBottomList("", arrayOf("高德地图", "腾讯地图"), object : OnSelectListener {
                override fun onSelect(position: Int, text: String?) {
                    when (position) {
                        0 -> {
                            // The package is checked first because toGaoDeRoute starts its intent
                            // without testing whether anything can handle it.
                            if (isInstalled(this@MapPeripheralSupportActivity, "com.autonavi.minimap")) {
                                toGaoDeRoute(
                                    this@MapPeripheralSupportActivity,
                                    "买房管家",
                                    latitude.toString(),
                                    longitude.toString(),
                                    houseName
                                )
                            } else {
                                toast("您尚未安装高德地图")
                                val uri = Uri.parse("market://details?id=com.autonavi.minimap")
                                // Without a handler for the market: URI, startActivity would throw
                                // ActivityNotFoundException, which is why resolveActivity is
                                // checked below.
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                //验证是否能接受该Intent
                                if (intent.resolveActivity(packageManager) != null) {
                                    startActivity(intent)
                                }
                            }
                        }
                        1 -> {
                            if (isInstalled(this@MapPeripheralSupportActivity, "com.tencent.map")) {
                                // The coordinates are joined as "latitude,longitude", so 31.2 and
                                // 121.5 give "31.2,121.5" for the tocoord parameter.
                                toTenCent(
                                    this@MapPeripheralSupportActivity,
                                    houseName,
                                    "$latitude,$longitude",
                                    "买房管家"
                                )
                            } else {
                                toast("您尚未安装腾讯地图")
                                // Same store fallback as the first entry, using the second app's
                                // package.
                                val uri = Uri.parse("market://details?id=com.tencent.map")
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                //验证是否能接受该Intent
                                if (intent.resolveActivity(packageManager) != null) {
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }

            })
            .show()
    }

    /**
     * 判断包名对应的 APP 是否安装
     */
    private fun isInstalled(context: Context, packageName: String): Boolean {
        // An empty name returns false at once, skipping the scan.
        if (TextUtils.isEmpty(packageName)) return false
        val packageManager: PackageManager = context.packageManager
        // Flag 0 asks for no extra metadata. The list is scanned in order, and the loop stops at
        // the first entry whose packageName matches exactly.
        val installedApps: List<ApplicationInfo> = packageManager.getInstalledApplications(0)
        var flag = false
        for (info in installedApps) {
            if (packageName == info.packageName) {
                flag = true
                break
            }
        }
        return flag
    }

    /**
     * @param context 上下文
     * @param sourceApplication  必填 第三方调用应用名称。
     * @param dlat  必填 终点维度。
     * @param dlon  必填 终点经度。
     * @param dName 选填 终点名称。
     */
    private fun toGaoDeRoute(
        context: Context,
        sourceApplication: String,
        dlat: String?,
        dlon: String?,
        dName: String?
    ) {

        // The name is URL-encoded, so a name containing & or # stays one query value.
        val stringBuffer = StringBuffer("androidamap://route/plan?")
            .append("sourceApplication=").append(sourceApplication)
            .append("&dlat=")
            .append(dlat)
            .append("&dlon=")
            .append(dlon)
            .append("&dName=")
            .append(Uri.encode(dName))
            .append("&dev=")
            .append("0") // 起终点是否偏移
            .append("&t=")
            .append("0") // 基本路线

        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.addCategory("android.intent.category.DEFAULT")
        intent.data = Uri.parse(stringBuffer.toString())
        // Started on the passed context with no handler check, so callers must first confirm the
        // target app exists, as showBottomView does.
        context.startActivity(intent)
    }

    /**
     * @param context 上下文
     * @param toName      终点名称
     * @param tocoord     终点坐标
     * @param referer     开发者应用的名称
     */
    private fun toTenCent(
        context: Context,
        toName: String?,
        tocoord: String,
        referer: String?
    ) {

        // The name is URL-encoded, the same as in toGaoDeRoute.
        val stringBuffer = StringBuffer("qqmap://map/routeplan?")
            .append("type=").append("drive") // 路线规划类型：驾车
            .append("&to=").append(Uri.encode(toName)) // 终点名称
            .append("&tocoord=").append(tocoord) // 终点经纬度
            .append("&referer=").append(referer)

        // Built the same way as in toGaoDeRoute, with type=drive, the encoded name, the coordinate
        // pair and the referer in the query.
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.addCategory("android.intent.category.DEFAULT")
        intent.data = Uri.parse(stringBuffer.toString())
        // There is no handler check here either; showBottomView calls this only after isInstalled
        // finds the target package.
        context.startActivity(intent)
    }

    override fun initListener() {
        // The click lambdas capture five local flags. A flag that is true means the next click on
        // that button selects it, and false means the button is selected and the next click
        // deselects it. Selecting one button sets its flag false and every other flag true, so at
        // most one category is active at a time.
        var busCheck = true
        var metraCheck = true
        var schoolCheck = true
        var hospitalCheck = true
        var storeCheck = true

        // 公交 CheckBox 点击事件
        mBinding.acrbBus.setOnClickListener {
            // Example: the first click asks for code 2, checks only this button and sets busCheck
            // false. A second click takes the else branch. A click on another button resets
            // busCheck to true, so the next click here selects again.
            if (busCheck) {
                // With a null estateId no request is sent, but the buttons and flags still change.
                estateId?.let { id -> mHouseViewModel.getMapPeripheralSupport(id, 2) }//公交、地铁、学校、医院、商超
                mBinding.acrbBus.isChecked = true
                mBinding.acrbMetra.isChecked = false
                mBinding.acrbSchool.isChecked = false
                mBinding.acrbHospital.isChecked = false
                mBinding.acrbStore.isChecked = false
                busCheck = false
                metraCheck = true
                schoolCheck = true
                hospitalCheck = true
                storeCheck = true
            } else {
                // Deselecting removes every overlay and redraws only the house bubble. The list
                // keeps its last adapter, because only a successful response replaces it.
                mBaiduMap?.clear()
                showHouseMap()
                mBinding.acrbBus.isChecked = false
                busCheck = true
            }
        }

        // 地铁 CheckBox 点击事件
        mBinding.acrbMetra.setOnClickListener {
            if (metraCheck) {
                // Same toggle as the bus button, sending code 1; only the code and which flag
                // turns false differ.
                estateId?.let { id -> mHouseViewModel.getMapPeripheralSupport(id, 1) }
                mBinding.acrbBus.isChecked = false
                mBinding.acrbMetra.isChecked = true
                mBinding.acrbSchool.isChecked = false
                mBinding.acrbHospital.isChecked = false
                mBinding.acrbStore.isChecked = false
                busCheck = true
                metraCheck = false
                schoolCheck = true
                hospitalCheck = true
                storeCheck = true
            } else {
                mBaiduMap?.clear()
                showHouseMap()
                mBinding.acrbMetra.isChecked = false
                metraCheck = true
            }
        }

        // 学校 CheckBox 点击事件
        mBinding.acrbSchool.setOnClickListener {
            if (schoolCheck) {
                // Same toggle, sending code 4.
                estateId?.let { id -> mHouseViewModel.getMapPeripheralSupport(id, 4) }
                mBinding.acrbBus.isChecked = false
                mBinding.acrbMetra.isChecked = false
                mBinding.acrbSchool.isChecked = true
                mBinding.acrbHospital.isChecked = false
                mBinding.acrbStore.isChecked = false
                busCheck = true
                metraCheck = true
                schoolCheck = false
                hospitalCheck = true
                storeCheck = true
            } else {
                mBaiduMap?.clear()
                showHouseMap()
                mBinding.acrbSchool.isChecked = false
                schoolCheck = true
            }
        }

        // 医院 CheckBox 点击事件
        mBinding.acrbHospital.setOnClickListener {
            if (hospitalCheck) {
                // Same toggle, sending code 5.
                estateId?.let { id -> mHouseViewModel.getMapPeripheralSupport(id, 5) }
                mBinding.acrbBus.isChecked = false
                mBinding.acrbMetra.isChecked = false
                mBinding.acrbSchool.isChecked = false
                mBinding.acrbHospital.isChecked = true
                mBinding.acrbStore.isChecked = false
                busCheck = true
                metraCheck = true
                schoolCheck = true
                hospitalCheck = false
                storeCheck = true
            } else {
                mBaiduMap?.clear()
                showHouseMap()
                mBinding.acrbHospital.isChecked = false
                hospitalCheck = true
            }
        }

        // 商超 CheckBox 点击事件
        mBinding.acrbStore.setOnClickListener {
            if (storeCheck) {
                // Same toggle, sending code 7.
                estateId?.let { id -> mHouseViewModel.getMapPeripheralSupport(id, 7) }
                mBinding.acrbBus.isChecked = false
                mBinding.acrbMetra.isChecked = false
                mBinding.acrbSchool.isChecked = false
                mBinding.acrbHospital.isChecked = false
                mBinding.acrbStore.isChecked = true
                busCheck = true
                metraCheck = true
                schoolCheck = true
                hospitalCheck = true
                storeCheck = false
            } else {
                mBaiduMap?.clear()
                showHouseMap()
                mBinding.acrbStore.isChecked = false
                storeCheck = true
            }
        }

        // 获取周边配套数据
        mHouseViewModel.mMapPeripheralSupportState.observe(this) {
            // Only SUCCESS with a non-null list redraws the map and the list. Null events and
            // every other state leave the screen unchanged.
            if (it != null) {
                when (it.state) {
                    ProcessState.State.SUCCESS -> {
                        // it.data is cast to a nullable list, so a null payload skips the redraw.
                        val mPeripheralSupportList = it.data as List<PeripheralSupportData>?
                        if (mPeripheralSupportList != null) {
                            // 清除地图上所有覆盖物
                            mBaiduMap?.clear()
                            // 地图上展示房屋气泡
                            showHouseMap()
                            // The order matters here. clear() removes the house bubble too, so
                            // showHouseMap must run before the category bubbles are added.
                            showPeripheralSupportWindow(mPeripheralSupportList)
                            // 展示周边配套列表
                            mAdapter = PeripheralSupportAdapter(mPeripheralSupportList.toMutableList())
                            // Each success builds a new adapter from a mutable copy of the list,
                            // replacing the previous adapter.
                            mBinding.rvSurroundList.adapter = mAdapter
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 地图上展示周边配套气泡
     */
    private fun showPeripheralSupportWindow(mPeripheralSupportList: List<PeripheralSupportData>) {
        // Bubbles are collected first and then given to the map in a single showInfoWindows call.
        val mInfoMapList: MutableList<InfoWindow> = mutableListOf()
        // An empty list skips showInfoWindows, so the map keeps only the house bubble drawn just
        // before.
        if (mPeripheralSupportList.isNotEmpty()) {
            for (mPeripheralSupportData in mPeripheralSupportList) {
                // Entries with a null or empty name get no bubble. For example, three entries with
                // one blank name give two bubbles.
                if (!mPeripheralSupportData.aroundMatch.isNullOrEmpty()) {
                    // 周边配套气泡
                    val infoWindowView: View = LayoutInflater.from(applicationContext).inflate(R.layout.map_infowindow_house, null)
                    val floorNameTV: TextView = infoWindowView.findViewById(R.id.name)
                    floorNameTV.text = mPeripheralSupportData.aroundMatch
                    // 配套经纬度
                    val latLng = if (mPeripheralSupportData.latitude != null && mPeripheralSupportData.longitude != null) {
                        // As with the house bubble, a missing coordinate leaves latLng null for
                        // this bubble.
                        LatLng(mPeripheralSupportData.latitude!!, mPeripheralSupportData.longitude!!)
                    } else {
                        null
                    }
                    // 气泡
                    val mInfoWindow = InfoWindow(infoWindowView, latLng, 0)
                    mInfoMapList.add(mInfoWindow)
                }
            }
            // 显示InfoWindows
            mBaiduMap?.showInfoWindows(mInfoMapList)
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView receives each lifecycle event right after the activity's own, as the Baidu
        // map view needs these calls forwarded.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Overlays are cleared before the view is destroyed. mBaiduMap is set in initBaseData, and
        // !! throws if that never ran.
        mBaiduMap!!.clear()
        mBinding.mapView.onDestroy()
    }
}
