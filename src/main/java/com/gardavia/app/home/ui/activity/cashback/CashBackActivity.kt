/*
 * Shows cashback rooms for the stored city under an auto-advancing banner, with a radio group to
 * filter by room count and pull-to-refresh to reload both. initBaseData creates the handler and
 * view models, then initListener wires the controls, observes the banner and room LiveData, and
 * issues the first requests. Banner results size the pager and start a timed loop in which
 * BannerHandler calls updateBannerIndex, which posts the next message. Room results go to
 * showRoomList. Tapping a room opens its detail page, with login first when there is no token.
 */
package com.gardavia.app.home.ui.activity.cashback

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityCashBackBinding
import com.gardavia.common.adapter.BannerViewPagerAdapter
import com.gardavia.common.model.bean.Banner
import com.gardavia.common.model.bean.Room
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.Tools.dip2px
import com.gardavia.common.tools.log.Log
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.view.ScaleCircleNavigator
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.CommonViewModel
import com.gardavia.common.viewmodel.house.HouseViewModel
import java.lang.ref.WeakReference

@Suppress("DEPRECATION")
@SuppressLint("SetTextI18n")
class CashBackActivity : BaseLoginActivity() {
    /**
     * This same list instance is handed to BannerViewPagerAdapter, so clearing or refilling it
     * here changes what the pager reads.
     */
    private val mBannerList: MutableList<Banner> = mutableListOf()
    private lateinit var mRoomListAdapter: RoomListAdapter
    private lateinit var mBinding: ActivityCashBackBinding
    /**
     * Drives the banner rotation on the main looper and is the only channel through which the
     * banner is advanced or paused.
     */
    private lateinit var mHandler: BannerHandler

    private var vpBannerHeight = 0
    /**
     * Gap in milliseconds between automatic banner page turns.
     */
    private val mDelayedTime: Long = 5000//延迟时间

    /**
     * Holds 1 to 5 from the checked radio button and is sent with every room request, so a refresh
     * reuses the last filter.
     */
    private var mRoomNum = 1 //房间个数
    /**
     * Kept in a field so the login callback and onActivityResult can still read the tapped room
     * after the click handler returns.
     */
    private var mRoomId: String? = null

    /**
     * Read through the Preference delegate under key adCode, falling back to the given default
     * when nothing is stored.
     */
    private var mAdCode: String by Preference("adCode", "510100")//当前选择城市

    private lateinit var mHouseViewModel: HouseViewModel
    private lateinit var mCommonViewModel: CommonViewModel

    override fun initContentView() {
        super.initContentView()
        // mBinding must be assigned here before any listener or observer touches the views.
        mBinding = ActivityCashBackBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle
            .setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("百亿佣金返现购房")
            .setLeftClickListener {
                goBack()
            }
    }

