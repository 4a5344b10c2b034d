/*
 * Shows the detail page of one housing estate, chosen by the routed estateId. The page holds a
 * media carousel, prices and facts, room types, Q&A, news, nearby facilities on a map, nearby
 * estates and a rotating consultant card. requestHouseData asks HouseViewModel and UserViewModel
 * for each section. Their LiveData states come back through the observers registered in
 * initListener, which store data in mHouseData, mMediaList and mConsultantList and redraw through
 * the show methods. Actions that need an account test mToken: when it is empty they call login
 * with a callback that resumes the action, otherwise they open a confirmation dialog, and outcomes
 * come back through handleProcessState. ViewPagerHandler drives carousel paging with delayed
 * messages, two Timers rotate consultants and count down a dialog, and release stops all three.
 */
package com.gardavia.app.home.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lxj.xpopup.XPopup
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.app.home.ui.adapter.PeripheralSupportAdapter
import com.gardavia.app.home.ui.adapter.RoomListAdapter1
import com.gardavia.common.BaseApplication
import com.gardavia.common.adapter.DynamicListAdapter
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.adapter.HouseQAListAdapter
import com.gardavia.common.adapter.MediaViewPagerAdapter
import com.gardavia.common.model.bean.Consultant
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.HouseDynamic
import com.gardavia.common.model.bean.HouseQA
import com.gardavia.common.model.bean.Media
import com.gardavia.common.model.bean.Room
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.model.bean.local.PageConsultantDataList
import com.gardavia.common.model.bean.local.PageHouseDataList
import com.gardavia.common.model.bean.local.PageHouseDynamicDataList
import com.gardavia.common.model.bean.local.PageHouseQADataList
import com.gardavia.common.model.bean.local.PageRoomDataList
import com.gardavia.common.model.bean.local.PeripheralSupportData
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.SmartGlideImageLoader
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.tools.log.Log
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.view.CustomImageViewerPopup
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.gardavia.common.viewmodel.user.UserViewModel
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus

@Route(path = Const.UiPath.HouseDetailActivity)
class HouseDetailActivity : BaseLoginActivity() {

    //楼盘id
    @JvmField
    @Autowired(name = "estateId")
    var estateId: String? = null

    @JvmField
    @Autowired(name = "hasCollect")
    var hasCollect: Boolean = false

    //代理人数据
    // 推荐顾问接口返回数据
    private var mConsultantList: List<Consultant>? = null
    //是否存在视屏介绍
    private var mHasVideo: Boolean = false


    // ViewBinding
    private lateinit var mBinding: ActivityHouseDetailBinding
    //楼盘数据
     var mHouseData: HouseData? = null
    //houseViewModel
     lateinit var mHouseViewModel: HouseViewModel
    //userViewModel
    private lateinit var mUserViewModel: UserViewModel
    //baiduMap
    private var mBaiduMap: BaiduMap? = null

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
    // 视频、图集标签列表数据
    private var mMediaList: MutableList<Media> = ArrayList();

    //操作展示更多代理人数据
    // 经纪人汇总信息页码
    private var mConsultantPage: Int = -1

    //handler
    // 自动轮播handler
    private lateinit var mHandler: ViewPagerHandler

    //定时器
    // 自动轮播timer
    private var mDialogTimer: Timer? = null
    //轮播计时器
    private var mPageTimer: Timer? = null

    // 媒体轮播自动翻页的首次延迟（3.5S）
    private val mDelayedTime = 3500L
    /**
     * Period of the consultant rotation in showConsultant, 3000 ms between card changes. The
     * carousel uses mDelayedTime (3500 ms) only before its first page turn, and ViewPagerHandler
     * then repeats every 2500 ms.
     */
    private val mConsultantDelayedTime = TimeUnit.SECONDS.toMillis(3L)

    // 弹窗倒计时(秒)
    private var mDialogTimeCount: Int = 5


    /**
     * Must run before initBaseData and initListener, which both read the lateinit mBinding and
     * would throw if it were not yet set.
     */
    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityHouseDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        // The title bar is transparent with a white back arrow, and tapping the arrow finishes the
        // activity.
        mBinding.lttTitle
            .setTransparency()
            .setLeftBtnImg(R.mipmap.ic_title_back_white)
            .setLeftClickListener { finish() }
        // mBezierRadarHeader comes from the base activity; the refresh listener that reloads the
        // page is attached in initListener.
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
        // The ViewSwitcher builds both of its children from this factory, so every consultant card
        // has the layout_item_consultant views that nextPage looks up by id.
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

    /**
     * Handles the return after a login made on another screen. mLoginDataInitEd makes the reload
     * happen once, and only when a token now exists, so user-specific data such as the user id
     * sent with the detail request is fetched again.
     */
    override fun onRestart() {
        super.onRestart()
        if (!mLoginDataInitEd && mToken.isNotEmpty()) {
            mLoginDataInitEd = true
            // Message 2 empties the handler queue before the reload, because showViewPagerPic
            // starts a new self-repeating message-1 chain when the detail arrives; two chains
            // would page twice as often.
            mHandler.sendEmptyMessage(2)
            requestHouseData()
            // The loading dialog opened here is closed by dismissMessageDialog in
            // onHouseDetailState or handleProcessState, whichever state arrives first.
            showMessageDialog()
        }
    }

    /**
     * 楼盘详情页的数据请求：首次进入、登录后返回和下拉刷新共用
     */
    private fun requestHouseData() {
        // A null estateId sends nothing. The six requests are issued one after another without
        // waiting, and each answers on its own LiveData, so sections can fill in any order. The
        // page sizes (3 rooms, 2 Q&A, 2 news items, 3 agents) cap how many entries each section
        // shows.
        estateId?.let {
            //获取楼盘信息
            mHouseViewModel.getHouseInfoDetailById(it, BaseApplication.mUser?.id)
            //浏览记录（用户中心的浏览记录）
            mHouseViewModel.addUserBrowse(it)
            //获取楼盘下的房间列表
            mHouseViewModel.getHouseRoomListByHouseId(it, null, pageSize = 3)
            //获取楼盘问答信息
            mHouseViewModel.getHouseQAByEstateId(pageSize = 2, estateId = it)
            //获取楼盘动态信息
            mHouseViewModel.getHouseDynamicByEstateId(it, pageSize = 2)
            //获取代理人信息
            mUserViewModel.getAgentByEstateId(it, pageSize = 3)
        }
    }

    /**
     * Creates the Handler and both view models that initListener observes, so it must run before
     * initListener; it also relies on mBinding from initContentView.
     */
    override fun initBaseData() {
        mHandler = ViewPagerHandler(this)
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        mUserViewModel = createViewModel(UserViewModel::class.java)
        // mBaiduMap stays the map of this MapView for the activity's life; showHouseMap draws the
        // info window and moves the camera on it.
        mBaiduMap = mBinding.mapView.map
        mBinding.mapView.showScaleControl(false)
        mBinding.mapView.showZoomControls(false)
        mBinding.rvSurroundList.layoutManager = LinearLayoutManager(this)
        // The bus button is checked before rgSurroundType has a listener, so no request fires
        // here; initListener requests the bus facilities explicitly once the listener is set.
        mBinding.acrbBus.isChecked = true
        // 首次进入加载楼盘数据（与登录后返回、下拉刷新的请求相同）
        requestHouseData()
    }

    /**
     * 地图位置点击
     */
    private fun onPeripheralMapClick(view: View) {
        // The route is built only when both coordinates are known, and that check covers the two
        // !! reads below because they read the same fields.
        if (mHouseData?.houseInfoDetail?.latitude != null && mHouseData?.houseInfoDetail?.longitude != null) {
            ARouter.getInstance()
                    .build("/home/map/MapPeripheralSupportActivity")
                    .withString("estateId", estateId)
                    .withString("houseName", mHouseData?.houseInfoDetail?.name)
                    .withDouble("latitude", mHouseData?.houseInfoDetail?.latitude!!)
                    .withDouble("longitude", mHouseData?.houseInfoDetail?.longitude!!)
                    .navigation()
        }
    }

    private fun onHouseQaClick(view: View) {
        // houseName is read from mHouseData at click time and is null if the detail has not loaded
        // yet.
        ARouter.getInstance()
                .build("/mine/HouseQAActivity")
                .withString("estateId", estateId)
                // 标识从楼盘详情页面访问问答列表页面
                .withString("from", "1")
                .withString("houseName", mHouseData?.houseInfoDetail?.name)
                .navigation()
    }

    private fun onQuestionClick(view: View) {
        // This route receives estateId under the key "id", while the Q&A list route above uses
        // "estateId".
        ARouter.getInstance()
                .build("/mine/HouseQAQuestionActivity")
                .withString("id", estateId)
                // 标识从楼盘详情页面访问
                .withString("from", "1")
                // 楼盘名称
                .withString("houseName", mHouseData?.houseInfoDetail?.name)
                .navigation()
    }

