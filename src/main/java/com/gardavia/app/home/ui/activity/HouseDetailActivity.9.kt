package com.gardavia.app.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.common.model.bean.Consultant
import com.gardavia.common.model.bean.Media
import com.gardavia.common.tools.log.Log
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.view.CustomImageViewerPopup
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class HouseDetailActivity : BaseLoginActivity() {

    /**
     *viewBinding
     */
    private lateinit var mBinding: ActivityHouseDetailBinding

    // 视频、图集标签列表数据
    private var mMediaList: MutableList<Media> = mutableListOf()

    // 推荐顾问接口返回数据
    private var mConsultantList: List<Consultant>? = null

    // 自动轮播handler
    private lateinit var mHandler: ViewPagerHandler

    // 自动轮播timer
    private var mPageTimer: Timer? = null
    private var mDialogTimer: Timer? = null

    // 经纪人汇总信息页码
    private var mConsultantPage: Int = -1
    var mViewerPopup: CustomImageViewerPopup? = null
    private var mDialogTimeCount: Int = 0

    /**
     * 下一页经纪人汇总信息
     */
    private fun nextPage() {
        if (mConsultantList?.isNotEmpty() == true) {
            // The page starts at -1, so the first call shows item 0. After the last item it wraps
            // back to 0; for example, with 3 consultants the order is 0, 1, 2, 0.
            if (++mConsultantPage > mConsultantList!!.size - 1) {
                mConsultantPage = 0
            }
            val consultant = mConsultantList!![mConsultantPage]
            mBinding.vsConsultant.setInAnimation(this, R.anim.slide_in_right)
            mBinding.vsConsultant.setOutAnimation(this, R.anim.slide_out_left)

            // The views are filled in on the ViewSwitcher's hidden next view before showNext, so
            // the slide animation brings in the new consultant.
            val consultantAvatar =
                mBinding.vsConsultant.nextView.findViewById<CircleImageView>(R.id.civFace)
            val consultantName =
                mBinding.vsConsultant.nextView.findViewById<AppCompatTextView>(R.id.actvName)
            val serverInfo =
                mBinding.vsConsultant.nextView.findViewById<AppCompatTextView>(R.id.actvServerInfo)
            val options =
                RequestOptions().placeholder(R.mipmap.ic_logo)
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
        if (mMediaList.size > 0) {
            // Advances the pager one page and wraps to 0 after the last media item; for example,
            // with 4 items the order is 0, 1, 2, 3, 0. Nothing happens while the list is empty.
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
        val dialog = CustomDialog.show(
            object : OnBindView<CustomDialog>(R.layout.layout_dialog_appointment) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val acbOk = v.findViewById<AppCompatButton>(R.id.acbOk)
                    acbOk.text = "我知道了（5）"
                    // Pressing OK stops the countdown so no later tick touches the dismissed
                    // dialog.
                    acbOk.setOnClickListener { _ ->
                        mDialogTimer?.let {
                            it.cancel()
                        }
                        dialog.dismiss()
                    }
                }
            }).setMaskColor(getColor(R.color.dialog_mask))
        // The dialog can't be cancelled, so it closes only through the OK button or the countdown
        // reaching zero.
        dialog.setCancelable(false)
        mDialogTimeCount = 5
        // 开启定时器
        mDialogTimer?.let {
            // Cancels any countdown still running from an earlier dialog, so two timers never
            // decrement the same shared count.
            it.cancel()
        }
        mDialogTimer = Timer("专属顾问计时器")
        mDialogTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread once a second, starting one second after
                // scheduling. With the count starting at 5, the button shows 4, 3, 2, 1 and the
                // dialog is dismissed on the fifth tick.
                mDialogTimeCount--
                if (mDialogTimeCount <= 0) {
                    dialog.dismiss()
                } else {
                    // Timer threads have no main looper, so this branch is normally skipped.
                    // Button text is changed only on the main thread, by posting to a main-looper
                    // Handler.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        val acbOk =
                            dialog.customView.findViewById<AppCompatButton>(R.id.acbOk)
                        acbOk.text = "我知道了（${mDialogTimeCount}）"
                    } else {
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

    override fun release() {
        super.release()
        // Clears pending carousel messages and cancels both timers, so no callback reaches this
        // activity after it is released.
        mHandler.removeCallbacksAndMessages(null)
        mPageTimer?.cancel()
        mDialogTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The map view's lifecycle is forwarded from the activity's onResume, onPause and
        // onDestroy.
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
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Request code 1 returns the image index to reopen the viewer popup at. It
                // defaults to 0 when no data or extra is present.
                1 -> {
                    var position = 0
                    if (data != null) {
                        position = data.getIntExtra("index", 0)
                    }
                    mViewerPopup?.setPageIndex(position)
                }
            }
        } else {
            // Any result other than OK shows the returned error message only if it is non-empty.
            // The failure is logged either way.
            if (data != null) {
                val errorMsg = data.getStringExtra("errorMsg")
                if (errorMsg != null && "" != errorMsg) {
                    toast(errorMsg, this)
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
     * Holds the activity through a WeakReference so queued messages don't keep a finished activity
     * alive.
     */
    private class ViewPagerHandler(activity: HouseDetailActivity) :
        Handler(Looper.getMainLooper()) {
        private val mActivity: WeakReference<HouseDetailActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MESSAGE_UPDATE_IMG -> if (mActivity.get() != null) {
                    mActivity.get()?.updateViewPagerIndex()
                }
                // MESSAGE_PAUSE removes only the pending page-advance messages and does not stop
                // whatever sends them.
                MESSAGE_PAUSE -> removeMessages(MESSAGE_UPDATE_IMG)
                else -> {}
            }
        }

        companion object {
            const val MESSAGE_UPDATE_IMG = 1
            const val MESSAGE_PAUSE = 2
        }
    }
}
