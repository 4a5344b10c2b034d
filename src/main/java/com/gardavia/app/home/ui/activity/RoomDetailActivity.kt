/*
 * Shows the detail screen for one room. It loads the room for the routed roomId through
 * HouseViewModel. On success it rebuilds a media list (an optional first video, then images), a
 * pager over that list, tag chips, and the price, area and layout text. A main-looper handler
 * drives auto-advance: each delayed update message moves the pager one page, and the pager's
 * return to idle posts the next one, while a pause message drops pending updates during drags and
 * reloads. Startup, pull-to-refresh and a restart that finds a token all trigger the same load,
 * and the consult and car buttons ask for login first when no token is held.
 */
package com.gardavia.app.home.ui.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.example.library.FlowAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lxj.xpopup.XPopup
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityRoomDetailBinding
import com.gardavia.common.adapter.MediaViewPagerAdapter
import com.gardavia.common.model.bean.Media
import com.gardavia.common.model.bean.local.RoomData
import com.gardavia.common.tools.SmartGlideImageLoader
import com.gardavia.common.tools.Tools
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel

import java.lang.ref.WeakReference

class RoomDetailActivity : BaseLoginActivity() {

    private lateinit var mBinding: ActivityRoomDetailBinding
    private lateinit var mHouseViewModel: HouseViewModel
    /**
     * Assigned in initBaseData; initListener, onRestart, showViewPagerPic and release all use it,
     * and a lateinit read before assignment throws.
     */
    private lateinit var mHandler: ViewPagerHandler

    /**
     * Filled from the "roomId" extra by the ARouter autowired injector; while it is null, every
     * load call is skipped by its roomId?.let.
     */
    @JvmField
    @Autowired
    var roomId: String? = null

    /**
     * Holds the result of the latest successful load, and is null until then.
     */
    private var mRoomData: RoomData? = null

    /**
     * True only when the last loaded room had a nonempty video list, which means index 0 of
     * mMediaList is a video and images start at index 1.
     */
    private var mHasVideo = false
    /**
     * Either "视频" or "图片", naming the kind of page now shown; onPageSelected sets it and each
     * successful load resets it, and the toggle reads it to pick the target page.
     */
    private var mMediaType = "视频"

    /**
     * Pager data shared with the adapter built in showViewPagerPic; it is cleared and refilled on
     * each successful load before a new adapter is set.
     */
    private val mMediaList = ArrayList<Media>()

    /**
     * 轮播时间
     */
    private val mDelayedTime = 5000L