    /**
     * 周边地址设置类型选中
     */
    private fun onPeripheralTypeChecked(group: RadioGroup, checkedId: Int) {
        // Maps the checked button to the facility type code sent to getMapPeripheralSupport:
        // acrbMetra 1, acrbBus 2, acrbSchool 4, acrbHospital 5, acrbStore 7. Any other id,
        // including -1 when the group has nothing checked, returns without a request.
        val type = when (checkedId) {
            R.id.acrbMetra -> 1
            R.id.acrbBus -> 2
            R.id.acrbSchool -> 4
            R.id.acrbHospital -> 5
            R.id.acrbStore -> 7
            else -> return
        }
        estateId?.run {
            mHouseViewModel.getMapPeripheralSupport(this, type)
        }
    }

    /**
     * 周边配套
     */
    private fun onSurroundStateChanged(state: ProcessState<*>?) {
        // Only SUCCESS is handled, so a failed or loading state keeps the list that is already
        // shown.
        state ?: return
        when (state.state) {
            ProcessState.State.SUCCESS -> {
                // The unchecked cast assumes a SUCCESS state carries a List<PeripheralSupportData>; a
                // null payload leaves the current adapter and list unchanged.
                val data = state.data as List<PeripheralSupportData>? ?: return
                // 对列表长度进行截取 只显示列表前两行
                val finalData = if (data.size > 2) {
                    // More than two results keep only the first two, so five results show data[0]
                    // and data[1]; lists of zero to two items pass through unchanged.
                    val arrayList: ArrayList<PeripheralSupportData> = arrayListOf()
                    arrayList.addAll(listOf(data[0]))
                    arrayList.addAll(listOf(data[1]))
                    arrayList
                } else {
                    data
                }
                // A new adapter is set on every result instead of updating the old one, so the
                // list always shows exactly finalData.
                mAdapter = PeripheralSupportAdapter(finalData.toMutableList())
                mBinding.rvSurroundList.adapter = mAdapter
            }

            else -> {
            }
        }
    }

    /**
     * 咨询
     */
    private fun onConsultClick(view: View) {
        // An empty mToken is the logged-out test used by the account actions on this page. The
        // login callback runs only after a successful login.
        if (mToken.isEmpty()) {
            // 未登录需要登录
            login(
                    "登录买房管家，咨询返现活动",
                    "一键咨询",
                    consultLoginCallback()
            )
        } else {
            // 已登录
            showDialogSubPrepare(
                    R.mipmap.ic_building_normal,
                    "咨询返现活动",
                    "楼盘管家，深度解答！",
                    "确认",
                    consultChangePhoneCallback(),
                    consultBookCallback()
            )
        }
    }

    /**
     * 收藏
     */
    private fun onCollectClick(view: View) {
        // A non-null houseInfoDetail.id marks the estate as collected. refreshLikeStatus sets it
        // to 0 after a collect and back to null after an uncollect, and showData picks the heart
        // icon from the same test.
        if (mToken.isEmpty()) {
            // 未登录需要登录
            login(
                    "登录买房管家，咨询楼盘详情",
                    "一键登录",
                    collectLoginCallback()
            )
        } else {
            // 已登录
            // 已经收藏执行取消
            if (null == mHouseData?.houseInfoDetail?.id) {
                // Collecting goes through the confirmation dialog, whose change-phone and direct
                // callbacks carry the actual request.
                showDialogSubPrepare(
                        R.mipmap.ic_collected,
                        "楼盘收藏通知",
                        "持续关注楼盘，买房时机不容错过",
                        "收藏",
                        collectChangePhoneCallback(),
                        collectBookCallback()
                )
            } else {
                // Uncollecting needs no confirmation. The loading dialog is closed by
                // handleProcessState when the next state arrives on mAnyDataState, and estateId
                // must be non-null here.
                showMessageDialog()
                mHouseViewModel.delUserCollect(estateId!!)
            }
        }
    }

    /**
     * 订阅变价
     */
    private fun onFollowClick(view: View) {
        if (mToken.isEmpty()) {
            // 未登录需要登录
            login(
                    "登录买房管家，订阅变价通知",
                    "一键订阅",
                    followLoginCallback()
            )
        } else {
            // 已登录
            val subscribed = mHouseData?.houseInfoDetail?.changeFollowStatus == 1
            // changeFollowStatus 1 means price-change alerts are on. handleProcessState sets it to
            // 1 or null after the server answers, and showPriceChange redraws the button from it.
            if (subscribed) {
                // 取消订阅
                val messageDialog = MessageDialog.show(
                        "取消订阅",
                        "取消订阅将无法收到更新通知",
                        "确定",
                        "取消"
                )
                messageDialog.setOkButton { _, _ ->
                    showMessageDialog()
                    // The second argument 1 selects the price-change subscription; the
                    // opening-reminder button cancels with 2 through the same call.
                    mHouseViewModel.cancelUserFollow(estateId!!, 1)
                    false
                }
            } else {
                // 进行订阅
                showDialogSubPrepare(
                        R.mipmap.ic_price_normal,
                        "订阅变价通知",
                        "涨价降价及时了解，买房时机不错过！",
                        "订阅",
                        followChangePhoneCallback(),
                        followBookCallback()
                )
            }
        }
    }

    /**
     * 房间列表
     */
    private fun onRoomListClick(view: View) {
        // A logged-out tap opens login with a callback that opens the room list afterwards; when
        // logged in, navigation(this) passes this activity as the context.
        if (mToken.isEmpty()) {
            // 未登录需要登录
            login(
                    "登录买房管家，查看更多户型",
                    "一键登录",
                    roomLoginCallback()
            )
        } else {
            // 已登录
            ARouter
                    .getInstance()
                    .build("/home/RoomListActivity")
                    .withString("estateId", estateId)
                    .withString("houseName", mHouseData?.houseInfoDetail?.name)
                    .navigation(this)
        }
    }

    /**
     * onConsultClick/onCollectClick/onFollowClick/onRoomListClick 的回调：登录后执行（login 的回调）、
     * 换号登录后执行（showDialogSubPrepare 第 5 个参数，messageLogin）、直接执行（第 6 个参数）。
     * 函数体在同目录的小类中，各按其用处命名。
     */
    private fun consultLoginCallback(): () -> Unit = HouseDetailCashBackConsultAfterLogin(this)

    /**
     * Each factory wraps this activity in a new callback object at click time; nothing is stored,
     * so every dialog gets a fresh callback.
     */
    private fun consultChangePhoneCallback(): () -> Unit = HouseDetailCashBackConsultMessageLogin(this)

    private fun consultBookCallback(): () -> Unit = HouseDetailCashBackConsultDirect(this)

    private fun collectLoginCallback(): () -> Unit = HouseDetailCollectAfterLogin(this)

    private fun collectChangePhoneCallback(): () -> Unit = HouseDetailCollectMessageLogin(this)

    private fun collectBookCallback(): () -> Unit = HouseDetailCollectDirect(this)

    private fun followLoginCallback(): () -> Unit = HouseDetailPriceFollowAfterLogin(this)

    private fun followChangePhoneCallback(): () -> Unit = HouseDetailPriceFollowMessageLogin(this)

    private fun followBookCallback(): () -> Unit = HouseDetailPriceFollowDirect(this)

    private fun roomLoginCallback(): () -> Unit = HouseDetailOpenRoomList(this)

