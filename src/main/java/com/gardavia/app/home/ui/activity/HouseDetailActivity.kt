package com.gardavia.app.home.ui.activity

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.map.BaiduMap
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.app.home.ui.adapter.PeripheralSupportAdapter
import com.gardavia.app.home.ui.adapter.RoomListAdapter1
import com.gardavia.common.BaseApplication
import com.gardavia.common.adapter.DynamicListAdapter
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.adapter.HouseQAListAdapter
import com.gardavia.common.model.bean.Consultant
import com.gardavia.common.model.bean.Media
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.tools.Tools
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.view.CustomImageViewerPopup
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.gardavia.common.viewmodel.user.UserViewModel
import java.util.ArrayList
import java.util.Timer

class HouseDetailActivity : BaseLoginActivity() {

    //楼盘id
    var estateId: String? = null
    //代理人数据
    private var mConsultantList: MutableList<Consultant>? = null
    //是否存在视屏介绍
    private var mHasVideo: Boolean = false


    private lateinit var mBinding: ActivityHouseDetailBinding
    //楼盘数据
     var mHouseData: HouseData? = null
    //houseViewModel
     lateinit var mHouseViewModel: HouseViewModel
    //userViewModel
    private lateinit var mUserViewModel: UserViewModel
    //baiduMap
    private lateinit var mBaiduMap: BaiduMap

    //房间的配套
    private var mAdapter: PeripheralSupportAdapter? = null
    //房间的列表
    private var mRoomListAdapter1: RoomListAdapter1? = null
    //动态列表
    private var mDynamicListAdapter: DynamicListAdapter? = null
    //问答列表
    private var mHouseQAListAdapter: HouseQAListAdapter? = null
    //楼盘列表
    private var mHouseListAdapter: HouseListAdapter? = null
    //图片查看器
    var mViewerPopup: CustomImageViewerPopup? = null
    //当前的media类型
    private var mMediaType: String? = "视频"
    //当前类型的mediaList
    private var mMediaList: List<Media> = ArrayList();

    //操作展示更多代理人数据
    private var mConsultantPage: Int = -1

    //handler
    private lateinit var mHandler: ViewPagerHandler

    //定时器
    private var mDialogTimer: Timer? = null
    private var mPageTimer: Timer? = null

    //timerTask延迟时间（5S)
    private val mDelayedTime: Long = 5 * 1000

    // 弹窗倒计时(秒)
    private var mDialogTimeCount: Int = 5


    override fun initContentView() {
        super.initContentView()
        // The binding must exist before initBaseData, which reads the map view and list views from
        // it.
        mBinding = ActivityHouseDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle
            .setTransparency()
            .setLeftBtnImg(R.mipmap.ic_title_back_white)
            .setLeftClickListener { finish() }
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        // The switcher builds each view from this factory, so every consultant entry uses
        // layout_item_consultant; with a null parent its root layout params are not applied.
        mBinding.vsConsultant.setFactory {
            LayoutInflater.from(this).inflate(R.layout.layout_item_consultant, null)
        }
        Tools.setDrawableIconSize(
            mBinding.actvPhoneCall,
            this@HouseDetailActivity,
            "TOP",
            R.mipmap.ic_phone_black,
            R.dimen.drawable_top_wh,
            R.dimen.drawable_top_wh
        )
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads only once, when returning to this screen after login: the flag stops repeated
        // loads on later restarts, and an empty token means the user is still not logged in.
        if (!mLoginDataInitEd && mToken.isNotEmpty()) {
            mLoginDataInitEd = true
            // Message 2 goes to the ViewPagerHandler created in initBaseData, so initBaseData must
            // have run before any restart.
            mHandler.sendEmptyMessage(2)
            estateId?.let {
                //获取楼盘信息
                mHouseViewModel.getHouseInfoDetailById(it, BaseApplication.mUser?.id)
                //获取楼盘下的房间列表
                mHouseViewModel.getHouseRoomListByHouseId(it, null, pageSize = 3)
                //获取楼盘问答信息
                mHouseViewModel.getHouseQAByEstateId(pageSize = 2, estateId = it)
                //获取楼盘动态信息
                mHouseViewModel.getHouseDynamicByEstateId(it, pageSize = 2)
                //获取代理人信息
                mUserViewModel.getAgentByEstateId(it, pageSize = 3)
            }
            // Shown only on the same first restart after login, together with the data reload.
            showMessageDialog()
        }
    }

    override fun initBaseData() {
        mHandler = ViewPagerHandler(this)
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        mUserViewModel = createViewModel(UserViewModel::class.java)
        // Keeps the map handle from the view so later calls can act on it without going through
        // the binding.
        mBaiduMap = mBinding.mapView.map
        mBinding.mapView.showScaleControl(false)
        mBinding.mapView.showZoomControls(false)
        mBinding.rvSurroundList.layoutManager = LinearLayoutManager(this)
        // Bus is checked at start, so the nearby list opens on that category.
        mBinding.acrbBus.isChecked = true
    }
}