    override fun initContentView() {
        super.initContentView()

        mBinding = ActivityRoomDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        statusBarSteepStyle()

        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("户型详情")
            .setLeftClickListener {
                finish()
            }

        // The height needs the laid-out width, so it is set from the first global layout pass.
        mBinding.rlCashBackContainer.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first keeps this to one run; the layout pass caused by the
                // height change would otherwise re-enter.
                mBinding.rlCashBackContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val width = mBinding.rlCashBackContainer.width
                val layoutParams = mBinding.rlCashBackContainer.layoutParams
                // Keeps a 1035:300 width-to-height ratio with integer division, e.g. a width of
                // 1080 gives 324000/1035 = 313 px.
                layoutParams.height = width * 300 / 1035
                mBinding.rlCashBackContainer.layoutParams = layoutParams
            }
        })

        mBinding.sflRefresh.setRefreshHeader(mBezierRadarHeader)
    }


    override fun onRestart() {
        super.onRestart()
        // Reloads at most once on coming back with a token while the flag says login data is not
        // yet set up; setting the flag first stops later restarts from reloading again.
        if (!mLoginDataInitEd) {
            if (mToken.isNullOrEmpty().not()) {
                mLoginDataInitEd = true
                // The pause drops any queued auto-advance, so the old pager does not move while
                // the new data is fetched.
                mHandler.sendEmptyMessage(ViewPagerHandler.MESSAGE_PAUSE)
                roomId?.let { mHouseViewModel.getHouseRoomDetailByRoomId(it) }

                showMessageDialog()
            }
        }
    }

    override fun initBaseData() {
        mHandler = ViewPagerHandler(this)
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()

        // Goes to page 1 from the video page and to page 0 otherwise, which means always page 0
        // when there is no video. Clearing the handler drops any pending advance, and a new one is
        // queued only when the pager next reports idle.
        mBinding.llcToggle.setOnClickListener {
            if (mMediaType == "视频") {
                mBinding.vpMedia.currentItem = 1
                mHandler.removeCallbacksAndMessages(null)
            } else {
                mBinding.vpMedia.currentItem = 0
                mHandler.removeCallbacksAndMessages(null)
            }
        }

        // Uses the same load path as startup; the message dialog stays until the room data state
        // arrives, and that observer also ends this refresh.
        mBinding.sflRefresh.setOnRefreshListener {
            mHandler.sendEmptyMessage(ViewPagerHandler.MESSAGE_PAUSE)
            roomId?.let { mHouseViewModel.getHouseRoomDetailByRoomId(it) }

            showMessageDialog()
        }

        mBinding.vpMedia.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // Dragging cancels the queued advance so it cannot fight the user. Idle queues the
                // next one, which is also how auto-advance continues after each smooth scroll
                // started by updateViewPagerIndex.
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {

                        mHandler.sendEmptyMessage(ViewPagerHandler.MESSAGE_PAUSE)
                    }

                    ViewPager2.SCROLL_STATE_IDLE -> {
                        mHandler.sendEmptyMessageDelayed(
                            ViewPagerHandler.MESSAGE_UPDATE_IMG,
                            mDelayedTime
                        )
                    }

                    else -> {}
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With a video first, the counter numbers images from 1 out of size-1, e.g. a
                // video plus 4 images on page 2 shows "2/4", and it is hidden on the video page.
                // With no video it shows position+1 of size, e.g. page 0 of 3 shows "1/3".
                if (mHasVideo) {
                    // position indexes mMediaList, which must match the adapter's list; the
                    // success observer resets mHasVideo and the list together.
                    if (mMediaList[position].isVideo) {
                        mMediaType = "视频"
                        mBinding.acivPlay.visibility = View.VISIBLE
                        mBinding.actvVideo.setBackgroundResource(R.drawable.shape_text_blue_round_bg)
                        mBinding.actvVideo.setTextColor(Color.parseColor("#FFFFFF"))
                        mBinding.actvPicture.setBackgroundResource(0)
                        mBinding.actvPicture.setTextColor(Color.parseColor("#333333"))

                        mBinding.actvIndex.visibility = View.GONE
                    } else {
                        mMediaType = "图片"
                        mBinding.acivPlay.visibility = View.GONE
                        mBinding.actvVideo.setBackgroundResource(0)
                        mBinding.actvVideo.setTextColor(Color.parseColor("#333333"))
                        mBinding.actvPicture.setBackgroundResource(R.drawable.shape_text_blue_round_bg)
                        mBinding.actvPicture.setTextColor(Color.parseColor("#FFFFFF"))

                        mBinding.actvIndex.visibility = View.VISIBLE
                        mBinding.actvIndex.text =
                            StringBuilder().append(mBinding.vpMedia.currentItem).append('/')
                                .append(mMediaList.size - 1)
                    }
                } else {
                    mBinding.acivPlay.visibility = View.GONE
                    mBinding.actvVideo.setBackgroundResource(0)
                    mBinding.actvVideo.setTextColor(Color.parseColor("#333333"))
                    mBinding.actvPicture.setBackgroundResource(R.drawable.shape_text_blue_round_bg)
                    mBinding.actvPicture.setTextColor(Color.parseColor("#FFFFFF"))

                    mBinding.actvIndex.visibility = View.VISIBLE
                    mBinding.actvIndex.text =
                        StringBuilder().append(mBinding.vpMedia.currentItem + 1).append('/')
                            .append(mMediaList.size)
                }
            }
        })

        // Without a token, login comes first and the consult is recorded in its callback. With a
        // token, both callbacks given to showDialogSubPrepare lead to the same record, the first
        // one through messageLogin. The result arrives through mAnyDataState, which closes the
        // dialog.
        mBinding.actvQuestion1.setOnClickListener {
            if (mToken.isEmpty()) {
                login("登录买房管家，咨询返现详情", "一键咨询") {
                    showMessageDialog()
                    // A missing estate id or name is sent as an empty string.
                    mHouseViewModel.addVisitRecord(
                        mRoomData?.roomDetail?.estateId ?: "",
                        mRoomData?.roomDetail?.name ?: "",
                        10
                    )
                }
            } else {
                showDialogSubPrepare(
                    R.mipmap.ic_building_normal,
                    "咨询返现详情",
                    "该“返现”为参考金额，可能存在误差，实际金额请询问本站工作人员",
                    "确认", {
                        messageLogin("登录买房管家，咨询返现详情", "一键咨询") {
                            showMessageDialog()
                            mHouseViewModel.addVisitRecord(
                                mRoomData?.roomDetail?.estateId ?: "",
                                mRoomData?.roomDetail?.name ?: "",
                                10
                            )
                        }
                    }) {
                    showMessageDialog()
                    mHouseViewModel.addVisitRecord(
                        mRoomData?.roomDetail?.estateId ?: "",
                        mRoomData?.roomDetail?.name ?: "",
                        10
                    )
                }
            }
        }

        mBinding.actvQuestion2.setOnClickListener {
            // The dialog is not cancelable, so only its OK button dismisses it.
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_dialog_remind) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val actvMessage = v.findViewById<AppCompatTextView>(R.id.actvMessage)
                    val actvOk = v.findViewById<AppCompatTextView>(R.id.actvOk)

                    actvMessage.text = "该价格为参考价格，实际价格以开发商价格为准"

                    actvOk.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }).setMaskColor(getColor(R.color.dialog_mask)).setCancelable(false)
        }

        mBinding.rlCashBackContainer.setOnClickListener {
            // Falls back to a fixed string when no data has loaded yet or the detail has no phone
            // number.
            phoneCall(
                mRoomData?.roomDetail?.phoneNum ?: "tel:4000000000"
            )
        }

        //车
        mBinding.acbFreeCar.setOnClickListener {
            // Both branches open the same route with the room name, which is null until data
            // loads; without a token, navigation waits for the login callback.
            if (mToken.isEmpty()) {
                login("登录买房管家，免费专车看房", "一键登录") {
                    ARouter.getInstance().build("/mine/OderCarActivity")
                        .withString("houseName", mRoomData?.roomDetail?.name)
                        .navigation()
                }
            } else {
                ARouter.getInstance().build("/mine/OderCarActivity")
                    .withString("houseName", mRoomData?.roomDetail?.name)
                    .navigation()
            }
        }

        // Runs for any state, not only success: it ends the refresh and hides the progress dialog.
        // The media flags are reset only on success, with the media list they describe.
        mHouseViewModel.mRoomDataState.observe(this, Observer<ProcessState<*>> { state ->
            if (state == null) return@Observer
            mBinding.sflRefresh.finishRefresh(true)
            dismissMessageDialog()
            when (state.state) {
                ProcessState.State.SUCCESS -> {
                    // A null payload is accepted and shown as empty media and placeholder text,
                    // but a non-null payload of another type throws here.
                    mRoomData = state.data as RoomData?
                    mMediaList.clear()
                    // Defaults to the picture state, and only a nonempty video list switches it to
                    // video.
                    mHasVideo = false
                    mMediaType = "图片"

                    // Only the first video is used. It goes at index 0 and is flagged isVideo,
                    // which onPageSelected reads, and the images follow from index 1.
                    mRoomData?.videos?.let {
                        if (it.isNotEmpty()) {
                            val media = it.first()
                            mHasVideo = true
                            mMediaType = "视频"
                            media.isVideo = true
                            mMediaList.add(media)
                        }
                    }

                    mRoomData?.roomImgs?.let {
                        if (it.isNotEmpty()) {
                            for (media in it) {
                                mMediaList.add(media)
                            }
                        }
                    }

                    // showData builds a new adapter over mMediaList, so the list must be complete
                    // before this call.
                    showData()
                }

                else -> toast(state.msg)
            }
        })

        // Closes the dialog for any result, but only the cash-back consult action shows a success
        // dialog or a failure toast; other action types arriving here are silent.
        mHouseViewModel.mAnyDataState.observe(this, Observer<ProcessState<*>> { state ->
            if (state == null) return@Observer
            dismissMessageDialog()
            when (state.state) {
                ProcessState.State.SUCCESS -> {
                    if (state.actionType == ProcessState.ActionType.QUESTION_CASH_BACK) {
                        showDialogSubSuccess(
                            R.mipmap.ic_collected,
                            "提交成功",
                            "您已成功预约，稍后楼盘管家将联系您了解需求，为您定制专属置业报告。"
                        )
                    }
                }

                ProcessState.State.FAILURE -> {
                    if (state.actionType == ProcessState.ActionType.QUESTION_CASH_BACK) toast(state.msg)
                }

                else -> {

                }
            }
        })

        // The initial load runs after the observers above are registered, so its result is always
        // delivered to them.
        roomId?.let { mHouseViewModel.getHouseRoomDetailByRoomId(it) }
    }

    /**
     * Advances one page and wraps to the start, e.g. with 4 items at index 3 the next index is 4,
     * which is past the last index 3, so it becomes 0. An empty list does nothing. Smooth
     * scrolling lets the pager pass through idle, which queues the next step.
     */
    private fun updateViewPagerIndex() {
        if (mMediaList.size > 0) {
            var item = mBinding.vpMedia.currentItem + 1
            item = if (item > mMediaList.size - 1) 0 else item
            mBinding.vpMedia.setCurrentItem(item, true)
        }
    }

    /**
     * Fills the detail text from the latest room; a null detail falls back to defaults through
     * safe calls and elvis values.
     */
    private fun showData() {
        showViewPagerPic()
        showLabelList(mRoomData?.tags)

        val detail = mRoomData?.roomDetail
        // The cash-back box shows only for houseType 2 with both retAmt and retAmtMax above zero,
        // with null counted as zero, e.g. a retAmt of 0.0 hides it.
        val countVisibility = detail?.houseType == 2 && (detail?.retAmt ?: 0.0) > 0.0 &&
                (detail?.retAmtMax ?: 0.0) > 0.0
        mBinding.rlCashBackContainer.visibility =
            if (countVisibility) View.VISIBLE else View.GONE

        // Without a token the box shows a placeholder instead of the amount. The token is read
        // when data is shown, so the box changes only on the next load, such as the one onRestart
        // triggers.
        if (mToken.isEmpty()) {
            mBinding.rlCashBackContainer.setBackgroundResource(R.mipmap.pic_see_cashback)
            mBinding.actvCashCount.text = "？？？"
        } else {
            mBinding.rlCashBackContainer.setBackgroundResource(R.mipmap.pic_request_service)
            mBinding.actvCashCount.text = Tools.formatDouble(detail?.retAmt)
        }

        // Always shows a min~max pair; how a null value is formatted is left to
        // Tools.formatDouble.
        mBinding.actvTotalPrice.text =
            StringBuilder().append(Tools.formatDouble(detail?.totalPrice)).append('~')
                .append(Tools.formatDouble(detail?.totalPriceMax))

        mBinding.actvPrice.text =
            StringBuilder().append(Tools.formatDouble(detail?.meterPrice)).append('~')
                .append(Tools.formatDouble(detail?.meterPriceMax))

        // Zero or missing counts are left out, e.g. 3 rooms, 2 halls and 0 toilets give "3室2厅",
        // and all zero gives empty text.
        val roomCount = StringBuffer()
        if ((detail?.roomNum ?: 0) > 0) {
            roomCount.append(detail?.roomNum)
            roomCount.append("室")
        }
        if ((detail?.hallNum ?: 0) > 0) {
            roomCount.append(detail?.hallNum)
            roomCount.append("厅")
        }
        if ((detail?.toiletNum ?: 0) > 0) {
            roomCount.append(detail?.toiletNum)
            roomCount.append("卫")
        }
        mBinding.actvRoomCount.text = roomCount

        val formatArea = Tools.formatDouble(detail?.area)
        // A missing or non-positive area shows "待定" instead of the formatted number computed just
        // above.
        if ((detail?.area ?: 0.0) > 0.0) {
            mBinding.actvArea.text = StringBuilder().append("建筑面积：").append(formatArea)
                .append('㎡')
        } else {
            mBinding.actvArea.text = StringBuilder().append("建筑面积：").append("待定")
        }

        val insideArea = Tools.formatDouble(detail?.insideArea)
        if ((detail?.insideArea ?: 0.0) > 0.0) {
            mBinding.actvInsideArea.text =
                StringBuilder().append("套内面积：").append(insideArea).append('㎡')
        } else {
            mBinding.actvInsideArea.text = StringBuilder().append("套内面积：").append("待定")
        }

        val orientation = detail?.orientation
        // An empty or null orientation leaves only the label.
        if (orientation.isNullOrEmpty()) {
            mBinding.actvOrientation.text = StringBuilder().append("户型朝向：")
        } else {
            mBinding.actvOrientation.text = StringBuilder().append("户型朝向：")
                .append(orientation)
        }

        mBinding.actvBelongBuilding.text = StringBuilder().append("所在楼栋：")
            .append(detail?.belongBuilding)

        val desc = detail?.roomDesc
        if (desc.isNullOrEmpty()) {
            mBinding.actvRoomDesc.text = StringBuilder().append("")
        } else {
            mBinding.actvRoomDesc.text = StringBuilder().append(desc)
        }
    }

    /**
     * Creates a fresh adapter on each load instead of updating the old one, then queues the first
     * auto-advance at the end.
     */
    private fun showViewPagerPic() {
        val viewPagerAdapter = MediaViewPagerAdapter(this, mMediaList)
        mBinding.vpMedia.adapter = viewPagerAdapter

        viewPagerAdapter.setOnItemClickListener { _, view, index ->
            if (mRoomData?.videos.isNullOrEmpty()) {
                if (mRoomData?.roomImgs.isNullOrEmpty().not()) {
                    var position = -1
                    val imgList = ArrayList<String>()
                    mRoomData?.roomImgs?.let {
                        for (i in it.indices) {
                            val overspread = it[i].url
                            if (overspread != null) {
                                imgList.add(overspread)
                                if (index == i) {
                                    position = imgList.size - 1
                                }
                            }
                        }

                        XPopup.Builder(this).asImageViewer(
                            view.findViewById(R.id.ivPicture),
                            position,
                            imgList,
                            { popupView, _ ->
                                popupView.updateSrcView(view.findViewById(R.id.ivPicture))
                            }, SmartGlideImageLoader()
                        ).show()
                    }
                }
            } else {
                // With a video at index 0, a tap there opens the player route with its url. Other
                // taps use index - 1 to reach the matching roomImgs entry, then filter urls in the
                // same way.
                if (index <= 0) {
                    ARouter.getInstance().build("/common/PlayerVideoActivity")
                        .withString("url", mRoomData!!.videos!![0].url!!)
                        .navigation(this)
                } else {
                    if (mRoomData?.roomImgs.isNullOrEmpty().not()) {
                        var position = -1
                        val imgList = ArrayList<String>()
                        mRoomData?.roomImgs?.let {
                            for (i in it.indices) {
                                val overspread = it[i].url
                                if (overspread != null) {
                                    imgList.add(overspread)
                                    if (index - 1 == i) {
                                        position = imgList.size - 1
                                    }
                                }
                            }

                            XPopup.Builder(this).asImageViewer(
                                view.findViewById(R.id.ivPicture),
                                position,
                                imgList,
                                { popupView, _ ->
                                    popupView.updateSrcView(view.findViewById(R.id.ivPicture))
                                }, SmartGlideImageLoader()
                            ).show()
                        }
                    }
                }
            }
        }

        // Starts the auto-advance cycle; on refresh and restart, the pause sent before the reload
        // has already removed any advance left from the previous load.
        mHandler.sendEmptyMessageDelayed(ViewPagerHandler.MESSAGE_UPDATE_IMG, mDelayedTime)
    }

    private fun showLabelList(labels: List<Media>?) {
        // Old chips are cleared first, so a null or empty list leaves the area blank; the adapter
        // is replaced only for a nonempty list.
        mBinding.aflLabelList.clearViews()

        labels?.let {
            if (it.isNotEmpty()) {
                mBinding.aflLabelList.adapter = object : FlowAdapter<Media>(it) {
                    override fun getView(position: Int): View {
                        val itemView = LayoutInflater.from(this@RoomDetailActivity)
                            .inflate(R.layout.layout_item_label, null)
                        val accbLabel = itemView.findViewById<AppCompatCheckBox>(R.id.accbLabel)
                        // Disabled so each chip only displays a tag and cannot be toggled.
                        accbLabel.isEnabled = false
                        accbLabel.text = it[position].tagName
                        accbLabel.setBackgroundResource(R.drawable.shape_label_bg2)
                        accbLabel.setTextColor(Color.parseColor("#666666"))
                        return itemView
                    }
                }
            }
        }
    }

    override fun release() {
        super.release()
        // Drops all queued messages so no advance runs against this screen after release.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A main-looper handler that holds the activity only weakly, so delayed messages do not keep
     * the activity alive; if the activity is gone, an update message does nothing.
     */
    private class ViewPagerHandler(activity: RoomDetailActivity) :
        Handler(Looper.getMainLooper()) {
        private val mActivity = WeakReference(activity)

        companion object {
            const val MESSAGE_UPDATE_IMG = 1
            const val MESSAGE_PAUSE = 2
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Moves one page; the next update is queued by the pager's idle callback, not
                // here.
                MESSAGE_UPDATE_IMG -> {
                    mActivity.get()?.updateViewPagerIndex()
                }

                MESSAGE_PAUSE -> {
                    // Removes only pending updates; a new one is queued the next time the pager
                    // becomes idle.
                    this.removeMessages(MESSAGE_UPDATE_IMG)
                }

                else -> {}
            }
        }
    }
}