    /**
     * //监听
     */
    override fun initListener() {
        // The observers use this activity as lifecycle owner, so LiveData delivers only while it
        // is at least started and removes them on destroy. Each one forwards its state to a single
        // handler method.
        super.initListener()
        // 数据监听
        mHouseViewModel.mHouseDataState.observe(this) { onHouseDetailState(it) }
        mHouseViewModel.mPageRoomListState.observe(this) { onRoomListState(it) }
        mHouseViewModel.mPageHouseQAListState.observe(this) { onHouseQAState(it) }
        mHouseViewModel.mPageHouseDynamicListState.observe(this) { onHouseDynamicState(it) }
        mHouseViewModel.mPageHouseListState.observe(this) { onAroundHouseState(it) }
        mUserViewModel.mPageConsultantListState.observe(this) { onConsultantState(it) }
        // mAnyDataState carries results of user actions such as collecting, subscribing and
        // booking, told apart by actionType in handleProcessState.
        mHouseViewModel.mAnyDataState.observe(this) { handleProcessState(it) }
        mHouseViewModel.mMapPeripheralSupportState.observe(this) { onSurroundStateChanged(it) }

        // 收藏 点赞
        mBinding.acivLike.setOnClickListener { onCollectClick(it) }

        // 预定
        mBinding.acivFreeSeeHouse.setOnClickListener {
            onBookViewingClick(it)
        }

        // 预约专车
        mBinding.enlistCarBt.setOnClickListener {
            // The OderCarActivity route runs either at once or, when logged out, as the login
            // action after a successful login.
            if (mToken.isEmpty()) {
                login("登录买房管家，专车接送看房", "一键登录", loginAction = {
                    ARouter.getInstance()
                        .build("/mine/OderCarActivity")
                        .withString("houseName", mHouseData?.houseInfoDetail?.name)
                        .navigation()
                })
                return@setOnClickListener
            }

            ARouter.getInstance()
                .build("/mine/OderCarActivity")
                .withString("houseName", mHouseData?.houseInfoDetail?.name)
                .navigation()
        }

        // 视频 全景切换
        mBinding.llcToggle.setOnClickListener {
            // When there is a video it sits at item 0, so the toggle jumps between the video and
            // the first picture at 1; mMediaType chooses the direction. Clearing all handler
            // messages stops auto-paging until showViewPagerPic sends message 1 again.
            if (mHasVideo) {
                if (mMediaType == "视频") {
                    mBinding.vpMedia.currentItem = 1
                    mHandler.removeCallbacksAndMessages(null)
                } else {
                    mBinding.vpMedia.currentItem = 0
                    mHandler.removeCallbacksAndMessages(null)
                }
            }
        }


        // Pull-to-refresh repeats the onRestart reload. Message 2 clears the old carousel chain,
        // and onHouseDetailState ends the refresh animation and closes the loading dialog.
        mBinding.sflRefresh.setOnRefreshListener {
            mHandler.sendEmptyMessage(2)

            showMessageDialog()

            requestHouseData()
        }

        // 房源信息
        // 订阅
        mBinding.llcStartSaleRemind.setOnClickListener {
            if (mToken.isEmpty()) {
                login("登录买房管家，订阅开盘通知", "一键订阅", loginAction = {
                    HouseDetailOpeningFollowAfterLogin(this).invoke()
                })
                return@setOnClickListener
            }

            // openFollowStatus 1 means the opening reminder is on. The cancel request uses type 2,
            // and handleProcessState resets the flag and redraws through showStartSaleRemind.
            if (mHouseData?.houseInfoDetail?.openFollowStatus == 1) {
                MessageDialog.show("取消订阅", "取消订阅将无法收到更新通知", "确定", "取消")
                    .setOkButton { _, _ ->
                        showMessageDialog()
                        mHouseViewModel.cancelUserFollow(estateId!!, 2)
                        false
                    }
            } else {
                // The named arguments onChangePhone and onBook are the fifth and sixth parameters
                // that the click methods above pass by position.
                showDialogSubPrepare(
                    R.mipmap.ic_building_normal,
                    "订阅楼盘通知",
                    "开盘时间及时了解，买房时机不错过！", "订阅",
                    onChangePhone = HouseDetailOpeningFollowMessageLogin(this),
                    onBook = HouseDetailOpeningFollowDirect(this))
            }
        }

        // 户型
        mBinding.actvRoomMore.setOnClickListener {
            onRoomListClick(it)
        }

        mBinding.actvQuestion.setOnClickListener {
            // Shows a plain notice about the reference price. setCancelable(false) means only the
            // OK text closes it.
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_dialog_remind) {

                @SuppressLint("SetTextI18n")
                override fun onBind(dialog: CustomDialog, v: View) {
                    val actvMessage = v.findViewById<AppCompatTextView>(R.id.actvMessage)
                    val actvOk = v.findViewById<AppCompatTextView>(R.id.actvOk)

                    actvMessage.text = "该价格为参考价格，实际价格以开发商价格为准"

                    actvOk.setOnClickListener { dialog.dismiss() }
                }
            }).setMaskColor(getColor(R.color.dialog_mask)).setCancelable(false)
        }

        // 楼盘动态
        mBinding.actvDynamicMore.setOnClickListener {
            if (mToken.isEmpty()) {
                // The HouseDynamicActivity route with from "2" runs either at once or after login;
                // the login action repeats the same builder calls.
                login("登录买房管家，查看更多动态", "一键登录", loginAction = {
                    ARouter.getInstance()
                        .build("/mine/HouseDynamicActivity")
                        .withString("from", "2")
                        .withString("estateId", estateId)
                        .navigation()
                })
                return@setOnClickListener
            }

            ARouter.getInstance()
                .build("/mine/HouseDynamicActivity")
                .withString("from", "2")
                .withString("estateId", estateId)
                .navigation()
        }
        // 订阅动态
        mBinding.actvSubscribe.setOnClickListener {
            if (mToken.isEmpty()) {
                login("登录买房管家，订阅实时动态", "一键登录", loginAction = {
                    HouseDetailDynamicFollowAfterLogin(this).invoke()
                })
                return@setOnClickListener
            }

            // No subscribed flag is checked here, unlike the price and opening reminders, so a
            // logged-in tap always opens the subscribe dialog.
            showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "订阅实时动态",
                "及时了解楼盘动态，买房时机不错过！", "确认",
                onChangePhone = HouseDetailDynamicFollowMessageLogin(this),
                onBook = HouseDetailDynamicFollowDirect(this))
        }

        // 户型情况
        mBinding.rgRoomType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Each tab fetches the room list again with the values 1 to 5 for acrbOneRoom to
                // acrbPentaRoom and three items per page; onRoomListState replaces the shown list.
                // estateId must be non-null.
                R.id.acrbOneRoom -> {
                    mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 1, pageSize = 3)
                }
                R.id.acrbDoubleRoom -> {
                    mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 2, pageSize = 3)
                }
                R.id.acrbTheBleRoom -> {
                    mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 3, pageSize = 3)
                }
                R.id.acrbQuadraRoom -> {
                    mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 4, pageSize = 3)
                }
                R.id.acrbPentaRoom -> {
                    mHouseViewModel.getHouseRoomListByHouseId(estateId!!, 5, pageSize = 3)
                }
            }
        }
        // 咨询剩余房源
        mBinding.actvConsultRemainHouse.setOnClickListener {
            if (mToken.isEmpty()) {
                login("登录买房管家，咨询剩余房源", "一键咨询", loginAction = {
                    HouseDetailRemainingRoomsConsultAfterLogin(this).invoke()
                })
                return@setOnClickListener
            }

            showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "咨询剩余房源",
                "专业楼盘管家，深度解答！", "确认",
                onChangePhone = HouseDetailRemainingRoomsConsultMessageLogin(this),
                onBook = HouseDetailRemainingRoomsConsultDirect(this))
        }

        // 楼盘问答
        mBinding.actQAMore.setOnClickListener {
            onHouseQaClick(it)
        }

        // 我要提问
        mBinding.actQABt.setOnClickListener { onQuestionClick(it) }

        // 周边配套：地图
        mBinding.addressBt.setOnClickListener { onPeripheralMapClick(it) }

        // 周边配套：类型切换；acrbBus 已在 initBaseData 中选中，这里按当前选中项加载一次
        mBinding.rgSurroundType.setOnCheckedChangeListener { group, checkedId ->
            onPeripheralTypeChecked(group, checkedId)
        }
        // With acrbBus checked in initBaseData, this call requests facility type 2 as the page
        // opens.
        onPeripheralTypeChecked(mBinding.rgSurroundType, mBinding.rgSurroundType.checkedRadioButtonId)

        // 咨询返现活动
        mBinding.acivCashBack.setOnClickListener { onConsultClick(it) }

        // 订阅变价
        mBinding.llcPriceChangeRemind.setOnClickListener { onFollowClick(it) }

        // 咨询返现详情
        mBinding.actvConsultCashback.setOnClickListener { onConsultReturnDetailClick(it) }

        // 咨询首付和资质
        mBinding.actvQualification.setOnClickListener { onConsultFirstPayClick(it) }

        // 展开/收起更多楼盘信息
        mBinding.actvMoreExpand.setOnClickListener { onMoreExpandClick(it) }

        // 电话咨询
        mBinding.actvPhoneCall.setOnClickListener { onCallAgentClick(it) }

        // 底部栏：报名线上活动、售楼处电话
        mBinding.enlistFloorBt.setOnClickListener { onSignUpBottomClick(it) }
        // Both bottom buttons share their handlers' logic with the ones above: sign-up goes
        // through login or a dialog, and the call button dials directly.
        mBinding.enlistSalesBt.setOnClickListener { onCallAgentBottomClick(it) }
    }

    /**
     * Here the callbacks are references to methods of this class. After login,
     * onBookViewingLoginCallback opens the same dialog again, so the user still confirms before
     * booking.
     */
    private fun onBookViewingClick(view: View) {
        if (mToken.isEmpty()) {
            login(
                    "登录买房管家，预约看房",
                    "一键预约",
                    ::onBookViewingLoginCallback)
        } else {
            showDialogSubPrepare(
                    R.mipmap.ic_building_normal,
                    "预约看房",
                    "免费专车接送，全城好房一趟看完！",
                    "确认",
                    ::onBookViewingChangePhoneCallback,
                    ::onBookViewingBookCallback)
        }
    }

    /**
     * Same flow as onSignUpBottomClick, with its own set of callback methods.
     */
    private fun onSignUpClick(view: View) {
        if (mToken.isEmpty()) {
            login(
                    "登录买房管家，报名线上活动",
                    "一键报名",
                    ::onSignUpLoginCallback)
        } else {
            showDialogSubPrepare(
                    R.mipmap.ic_building_normal,
                    "报名线上活动",
                    "您将报名领取线上渠道专项优惠券！",
                    "确认",
                    ::onSignUpChangePhoneCallback,
                    ::onSignUpBookCallback)
        }
    }

    private fun onConsultFirstPayClick(view: View) {
        if (mToken.isEmpty()) {
            login(
                    "登录买房管家，咨询首付和资质",
                    "一键咨询",
                    ::onConsultFirstPayLoginCallback)
        } else {
            showDialogSubPrepare(
                    R.mipmap.ic_building_normal,
                    "咨询首付和资质",
                    "楼盘管家，深度解答！",
                    "确认",
                    ::onConsultFirstPayChangePhoneCallback,
                    ::onConsultFirstPayBookCallback)
        }
    }

    private fun onConsultReturnDetailClick(view: View) {
        if (mToken.isEmpty()) {
            login(
                    "登录买房管家，咨询返现详情",
                    "一键咨询",
                    ::onConsultReturnDetailLoginCallback)
        } else {
            showDialogSubPrepare(
                    R.mipmap.ic_building_normal,
                    "咨询返现详情",
                    "楼盘管家，深度解答！",
                    "确认",
                    ::onConsultReturnDetailChangePhoneCallback,
                    ::onConsultReturnDetailBookCallback)
        }
    }

    /**
     * The expanded state lives only in the button text. "点击收起" means the details are visible, so
     * any other text, including the layout's initial one, expands them.
     */
    private fun onMoreExpandClick(view: View) {
        if (mBinding.actvMoreExpand.text == "点击收起") {
            mBinding.actvMoreExpand.text = "点击展开"
            mBinding.llcMoreDetail.visibility = View.GONE
        } else {
            mBinding.actvMoreExpand.text = "点击收起"
            mBinding.llcMoreDetail.visibility = View.VISIBLE
        }
    }

    private fun onCallAgentClick(view: View) {
        // Falls back to a fixed tel: URI when the estate has no phone number or the detail has not
        // loaded yet.
        phoneCall(mHouseData?.houseInfoDetail?.phoneNum ?: "tel:4000000000")
    }

    private fun onCallAgentBottomClick(view: View) {
        // Same lookup and fallback as onCallAgentClick, used by the bottom bar's sales button.
        phoneCall(mHouseData?.houseInfoDetail?.phoneNum ?: "tel:4000000000")
    }

    private fun onSignUpBottomClick(view: View) {
        if (mToken.isEmpty()) {
            login(
                    "登录买房管家，报名线上活动",
                    "一键报名",
                    ::onSignUpBottomLoginCallback)
        } else {
            showDialogSubPrepare(
                    R.mipmap.ic_building_normal,
                    "报名线上活动",
                    "您将报名领取线上渠道专项优惠券！",
                    "确认",
                    ::onSignUpBottomChangePhoneCallback,
                    ::onSignUpBottomBookCallback)
        }
    }

    /**
     * Runs after a successful login and reopens the booking dialog, so a login on its own never
     * submits a booking.
     */
    private fun onBookViewingLoginCallback() {
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "预约看房",
                "免费专车接送，全城好房一趟看完！",
                "确认",
                ::onBookViewingChangePhoneCallback,
                ::onBookViewingBookCallback)
    }

    private fun onBookViewingChangePhoneCallback() {
        // Wraps this activity in a new HouseDetailBookViewingMessageLogin and invokes it at once;
        // the direct variant below does the same with HouseDetailBookViewingDirect.
        HouseDetailBookViewingMessageLogin(this).invoke()
    }

    private fun onBookViewingBookCallback() {
        HouseDetailBookViewingDirect(this).invoke()
    }

    private fun onSignUpLoginCallback() {
        // After login, the sign-up confirmation is shown again with the same callbacks that a
        // logged-in tap gets.
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "报名线上活动",
                "您将报名领取线上渠道专项优惠券！",
                "确认",
                ::onSignUpChangePhoneCallback,
                ::onSignUpBookCallback)
    }

    private fun onSignUpChangePhoneCallback() {
        HouseDetailSignUpMessageLogin(this).invoke()
    }

    private fun onSignUpBookCallback() {
        HouseDetailSignUpDirect(this).invoke()
    }

    private fun onSignUpBottomLoginCallback() {
        // The bottom bar's sign-up uses separate callback classes from onSignUpClick even though
        // the dialog text is the same.
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "报名线上活动",
                "您将报名领取线上渠道专项优惠券！",
                "确认",
                ::onSignUpBottomChangePhoneCallback,
                ::onSignUpBottomBookCallback)
    }

    private fun onSignUpBottomChangePhoneCallback() {
        HouseDetailSignUpBottomMessageLogin(this).invoke()
    }

    private fun onSignUpBottomBookCallback() {
        HouseDetailSignUpBottomDirect(this).invoke()
    }

    private fun onConsultFirstPayLoginCallback() {
        // Post-login step for the down-payment consultation; it reopens the dialog rather than
        // submitting.
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "咨询首付和资质",
                "楼盘管家，深度解答！",
                "确认",
                ::onConsultFirstPayChangePhoneCallback,
                ::onConsultFirstPayBookCallback)
    }

    private fun onConsultFirstPayChangePhoneCallback() {
        HouseDetailFirstPayConsultMessageLogin(this).invoke()
    }

    private fun onConsultFirstPayBookCallback() {
        HouseDetailFirstPayConsultDirect(this).invoke()
    }

    private fun onConsultReturnDetailLoginCallback() {
        // Post-login step for the cash-back detail consultation; it reopens the dialog rather than
        // submitting.
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "咨询返现详情",
                "楼盘管家，深度解答！",
                "确认",
                ::onConsultReturnDetailChangePhoneCallback,
                ::onConsultReturnDetailBookCallback)
    }

    private fun onConsultReturnDetailChangePhoneCallback() {
        HouseDetailReturnDetailConsultMessageLogin(this).invoke()
    }

    private fun onConsultReturnDetailBookCallback() {
        HouseDetailReturnDetailConsultDirect(this).invoke()
    }

    /**
     * Any non-null state ends the pull-to-refresh and closes the loading dialog. mHasVideo and
     * mMediaType are reset first, so a failed load leaves them at no video and the picture label
     * while the old mMediaList stays in place.
     */
    private fun onHouseDetailState(processState: ProcessState<*>?) {
        if (processState == null) return
        mBinding.sflRefresh.finishRefresh(true)
        dismissMessageDialog()
        mHasVideo = false
        mMediaType = "图片"
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                // On success mMediaList is rebuilt from scratch, and the carousel and image viewer
                // both index into it.
                mHouseData = processState.data as HouseData?
                mMediaList.clear()
                // Only the first video is shown
                mHouseData?.videos?.let { list ->
                    for (media in list) {
                        // At most one video goes in, marked isVideo, because the loop breaks after
                        // its first pass. Videos [v1, v2] and albums of two and three pictures
                        // give six items: v1 followed by the five pictures in album order.
                        media.isVideo = true
                        mHasVideo = true
                        mMediaType = "视频"
                        mMediaList.add(media)
                        break
                    }
                }
                mHouseData?.imgList?.let { list ->
                    for (album in list) {
                        // Albums whose houseInfoImgs is null add nothing, but they still count as
                        // albums in viewpagerChanged and the indicator tabs.
                        album.houseInfoImgs?.let { houseInfoImgs ->
                            for (media in houseInfoImgs) {
                                mMediaList.add(media)
                            }
                        }
                    }
                }
                // Nearby estates are requested only after the detail arrives, because they need
                // its coordinates; a missing coordinate is sent as 0.0.
                mHouseViewModel.getAroundMatchHouse(mHouseData?.houseInfoDetail?.longitude
                        ?: 0.0, mHouseData?.houseInfoDetail?.latitude
                        ?: 0.0, BaseApplication.mUser?.id, pageSize = 3)
                // showData also restarts the carousel through showViewPagerPic, and showHouseMap
                // then places and zooms the map.
                showData()
                showHouseMap()
            }
            else -> {
                // Any non-SUCCESS state shows the state's message, and the previously shown data
                // stays on screen.
                toast(processState.msg)
            }
        }
    }

    private fun onRoomListState(processState: ProcessState<*>?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                // A null payload or list becomes an empty list, which makes showRoomList set the
                // empty view.
                val pageRoomDataList = processState.data as PageRoomDataList?
                showRoomList(pageRoomDataList?.list ?: ArrayList<Room>())
            }
            else -> {
            }
        }
    }

    private fun onHouseQAState(processState: ProcessState<*>?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                // A null list leaves the Q&A section as it was.
                val pageHouseQADataList = processState.data as PageHouseQADataList?
                showHouseQAList(pageHouseQADataList?.list)
            }
            else -> {
            }
        }
    }

    private fun onHouseDynamicState(processState: ProcessState<*>?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                // A null list leaves the news section as it was.
                val pageHouseDynamicDataList = processState.data as PageHouseDynamicDataList?
                showHouseDynamicList(pageHouseDynamicDataList?.list)
            }
            else -> {
            }
        }
    }

    private fun onAroundHouseState(processState: ProcessState<*>?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                // The list is the answer to getAroundMatchHouse, which is requested in
                // onHouseDetailState.
                val pageHouseDataList = processState.data as PageHouseDataList?
                showAroundHouseList(pageHouseDataList?.list)
            }
            else -> {
            }
        }
    }

    private fun onConsultantState(processState: ProcessState<*>?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                // The latest list is stored where the consultant timer reads it, and
                // showConsultant restarts the rotation.
                val pageConsultantDataList = processState.data as PageConsultantDataList?
                mConsultantList = pageConsultantDataList?.list
                showConsultant()
            }
            else -> {
            }
        }
    }

    // Reacts to the results of like, subscription and submission requests
    private fun handleProcessState(state: ProcessState<*>?) {
        // Every non-null state first closes the loading dialog opened before the action.
        if (state == null) {
            return
        }
        dismissMessageDialog()
        when (state.state) {
            ProcessState.State.SUCCESS -> {
                // The LIKE and UNLIKE payload is the estate id as text. refreshLikeStatus compares
                // it with this page and with the nearby list.
                if (state.actionType == ProcessState.ActionType.LIKE) {
                    refreshLikeStatus(state.data.toString(), true)
                } else if (state.actionType == ProcessState.ActionType.UNLIKE) {
                    refreshLikeStatus(state.data.toString(), false)
                } else if (state.actionType == ProcessState.ActionType.PRICE_CHANGE_SUBSCRIPTION_ON) {
                    // The local flag is changed without reloading the detail, and the button is
                    // redrawn from it.
                    mHouseData?.houseInfoDetail?.changeFollowStatus = 1
                    showPriceChange()
                    showDialogSubSuccess(
                        R.mipmap.ic_price_checked,
                        "订阅成功",
                        "您已用手机号${BaseApplication.mUser?.showPhone()}订阅了变价通知服务，变价更新通过短信或者推送第一时间通知您！"
                    )
                } else if (state.actionType == ProcessState.ActionType.PRICE_CHANGE_SUBSCRIPTION_OFF) {
                    // null is the unsubscribed value, matching the == 1 test in showPriceChange
                    // and onFollowClick.
                    mHouseData?.houseInfoDetail?.changeFollowStatus = null
                    showPriceChange()
                    toast("取消订阅成功")
                } else if (state.actionType == ProcessState.ActionType.OPEN_SUBSCRIPTION_ON) {
                    mHouseData?.houseInfoDetail?.openFollowStatus = 1
                    showStartSaleRemind()
                    showDialogSubSuccess(
                        R.mipmap.ic_building_checked,
                        "订阅成功",
                        "您已用手机号${BaseApplication.mUser?.showPhone()}订阅了变价通知服务，变价更新通过短信或者推送 第一时间通知您！"
                    )
                } else if (state.actionType == ProcessState.ActionType.OPEN_SUBSCRIPTION_OFF) {
                    // Resetting openFollowStatus to null makes the next tap on llcStartSaleRemind
                    // offer to subscribe again.
                    mHouseData?.houseInfoDetail?.openFollowStatus = null
                    showStartSaleRemind()
                    toast("取消订阅成功")
                } else if (state.actionType == ProcessState.ActionType.HOUSE_DYNAMIC_SUBSCRIPTION_ON) {
                    // The remaining success branches only show a confirmation dialog; they change
                    // no local state.
                    showDialogSubSuccess(R.mipmap.ic_dynamic_checked, "订阅成功", "您已成功预约，稍后楼盘管家将联系您了解需求，为您定制专属置业报告。")
                } else if (state.actionType == ProcessState.ActionType.REMAIN_HOUSE_BOOK) {
                    showDialogSubSuccess(
                        R.mipmap.ic_commit_checked,
                        "提交成功",
                        "您已用手机号${BaseApplication.mUser?.showPhone()}订阅了变价通知服务，变价更新通过短信或者推送第一时间通知您！"
                    )
                } else if (state.actionType == ProcessState.ActionType.QUALIFICATION) {
                    showDialogSubSuccess(R.mipmap.ic_collected, "提交成功", "您已成功预约，稍后楼盘管家将联系您了解需求，为您定制专属置业报告。")
                } else if (state.actionType == ProcessState.ActionType.QUESTION_CASH_BACK) {
                    showDialogSubSuccess(R.mipmap.ic_collected, "提交成功", "您已成功预约，稍后楼盘管家将联系您了解需求，为您定制专属置业报告。")
                } else if (state.actionType == ProcessState.ActionType.ASK_CASH_BACK) {
                    showDialogSubSuccess(R.mipmap.ic_collected, "提交成功", "您已成功预约，稍后楼盘管家将联系您了解需求，为您定制专属置业报告。")
                } else if (state.actionType == ProcessState.ActionType.ENLIST) {
                    showDialogSubSuccess(R.mipmap.ic_collected, "提交成功", "您已报名成功，稍后楼盘管家将与您联系，请保持手机畅通。")
                }
            }
            // Only the listed action types show the server message on failure. Others, such as
            // QUALIFICATION, ENLIST or a null type, fail with only the dialog closed.
            ProcessState.State.FAILURE -> {
                when (state.actionType) {
                    null -> {
                    }
                    ProcessState.ActionType.LIKE,
                    ProcessState.ActionType.UNLIKE,
                    ProcessState.ActionType.PRICE_CHANGE_SUBSCRIPTION_ON,
                    ProcessState.ActionType.PRICE_CHANGE_SUBSCRIPTION_OFF,
                    ProcessState.ActionType.OPEN_SUBSCRIPTION_ON,
                    ProcessState.ActionType.OPEN_SUBSCRIPTION_OFF,
                    ProcessState.ActionType.HOUSE_DYNAMIC_SUBSCRIPTION_ON,
                    ProcessState.ActionType.HOUSE_DYNAMIC_SUBSCRIPTION_OFF,
                    ProcessState.ActionType.REMAIN_HOUSE_BOOK,
                    -> {
                        toast(state.msg)
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Posts a LikeEvent so other EventBus subscribers can update, then updates whichever view
     * shows that estate: this page when the id equals estateId, otherwise the matching rows of the
     * nearby list.
     */
    private fun refreshLikeStatus(houseId: String?, isLike: Boolean) {
        EventBus.getDefault().post(LikeEvent(houseId, isLike))
        if (houseId == estateId) {
            if (isLike) {
                // id 0 serves as the collected marker that onCollectClick and showData test; null
                // means not collected.
                mHouseData?.houseInfoDetail?.id = 0
                mBinding.acivLike.setBackgroundResource(R.mipmap.ic_like_checked)
                showDialogSubSuccess(R.mipmap.ic_collected, "收藏成功", "持续关注楼盘，买房时机不容错过！")
            } else {
                mHouseData?.houseInfoDetail?.id = null
                mBinding.acivLike.setBackgroundResource(R.mipmap.ic_like_unchecked)
            }
        } else {
            if (!mHouseListAdapter?.data.isNullOrEmpty()) {
                // Every matching row is changed and redrawn with notifyItemChanged, so repeated
                // entries for one estate stay in step.
                for (i in 0 until (mHouseListAdapter?.data?.size ?: 0)) {
                    if (mHouseListAdapter?.data?.get(i)?.estateId == houseId) {
                        if (isLike) {
                            mHouseListAdapter?.data?.get(i)?.id = 0
                        } else {
                            mHouseListAdapter?.data?.get(i)?.id = null
                        }
                        mHouseListAdapter?.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    // 显示地址
    private fun showHouseMap() {
        // 创建InfoWindow展示的view
        val view =
            LayoutInflater.from(applicationContext).inflate(R.layout.map_infowindow_metro, null)
        // The info-window view is inflated from the application context and shows the estate name
        // above the point.
        val nameView = view.findViewById<TextView>(R.id.name)
        nameView.text = mHouseData?.houseInfoDetail?.name

        // pt is built only when both latitude and longitude are present; the info window and the
        // camera move both use it.
        val pt = mHouseData?.houseInfoDetail?.latitude?.let { latitude ->
            mHouseData?.houseInfoDetail?.longitude?.let { longitude ->
                LatLng(latitude, longitude)
            }
        }
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        val mInfoWindow = InfoWindow(view, pt, 0)
        //显示InfoWindow
        mBaiduMap?.showInfoWindow(mInfoWindow)

        // Zoom level 14 frames the estate; animateMapStatus moves the camera smoothly instead of
        // jumping.
        mBaiduMap?.animateMapStatus(
            MapStatusUpdateFactory
                .newLatLngZoom(pt, 14f)
        )
    }

    
    /**
     * Every field is written on each call, so a reload overwrites all of the last estate's values.
     * Most optional values fall back to a pending label, while some joined texts print their parts
     * as they come.
     */
    private fun showData() {
        showViewPagerPic()
        //收藏
        if (null == mHouseData?.houseInfoDetail?.id) {
            mBinding.acivLike.setBackgroundResource(R.mipmap.ic_like_unchecked)
        } else {
            mBinding.acivLike.setBackgroundResource(R.mipmap.ic_like_checked)
        }
        //楼盘标题
        mBinding.actvHouseName.text = mHouseData?.houseInfoDetail?.name
        //最新房价
        showPriceChange()
        //一键开盘提醒
        showStartSaleRemind()
        //单价
        mHouseData?.houseInfoDetail?.meterPrice?.let {
            // A null meterPrice hides the number with INVISIBLE, which keeps its space in the
            // layout, and shows the pending text as the unit.
            mBinding.actvPrice.visibility = View.VISIBLE
            mBinding.actvPrice.text = Tools.formatDouble(it)
            mBinding.actvPriceUnit.text = "元/㎡起"
        } ?: run {
            mBinding.actvPrice.visibility = View.INVISIBLE
            mBinding.actvPrice.text = ""
            mBinding.actvPriceUnit.text = "待定"
        }
        //总价
        mHouseData?.houseInfoDetail?.totalPrice?.let {
            mBinding.actvTotalPrice.text = "：约${Tools.formatDouble(it)}万起"
        } ?: run {
            mBinding.actvTotalPrice.text = "：待定"
        }
        //首付
        mHouseData?.houseInfoDetail?.downPayments?.let {
            mBinding.actvFirstPay.text = "首付：约${Tools.formatDouble(it)}万起"
        } ?: run {
            mBinding.actvFirstPay.text = "首付：待定"
        }
        //标签
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.lab1)) {
            // Empty labels are made INVISIBLE rather than GONE, so the other labels keep their
            // positions.
            mBinding.actvLabel1.visibility = View.INVISIBLE
            mBinding.actvLabel1.text = ""
        } else {
            mBinding.actvLabel1.visibility = View.VISIBLE
            mBinding.actvLabel1.text = mHouseData?.houseInfoDetail?.lab1
        }
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.lab2)) {
            mBinding.actvLabel2.visibility = View.INVISIBLE
            mBinding.actvLabel2.text = ""
        } else {
            mBinding.actvLabel2.visibility = View.VISIBLE
            mBinding.actvLabel2.text = mHouseData?.houseInfoDetail?.lab2
        }
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.lab3)) {
            mBinding.actvLabel3.visibility = View.INVISIBLE
            mBinding.actvLabel3.text = ""
        } else {
            mBinding.actvLabel3.visibility = View.VISIBLE
            mBinding.actvLabel3.text = mHouseData?.houseInfoDetail?.lab3
        }
        //开盘时间
        mBinding.actvOpenDate.text = "开盘时间：${mHouseData?.houseInfoDetail?.openDate}"
        //主力户型，取第一个
        val splitStr = mHouseData?.houseInfoDetail?.mainRoom?.split(",")?.get(0)
        // Only the first entry of the comma-separated mainRoom is shown, so "A,B" gives "A"; a
        // null mainRoom uses the default text.
        mBinding.actvMainRoom.text = "主力户型：${splitStr ?: "两室一厅"}"
        // The area range needs both bounds and joins them with a dash; if either is missing the
        // range reads as pending.
        val areaRange = if (null != mHouseData?.houseInfoDetail?.area && null != mHouseData?.houseInfoDetail?.areaMax) {
            "${mHouseData?.houseInfoDetail?.area}-${mHouseData?.houseInfoDetail?.areaMax}㎡"
        } else {
            "待定"
        }
        mBinding.actvEstateAreaRange.text = "建面：${areaRange}"
        //地址
        mBinding.actvLocation.text = "地址：" + mHouseData?.houseInfoDetail?.regionName + "      " + mHouseData?.houseInfoDetail?.address
        //为什么推荐
        mBinding.actvRecommendReason.text = mHouseData?.houseInfoDetail?.recommendReason
        //物业类型
        mBinding.actvEstateType.text = "物业类型：${mHouseData?.houseInfoDetail?.estateType_2}"
        // 装修情况
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.decorationDesc)) {
            mBinding.actvDecorationDesc.text = "装修情况：待定"
        } else {
            mBinding.actvDecorationDesc.text = "装修情况：${mHouseData?.houseInfoDetail?.decorationDesc}"
        }
        // 开盘时间
        mBinding.actvOpenDate1.text = "开盘时间：${mHouseData?.houseInfoDetail?.openDate}"
        // 入住时间
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.handedDate)) {
            mBinding.actvHandedDate.text = "入住时间：待定"
        } else {
            mBinding.actvHandedDate.text = "入住时间：${mHouseData?.houseInfoDetail?.handedDate}"
        }
        // 产权年限
        mBinding.actvEstateYear.text = "产权年限：" + mHouseData?.houseInfoDetail?.estateYear + '（' + mHouseData?.houseInfoDetail?.estateType_2 + '）'
        // 销售状态
        mBinding.actvSaleStatus.text = "销售状态：" + mHouseData?.houseInfoDetail?.saleStatus_2
        // 预售证号
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.preSaleNum)) {
            mBinding.actvPreSaleNum.text = "预售证号："
        } else {
            mBinding.actvPreSaleNum.text = "预售证号：${mHouseData?.houseInfoDetail?.preSaleNum}"
        }
        // 开发商
        mBinding.actvBuildingCompany.text = "开  发  商：" + mHouseData?.houseInfoDetail?.buildingCompany
        // 建筑类型
        mBinding.actvBuildingType.text = "建筑类型：" + mHouseData?.houseInfoDetail?.buidingType_2
        // 规划面积
        if ((mHouseData?.houseInfoDetail?.landArea ?: 0.0) > 0) {
            // landArea above 0 is shown formatted with ㎡; null counts as 0.0 and so reads as
            // pending. The three checks below treat their fields the same way.
            mBinding.actvLandArea.text = "规划面积：" + Tools.formatDouble(mHouseData?.houseInfoDetail?.landArea)+'㎡'
        } else {
            mBinding.actvLandArea.text = "规划面积：待定"
        }
        // 建筑面积
        if ((mHouseData?.houseInfoDetail?.estateArea?:0.0) > 0) {
            mBinding.actvEstateArea.text = "建筑面积：" +Tools.formatDouble(mHouseData?.houseInfoDetail?.estateArea)+'㎡'
        } else {
            mBinding.actvEstateArea.text = "建筑面积：待定"
        }
        // 规划户数
        if ((mHouseData?.houseInfoDetail?.houseNum ?: 0) > 0) {
            mBinding.actvHouseNum.text = "规划户数：" + mHouseData?.houseInfoDetail?.houseNum+'户'
        } else {
            mBinding.actvHouseNum.text = "规划户数：待定"
        }
        // 物业公司
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.propertyCompany)) {
            mBinding.actvPropertyCompany.text = "物业公司：待定"
        } else {
            mBinding.actvPropertyCompany.text = "物业公司：${mHouseData?.houseInfoDetail?.propertyCompany}"
        }
        // 物业费
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.propertyFee)) {
            mBinding.actvPropertyFee.text = "物  业  费：待定"
        } else {
            mBinding.actvPropertyFee.text = "物  业  费：${mHouseData?.houseInfoDetail?.propertyFee}元/㎡（${mHouseData?.houseInfoDetail?.estateType_2}）"
        }
        // 车位数
        if ((mHouseData?.houseInfoDetail?.parkingNum?:0) > 0) {
            mBinding.actvParkingNum.text = "车  位  数：" + mHouseData?.houseInfoDetail?.parkingNum
        } else {
            mBinding.actvParkingNum.text = "车  位  数：待定"
        }
        // 容积率
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.plotRatio)) {
            mBinding.actvPlotRatio.text = "容  积  率：待定"
        } else {
            mBinding.actvPlotRatio.text = "容  积  率：" + mHouseData?.houseInfoDetail?.plotRatio + "（${mHouseData?.houseInfoDetail?.estateType_2}）"
        }
        // 绿化率
        if (TextUtils.isEmpty(mHouseData?.houseInfoDetail?.greenRatio)) {
            mBinding.actvGreenRatio.text = "绿  化  率：待定"
        } else {
            mBinding.actvGreenRatio.text = "绿  化  率：" + mHouseData?.houseInfoDetail?.greenRatio + '%'
        }
    }

    /**
     * 变价提醒/取消变价提醒
     */
    private fun showPriceChange() {
        //已关注（已设变价提醒）
        if (mHouseData?.houseInfoDetail?.changeFollowStatus == 1) {
            // Subscribed shows the gray style and the "off" icon with the cancel text, and the
            // else branch restores the pink style.
            mBinding.llcPriceChangeRemind.background =
                getDrawable(R.drawable.shape_text_btn_bg_gray)
            mBinding.acivPriceChange.setImageResource(R.mipmap.ic_price_change_description_off)
            mBinding.actvPriceChange.setTextColor(Color.parseColor("#666666"))
            mBinding.actvPriceChange.text = "取消变价提醒"
        } else {
            mBinding.llcPriceChangeRemind.background =
                getDrawable(R.drawable.shape_text_btn_bg_pink)
            mBinding.acivPriceChange.setImageResource(R.mipmap.ic_price_change_description_on)
            mBinding.actvPriceChange.setTextColor(Color.parseColor("#EF524D"))
            mBinding.actvPriceChange.text = "变价提醒"
        }
    }

    /**
     * 开盘提醒/取消开盘提醒
     */
    private fun showStartSaleRemind() {
        //已关注（开盘提醒）
        if (mHouseData?.houseInfoDetail?.openFollowStatus == 1) {
            // Mirrors showPriceChange for openFollowStatus, which handleProcessState updates after
            // the server answers.
            mBinding.llcStartSaleRemind.background =
                getDrawable(R.drawable.shape_text_btn_bg_gray)
            mBinding.acivStartSaleRemind.setImageResource(R.mipmap.ic_open_description_off)
            mBinding.actvStartSaleRemind.setTextColor(Color.parseColor("#666666"))
            mBinding.actvStartSaleRemind.text = "取消开盘提醒"
        } else {
            mBinding.llcStartSaleRemind.background =
                getDrawable(R.drawable.shape_text_btn_bg_pink)
            mBinding.acivStartSaleRemind.setImageResource(R.mipmap.ic_open_description_on)
            mBinding.actvStartSaleRemind.setTextColor(Color.parseColor("#EF524D"))
            mBinding.actvStartSaleRemind.text = "开盘提醒"
        }
    }

    /**
     * 楼盘视频和图片轮播
     */
    private fun showViewPagerPic() {
        // A new adapter is built over mMediaList on each load, so picReviewClick positions index
        // that same list.
        val adapter = MediaViewPagerAdapter(this, mMediaList)
        mBinding.vpMedia.setAdapter(adapter)
        adapter.setOnItemClickListener { _, view, position ->
            picReviewClick(view, position)
        }
        // The first page turn comes 3.5 s later through message 1, after which ViewPagerHandler
        // repeats it every 2.5 s.
        mHandler.sendEmptyMessageDelayed(1, mDelayedTime)
    }

    /**
     *@describe 点击图片或者视频播放视频和展示查看全部图片
     */
    private fun picReviewClick(parentView: View, position: Int) {
        // Builds the URL list for the image viewer and positionTemp, the clicked item's index
        // within it. positionTemp stays -1 when the clicked item has no URL.
        val mImageList = mutableListOf<String>()
        var positionTemp = -1
        // 无视频时全部为图片；有视频时第一项为视频
        if (mHouseData?.videos.isNullOrEmpty()) {
            if (mMediaList.isNotEmpty()) {
                for (i in mMediaList.indices) {
                    mMediaList[i].url?.let {
                        mImageList.add(it)
                        if (position == i) {
                            // Without a video, positions map one to one while every URL is
                            // present.
                            positionTemp = mImageList.size - 1
                        }
                    }
                }
            }
        } else {
            // With a video, position 0 is the video and opens the player, and pictures start at 1,
            // so the video is left out of mImageList. For [video, a, b, c] and position 2,
            // mImageList is [a, b, c] and positionTemp is 1.
            if (position <= 0) {
                //点击进入视频播放界面
                ARouter.getInstance().build("/common/PlayerVideoActivity")
                    .withString("url", mHouseData!!.videos!![0].url!!).navigation(this)
            } else {
                if (mMediaList.isNotEmpty()) {
                    for (i in 1 until mMediaList.size) {
                        mMediaList[i].url?.let {
                            mImageList.add(it)
                            if (position == i) {
                                positionTemp = mImageList.size - 1
                            }
                        }
                    }
                }
            }
        }

        //点击图片
        if (mImageList.isNotEmpty()) {
            // A new viewer is built on each click and kept in mViewerPopup, which onActivityResult
            // later moves to another page.
            mViewerPopup = CustomImageViewerPopup(this)
            mViewerPopup!!.setMarginTop().setXPopupImageLoader(SmartGlideImageLoader())
                .setSrcView(parentView.findViewById(R.id.ivPicture), positionTemp)
                .setImageUrls(mImageList).setBackgroundColor(Color.parseColor("#20242E"))

            //查看全部图片
            mViewerPopup!!.getViewAllBtn().setOnClickListener {
                // Opens the album list with request code 1; onActivityResult then moves the viewer
                // to the returned index.
                if (!mHouseData?.imgList.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/common/ImgListActivity")
                        .withParcelableArrayList("imgList", mHouseData!!.imgList)
                        .navigation(this, 1)
                }
            }

            XPopup.Builder(this).asCustom(mViewerPopup).show()

            //延迟注册图片查看器监听器，修改指示器的位置
            Handler(Looper.getMainLooper()).postDelayed({
                // The first viewpagerChanged call uses positionTemp, so the indicator starts on
                // the album of the clicked picture.
                mViewerPopup!!.addOnPageChangeListener(PicReviewPageChangeListener(this))
                viewpagerChanged(positionTemp, PicReviewIndicatorFunction(this))
            }, 600)

            //指示器标题：分类名(图片数)
            val dataList = mutableListOf<String>()
            // There is one tab per album, empty albums included, so tab i matches the imgList
            // index i that viewpagerChanged reports.
            if (!mHouseData?.imgList.isNullOrEmpty()) {
                mHouseData!!.imgList!!.forEach { houseImgType ->
                    dataList.add("${houseImgType.typeName!!}(${houseImgType.houseInfoImgs?.size ?: ""})")
                }
            }
            initMagicIndicator(mViewerPopup!!, dataList)
        }
    }

    /**
     *@describe 计算图片所属分类及在分类中的位置，通过 block 回调分类下标和“位置/总数”
     *@param index 图片在查看器中的下标
     */
    fun viewpagerChanged(index: Int, block: (Int, String) -> Unit) {
        // Each album covers rangeSize consecutive viewer positions after the previous ones. The
        // first album whose last position reaches index is reported with the 1-based place inside
        // it. For albums of 3, 0 and 4 pictures and index 4: album 0 covers 0 to 2, album 1 is
        // skipped, album 2 covers 3 to 6, so block gets 2 and "2/4". An index past the end calls
        // nothing.
        if (!mHouseData?.imgList.isNullOrEmpty()) {
            // 已遍历分类在viewpager中占用的最后一个位置
            var lastPosition = -1
            mHouseData!!.imgList!!.forEachIndexed { i, houseImgType ->
                if (houseImgType.houseInfoImgs.isNullOrEmpty()) {
                    return@forEachIndexed
                }
                //当前分类在viewpager中的位置个数
                val rangeSize = houseImgType.houseInfoImgs!!.size

                //上一个位置+当前分类的位置个数
                val currentRange = lastPosition + rangeSize

                //当前下标不超过当前分类的最后位置，即属于当前分类
                if (index <= currentRange) {
                    // The last position of an album gives rangeSize and its first gives 1; in the
                    // example, index 3 gives 4 - (6 - 3) = 1.
                    val newPosition: Int = (rangeSize - (currentRange - index))
                    block(
                        i,
                        "${newPosition}/${houseImgType.houseInfoImgs!!.size}"
                    )
                    return
                }
                lastPosition = currentRange
            }
        }
    }

    /**
     * A new CommonNavigator is made for each viewer, and its adapter takes the tab titles, the
     * viewer and both indicator objects so that a tab tap can move the viewer.
     */
    private fun initMagicIndicator(viewerPopup: CustomImageViewerPopup, dataList: MutableList<String>) {
        val magicIndicator = viewerPopup.getMagicIndicator()
        val commonNavigator = CommonNavigator(this)
        // 相册标签：标题“分类名(图片数)”，点击跳到该相册的第一张
        commonNavigator.adapter = HouseDetailMagicIndicatorAdapter(dataList, this, viewerPopup, magicIndicator, commonNavigator)
        magicIndicator.navigator = commonNavigator

    }


    private fun showRoomList(roomList: List<Room>) {
        // The first result creates the adapter, its click handler and the RecyclerView wiring.
        // Later results, such as those from the room-type tabs, replace its data with setData.
        // Both paths pass true when mToken is non-empty.
        mRoomListAdapter1.let { adapter ->
            if (adapter == null) {
                mRoomListAdapter1 = RoomListAdapter1(roomList.toMutableList(),mToken.isEmpty().not()).apply {
                    // The click handler reads the adapter's own list, which setData replaces on
                    // every room-type tab.
                    setOnItemClickListener { _, _, position ->
                        ARouter.getInstance()
                            .build("/home/RoomDetailActivity")
                            .withString("roomId", data[position].roomId)
                            .navigation()
                    }
                    mBinding.rvRoomTypeList.layoutManager = LinearLayoutManager(this@HouseDetailActivity)
                    mBinding.rvRoomTypeList.adapter = this
                }
            } else {
                adapter.setData(roomList.toMutableList(),mToken.isEmpty().not())
            }
        }
        // The adapter always exists by this point, because the branch above creates it on the
        // first call.
        if (roomList.isEmpty()) {
            mRoomListAdapter1!!.setEmptyView(R.layout.layout_list_empty)
        }
    }

    private fun showHouseQAList(houseQAList: List<HouseQA>?) {
        houseQAList?.let {
            // A null list changes nothing. The first list creates the adapter, and later ones
            // replace its items with setList.
            mHouseQAListAdapter.let { adapter ->
                if (adapter == null) {
                    mHouseQAListAdapter = HouseQAListAdapter(houseQAList.toMutableList()).apply {
                        // The clicked item's id opens QADetailActivity, with 0 sent when the id is
                        // null.
                        setOnItemClickListener { _, _, position ->
                            ARouter.getInstance().build("/mine/QADetailActivity").withInt("id", data[position].id ?: 0).navigation()
                        }
                        mBinding.rvQAList.layoutManager = LinearLayoutManager(this@HouseDetailActivity)
                        mBinding.rvQAList.adapter = this
                    }
                } else {
                    adapter.setList(houseQAList)
                }
            }
        }

    }

    private fun showHouseDynamicList(houseDynamicList: List<HouseDynamic>?) {
        houseDynamicList?.let {
            mDynamicListAdapter.let { adapter ->
                if (adapter == null) {
                    // DynamicListAdapter gets "3" as its second argument, and item taps go to
                    // showHouseDynamicListItemClick.
                    mDynamicListAdapter = DynamicListAdapter(houseDynamicList.toMutableList(),"3").apply {
                        setOnItemClickListener { listAdapter, itemView, position ->
                            showHouseDynamicListItemClick(listAdapter, itemView, position)
                        }
                        mBinding.rvHouseDynamicList.layoutManager = LinearLayoutManager(this@HouseDetailActivity)
                        mBinding.rvHouseDynamicList.adapter = this
                    }
                } else {
                    adapter.setList(houseDynamicList)
                }
            }
        }


    }

    private fun showAroundHouseList(houseList: List<House>?) {
        houseList?.let {
            mHouseListAdapter.let { adapter ->
                if (adapter == null) {
                    mHouseListAdapter = HouseListAdapter(houseList.toMutableList()).apply {
                        // Tapping a nearby estate opens a new detail page for it; this page stays
                        // on the back stack.
                        setOnItemClickListener { _, _, position ->
                            ARouter.getInstance()
                                .build("/home/HouseDetailActivity")
                                .withString("estateId", data[position].estateId)
                                .navigation()
                        }
                        mBinding.rvAroundHouseList.layoutManager = LinearLayoutManager(this@HouseDetailActivity)
                        mBinding.rvAroundHouseList.adapter = this
                    }

                } else {
                    adapter.setList(houseList)
                }
            }
            // The child-click listener is set again on each result so it captures the latest
            // houseList. position indexes both houseList and the adapter's data, which hold the
            // same items after setList.
            mHouseListAdapter?.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.acivLike) {
                    if (mToken.isEmpty()) {
                        // Without a token the tap prompts a login instead of toggling; after login
                        // it collects the tapped house.
                        login("登录买房管家，咨询楼盘详情", "一键登录", AroundHouseCollectFunction(this, houseList, position))
                    } else {
                        showMessageDialog()
                        // The adapter row's id decides what the tap does: null means not
                        // collected, so it collects, otherwise it uncollects. refreshLikeStatus
                        // flips the row when the result arrives.
                        if (mHouseListAdapter!!.data[position].id == null) {
                            mHouseViewModel.addUserCollect(houseList[position].estateId!!)
                        } else {
                            mHouseViewModel.delUserCollect(houseList[position].estateId!!)
                        }
                    }

                }
            }
        }
    }


    private fun showConsultant() {
        // Each non-empty result restarts the rotation: the old timer is cancelled before the new
        // one starts, so only one is ticking. With an initial delay of 0 the first card shows at
        // once, then one every mConsultantDelayedTime.
        mConsultantList?.let {
            if (mConsultantList!!.isNotEmpty()) {
                mBinding.llcConsultant.visibility = View.VISIBLE
                mPageTimer?.cancel()
                mPageTimer = Timer("专属顾问计时器").apply {
                    scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            // TimerTask.run executes on the Timer's own thread, so the page change
                            // is posted to the main looper, where views may be touched.
                            if (Looper.getMainLooper() == Looper.myLooper()) {
                                nextPage()
                            } else {
                                Handler(Looper.getMainLooper()).post {
                                    nextPage()
                                }
                            }
                        }

                    }, 0, mConsultantDelayedTime)
                }
            } else {
                // An empty list hides the consultant section, and so does a null one in the run
                // branch below.
                mBinding.llcConsultant.visibility = View.GONE
            }
        } ?: run {
            mBinding.llcConsultant.visibility = View.GONE
        }

    }

    /**
     * 下一页经纪人汇总信息
     */
    private fun nextPage() {
        // mConsultantPage starts at -1, so the first call shows index 0, and with three
        // consultants the order is 0, 1, 2, 0. If a shorter list replaces the old one, the bound
        // check sends the index back to 0.
        if (mConsultantList?.isNotEmpty() == true) {
            if (++mConsultantPage > mConsultantList!!.size - 1) {
                mConsultantPage = 0
            }
            val consultant = mConsultantList!![mConsultantPage]
            mBinding.vsConsultant.setInAnimation(this, R.anim.slide_in_right)
            mBinding.vsConsultant.setOutAnimation(this, R.anim.slide_out_left)

            // The card is filled into nextView, the child not on screen, before showNext slides it
            // in with the right-in, left-out animations.
            val consultantAvatar =
                mBinding.vsConsultant.nextView.findViewById<CircleImageView>(R.id.civFace)
            val consultantName =
                mBinding.vsConsultant.nextView.findViewById<AppCompatTextView>(R.id.actvName)
            val serverInfo =
                mBinding.vsConsultant.nextView.findViewById<AppCompatTextView>(R.id.actvServerInfo)
            val options =
                RequestOptions().placeholder(R.mipmap.ic_logo)
            // The logo is the placeholder while the avatar loads, or if the avatar URL is empty.
            Glide.with(this).load(consultant.agentAvatar).apply(options).into(consultantAvatar)
            consultantName.text = consultant.agentName
            serverInfo.text = "服务：${consultant.serviceClient}人\t\t带看${consultant.freeTakelook}人"
            mBinding.vsConsultant.showNext()
        }
    }

    /**
     * 更新viewPager
     */
    private fun updateViewPagerIndex() {
        // Moves one item forward and wraps: with four items, index 4 after item 3 is past the end,
        // so it returns to 0. An empty list leaves the pager alone.
        if (mMediaList.size > 0) {
            val index: Int = mBinding.vpMedia.currentItem + 1
            mBinding.vpMedia.setCurrentItem(
                if (index > mMediaList.size - 1) {
                    0
                } else {
                    index
                }, true
            )
        }
    }

    private fun showAppointmentDialog() {
        // Opens a non-cancellable dialog whose button counts down from 5. The OK button cancels
        // the timer and closes the dialog early.
        val dialog = CustomDialog.show(
            object : OnBindView<CustomDialog>(R.layout.layout_dialog_appointment) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val acbOk = v.findViewById<AppCompatButton>(R.id.acbOk)
                    acbOk.text = "我知道了（5）"
                    acbOk.setOnClickListener { _ ->
                        mDialogTimer?.let {
                            it.cancel()
                        }
                        dialog.dismiss()
                    }
                }
            }).setMaskColor(getColor(R.color.dialog_mask))
        dialog.setCancelable(false)
        // The count is reset and any earlier timer cancelled, so a reopened dialog starts again
        // from 5.
        mDialogTimeCount = 5
        // 开启定时器
        mDialogTimer?.let {
            it.cancel()
        }
        mDialogTimer = Timer("专属顾问计时器")
        mDialogTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // The first tick comes after 1 s and shows 4; the tick at 5 s reaches 0 and
                // dismisses the dialog.
                mDialogTimeCount--
                if (mDialogTimeCount <= 0) {
                    dialog.dismiss()
                } else {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        val acbOk =
                            dialog.customView.findViewById<AppCompatButton>(R.id.acbOk)
                        acbOk.text = "我知道了（${mDialogTimeCount}）"
                    } else {
                        // The label change is posted to the main looper when the tick runs on the
                        // Timer's thread.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            val acbOk =
                                dialog.customView.findViewById<AppCompatButton>(R.id.acbOk)
                            acbOk.text = "我知道了（${mDialogTimeCount}）"
                        }
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * Stops queued carousel messages and both timers, so none of them fires against this
     * activity's views after teardown.
     */
    override fun release() {
        super.release()
        mHandler.removeCallbacksAndMessages(null)
        mPageTimer?.cancel()
        mDialogTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // MapView needs the activity lifecycle forwarded to it, here and in onPause and onDestroy,
        // to resume, pause and free its map rendering.
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the album list opened from the image viewer. On RESULT_OK the viewer
        // jumps to the returned "index", which is 0 when absent.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    var position = 0
                    if (data != null) {
                        position = data.getIntExtra("index", 0)
                    }
                    mViewerPopup?.setPageIndex(position)
                }
            }
        } else {
            // Any other result code, for any request, shows a non-empty errorMsg extra and logs
            // the failure.
            if (data != null) {
                val errorMsg = data.getStringExtra("errorMsg")
                if (errorMsg != null && "" != errorMsg) {
                    toast(errorMsg)
                }
            }
            Log.e(tag, "操作失败")
        }
    }

    // 楼盘动态列表条目点击暂无操作
    private fun showHouseDynamicListItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }

    /**
     * Runs on the main looper and holds the activity only weakly, so queued delayed messages do
     * not keep a finished activity reachable; a message that arrives after the activity is
     * collected is dropped.
     */
    private class ViewPagerHandler(activity: HouseDetailActivity) : Handler(Looper.getMainLooper()) {

        private val wrActivity: WeakReference<HouseDetailActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message?) {
            val activity = wrActivity.get() ?: return
            when (msg?.what) {
                // Message 1 turns one page and schedules itself 2.5 s later, which forms the
                // auto-paging loop. Message 2 clears every pending message and ends the loop, and
                // message 3 restarts it after 2.5 s without turning a page first.
                1 -> {
                    // updateViewPagerIndex wraps back to the first item after the last one.
                    activity.updateViewPagerIndex()
                    sendEmptyMessageDelayed(1, 2500)
                }

                2 -> {
                    removeCallbacksAndMessages(null)
                }
                3 -> {
                    sendEmptyMessageDelayed(1, 2500)
                }
            }
        }
    }
}