    override fun initBaseData() {
        // mHandler has to exist before the refresh listener or banner observer can send it
        // messages.
        mHandler = BannerHandler(this)
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
        mCommonViewModel = createViewModel(CommonViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()
        mBinding.rgRoomType.setOnCheckedChangeListener { _, checkedId ->
            showMessageDialog()
            when (checkedId) {
                R.id.acrbOneRoom -> mRoomNum = 1    //一房
                R.id.acrbDoubleRoom -> mRoomNum = 2    //两房
                R.id.acrbTheBleRoom -> mRoomNum = 3    //三房
                R.id.acrbQuadraRoom -> mRoomNum = 4    // 四房
                R.id.acrbPentaRoom -> mRoomNum = 5    //五房
            }
            mHouseViewModel.getHouseRoomByReMoneyMax(mAdCode, mRoomNum)
        }
        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)   //初始化刷新头
        mBinding.sflRefresh.setOnRefreshListener {
            // Drops queued rotation messages so the banner reload does not start a second loop
            // alongside the old one; a successful load posts a fresh one.
            mHandler.sendEmptyMessage(BannerHandler.MESSAGE_PAUSE)
            mCommonViewModel.getBannerList(Banner.BANNER_TYPE_CASHBACK)
            mHouseViewModel.getHouseRoomByReMoneyMax(mAdCode, mRoomNum)
        }

        mCommonViewModel.mBannerListState.observe(this) {
            when (it?.state ?: return@observe) {
                ProcessState.State.SUCCESS -> {
                    if (it.data != null) {
                        mBannerList.clear()
                        // An empty result only clears the list and schedules no new rotation
                        // message.
                        if (!it.data!!.isEmpty()) {
                            mBannerList.addAll(it.data as MutableList<Banner>)
                            val banner = mBannerList[0]
                            //翻页指示器
                            val indicatorNavigator = ScaleCircleNavigator(this)
                            indicatorNavigator.setCircleCount(mBannerList.size)
                            indicatorNavigator.setNormalCircleColor(getColor(R.color.indicator_normal))
                            indicatorNavigator.setSelectedCircleColor(Color.WHITE)
                            mBinding.miIndicator.setNavigator(indicatorNavigator)
                            val layoutParams = mBinding.rlVpContainer.layoutParams
                            // Scales the first banner's aspect ratio to the screen width; for a
                            // 750x300 banner on a 1080-pixel screen the height becomes
                            // 300*1080/750 = 432, multiplying first so integer division keeps
                            // precision.
                            layoutParams.height = banner.height * Const.Phone.SCREEN_WIDTH / banner.width
                            vpBannerHeight = layoutParams.height
                            mBinding.rlVpContainer.layoutParams = layoutParams //设置view与viewpaper2的高度一样
                            mBinding.vpBanner.adapter = BannerViewPagerAdapter(this, mBannerList)
                            Tools.viewPager2Bind(mBinding.miIndicator, mBinding.vpBanner)
                            // Starts the rotation loop after the pager has its adapter.
                            mHandler.sendEmptyMessageDelayed(BannerHandler.MESSAGE_UPDATE_IMG, mDelayedTime)
                        }
                    }
                }

                else -> {}
            }
        }

        mHouseViewModel.mStableRoomListState.observe(this) {
            it ?: return@observe
            // Runs for every non-null state, so the dialog and refresh spinner stop on failure as
            // well as success.
            dismissMessageDialog()
            mBinding.sflRefresh.finishRefresh(true)//传入false表示刷新失败
            when (it.state) {
                ProcessState.State.SUCCESS -> {
                    // A null payload is passed through and shown as the empty view.
                    showRoomList(it.data as MutableList<Room>?)
                }

                else -> {
                }
            }
        }

        //请求数据
        mCommonViewModel.getBannerList(Banner.BANNER_TYPE_CASHBACK)
        mHouseViewModel.getHouseRoomByReMoneyMax(mAdCode, mRoomNum)
        // If this changes the checked button, the group listener runs and sends a second room
        // request with mRoomNum 1.
        mBinding.acrbOneRoom.isChecked = true
    }

    /**
     * Advances one page and wraps: with 3 banners and current item 2, index 3 exceeds 2 and
     * becomes 0. The reposted message keeps the loop going.
     */
    private fun updateBannerIndex() {
        if (mBannerList.size > 0) {
            var index = mBinding.vpBanner.currentItem + 1
            if (index > mBannerList.size - 1) {
                index = 0
            }
            mBinding.vpBanner.setCurrentItem(index, true)
            mHandler.sendEmptyMessageDelayed(BannerHandler.MESSAGE_UPDATE_IMG, mDelayedTime)
        }
    }


    //房屋列表
    private fun showRoomList(roomList: MutableList<Room>?) {
        if (roomList != null) {
            // The adapter and its listeners are set up once; later results only replace its data.
            if (!::mRoomListAdapter.isInitialized) {
                mRoomListAdapter = RoomListAdapter(roomList)
                mRoomListAdapter.setOnItemClickListener { _, _, position ->
                    mRoomId = roomList[position].roomId
                    // Without a token the detail page opens from the login callback; otherwise it
                    // opens at once.
                    if (mToken.isEmpty()) {
                        login(
                            "登录买房管家，咨询楼盘详情",
                            "一键登录"
                        ) {
                            ARouter.getInstance().build("/home/RoomDetailActivity")
                                .withString("roomId", mRoomId)
                                .navigation()
                        }
                    } else {
                        ARouter.getInstance().build("/home/RoomDetailActivity")
                            .withString("roomId", mRoomId)
                            .navigation()
                    }
                }

                mRoomListAdapter.setOnItemChildClickListener { _, view, _ ->
                    when (view.id) {
                        R.id.actvQuestion -> {
                            // The reminder dialog cannot be cancelled by back or mask taps, so the
                            // OK button is its only way out.
                            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_dialog_remind) {
                                override fun onBind(dialog: CustomDialog, v: View) {
                                    val actvMessage = v.findViewById<AppCompatTextView>(R.id.actvMessage)
                                    val actvOk = v.findViewById<AppCompatTextView>(R.id.actvOk)
                                    actvMessage.text = "该“返现”为参考金额，可能存在误差，实际金额请询问本站工作人员"
                                    actvOk.setOnClickListener {
                                        dialog.dismiss()
                                    }
                                }
                            }).setMaskColor(getColor(R.color.dialog_mask))
                                .setCancelable(false)
                        }
                    }
                }

                // The layout manager is attached together with the adapter, on the first non-null
                // result.
                mBinding.rvHouseList.layoutManager = LinearLayoutManager(this)
                mBinding.rvHouseList.adapter = mRoomListAdapter
            } else {
                mRoomListAdapter.setList(roomList)
            }
        }
        // Null or empty results show the empty-list layout.
        if (roomList == null || roomList.isEmpty()) {
            mRoomListAdapter.setEmptyView(R.layout.layout_list_empty)
        }
    }

    override fun onBackPressed() {
        goBack()
    }

    private fun goBack() {
        //取消所有的Handler消息
        mHandler.removeCallbacksAndMessages(null)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //-1表示登录成功 0表示登录失败（取消登录）
        if (resultCode != -1) {
            if (data != null) {
                val errorMsg = data.getStringExtra("errorMsg")
                // An error text is shown only when the result carries a non-empty errorMsg; the
                // failure is logged either way.
                if (errorMsg != null && "" != errorMsg)
                    toast(errorMsg)
            }
            Log.e(tag, "操作失败")
        } else {
            // Request code 1 opens the detail page for the room stored in mRoomId at click time.
            when (requestCode) {
                //登录完成跳转房屋详情
                1 ->
                    ARouter.getInstance()
                    .build("/home/RoomDetailActivity")
                    .withString("roomId", mRoomId)
                    .navigation()
            }
        }
    }


    @Suppress("unused")
    private class BannerHandler(cashBackActivity: CashBackActivity) : Handler(Looper.getMainLooper()) {
        /**
         * The weak reference lets queued messages outlive the activity without holding it; once it
         * is collected, update messages do nothing.
         */
        private val mCashBackActivity: WeakReference<CashBackActivity> =
            WeakReference(cashBackActivity)

        companion object {
            const val MESSAGE_UPDATE_IMG = 1
            const val MESSAGE_PAUSE = 2

        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // updateBannerIndex reposts message 1, so the banner keeps advancing until a pause
                // or the activity's destroy removes it.
                MESSAGE_UPDATE_IMG -> if (mCashBackActivity.get() != null) {
                    mCashBackActivity.get()!!.updateBannerIndex()
                }

                // Pausing only removes queued update messages and leaves any other message in
                // place.
                MESSAGE_PAUSE -> removeMessages(MESSAGE_UPDATE_IMG)
            }
        }
    }

    private inner class RoomListAdapter(roomList: MutableList<Room>) :
        BaseQuickAdapter<Room, BaseViewHolder>(R.layout.layout_room_list_item, roomList) {
        /**
         * Binds one row: the cover is center-cropped with corners rounded by 6dp converted to
         * pixels, and each amount passes through Tools.formatDouble before its label and unit are
         * added.
         */
        override fun convert(holder: BaseViewHolder, item: Room) {
            val ivCover = holder.getView<AppCompatImageView>(R.id.acivIcon)
            val requestOptions = RequestOptions().transforms(
                CenterCrop(),
                RoundedCorners(6f.dip2px(context))
            )
            Glide.with(context)
                .load(item.imgUrl)
                .apply(requestOptions)
                .into(ivCover)

            val actvSloganText = holder.getView<AppCompatTextView>(R.id.actvSloganText1)
            actvSloganText.text = "返现" + Tools.formatDouble(item.retAmtMax)

            holder.setText(R.id.actvQuestion, "?")
            holder.setText(R.id.actvHouseName, item.name + "\t" + item.roomName)
            holder.setText(R.id.actvCashBack, Tools.formatDouble(item.retAmt) + "万元起")
            holder.setText(R.id.actvFirstPay, "首付：" + Tools.formatDouble(item.downPayments) + "万元起")
            holder.setText(R.id.actvTotalPrice, "总价：" + Tools.formatDouble(item.totalPrice) + "万元起")
        }

        init {
            // Registers the question mark view so taps on it reach setOnItemChildClickListener
            // instead of the row click.
            addChildClickViewIds(R.id.actvQuestion)
        }
    }
}
