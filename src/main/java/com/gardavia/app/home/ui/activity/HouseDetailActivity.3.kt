package com.gardavia.app.home.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.common.BaseApplication
import com.gardavia.common.constant.RoutePath
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.gardavia.common.viewmodel.user.UserViewModel
import java.lang.ref.WeakReference

@Route(path = RoutePath.Home.HOUSE_DETAIL_ACTIVITY)
class HouseDetailActivity : BaseLoginActivity() {

    @JvmField
    @Autowired(name = "estateId")
    var estateId: String? = null

    @JvmField
    @Autowired(name = "hasCollect")
    var hasCollect: Boolean = false

    private lateinit var mBinding: ActivityHouseDetailBinding

    private lateinit var mHouseViewModel: HouseViewModel
    private lateinit var mUserViewModel: UserViewModel

    /**
     * Created before initListener is used, since the pager tab and refresh listeners call it
     * without a check.
     */
    private lateinit var mHandler: ViewPagerHandler

    private var mHasVideo = false

    /**
     * Compared against the same literal in the tab listener to decide which pager item to show.
     */
    private var mMediaType = "视频"

    var mHouseData: HouseData? = null

    /**
     * //监听
     */
    private fun initListener() {
        // 返回
        mBinding.clTopMain.setOnClickBackListener { finish() }

        // 收藏 点赞
        mBinding.clTopMain.setOnCollectListener {
            // Without a token, the same action runs as the login callback. The early return keeps
            // it from running twice.
            if (mToken.isEmpty()) {
                login("登录买房管家，收藏心仪房源", "一键登录", loginAction = {
                    execute()
                })
                return@setOnCollectListener
            }

            execute()
        }

        // 预定
        mBinding.actvBooking.setOnClickListener {
            reserveMakePreparationForHouse()
        }

        // 预约专车
        mBinding.acfbOderCar.setOnClickListener {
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

        // 头像： 跳转经纪人主页
        mBinding.civAgent.setOnClickListener {
            if (mToken.isEmpty()) {
                login("登录买房管家，了解经纪人信息", "一键登录", loginAction = {
                    ARouter.getInstance()
                        .build(RoutePath.Mine.AGENT_INFO_ACTIVITY)
                        .withParcelable("info", mHouseData?.agent)
                        .navigation()
                })
                return@setOnClickListener
            }

            ARouter.getInstance()
                .build(RoutePath.Mine.AGENT_INFO_ACTIVITY)
                .withParcelable("info", mHouseData?.agent)
                .navigation()
        }

        // 咨询 -> 跳转聊天页
        mBinding.civTalk.setOnClickListener {
            if (mToken.isEmpty()) {
                login("登录买房管家，咨询探讨房源", "一键咨询", loginAction = {
                    ARouter.getInstance()
                        .build(RoutePath.Mine.CHAT_ACTIVITY)
                        .withString("customerId", mHouseData?.agent?.userId)
                        .withString("customerRegionId", mHouseData?.agent?.regionId)
                        .withString("customerName", mHouseData?.agent?.nickName)
                        .withString("customerPic", mHouseData?.agent?.userPic)
                        .withString("estateId", estateId)
                        .navigation()
                })
                return@setOnClickListener
            }

            // Unlike the login path above, this call passes only customerId and estateId. The
            // name, region and picture extras are not sent.
            ARouter.getInstance()
                .build(RoutePath.Mine.CHAT_ACTIVITY)
                .withString("customerId", mHouseData?.agent?.userId)
                .withString("estateId", estateId)
                .navigation()
        }

        // 视频 全景切换
        mBinding.clHouseFunction.setOnTabItemClickListener {
            // Switching only applies when a video exists. Tapping jumps straight to item 1 or item
            // 0 and clears pending handler messages, so the user's choice is not overwritten by
            // the next timed advance.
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


        mBinding.srlMain.setOnRefreshListener {
            // Stops the auto-advance before the page reloads, so the pager does not scroll while
            // new data arrives.
            mHandler.sendEmptyMessage(2)

            showMessageDialog()

            // With no estateId, the refresh only stops auto-advance and shows the dialog. No
            // request is issued.
            estateId?.let {
                mHouseViewModel.getHouseInfoDetailById(it, BaseApplication.mUser?.id)
                mHouseViewModel.getHouseRoomListByHouseId(it, null, pageSize = 3)
                mHouseViewModel.getHouseQAByEstateId(pageSize = 2, estateId = it)
                mHouseViewModel.getHouseDynamicByEstateId(it, pageSize = 2)
                mUserViewModel.getAgentByEstateId(it, pageSize = 3)
            }
        }

        // 房源信息
        // 订阅
        mBinding.cbHouseInfoFourFollow.setOnClickListener {
            if (mToken.isEmpty()) {
                login("登录买房管家，订阅开盘通知", "一键订阅", loginAction = {
                    execute()
                })
                return@setOnClickListener
            }

            // A status of 1 means the user already follows opening notices. The tap then offers to
            // cancel instead of subscribing again. Both paths use follow type 2.
            if (mHouseData?.houseInfoDetail?.openFollowStatus == 1) {
                MessageDialog.show("取消订阅", "取消订阅将无法收到更新通知", "确定", "取消")
                    .setOkButton { _, _ ->
                        showMessageDialog()
                        // estateId is forced non-null here, so opening this screen without it
                        // makes the confirm button throw.
                        mHouseViewModel.cancelUserFollow(estateId!!, 2)
                        // Returning false from the OK callback leaves dismissal to the dialog's
                        // default behaviour.
                        false
                    }
            } else {
                showDialogSubPrepare(
                    R.mipmap.ic_building_normal,
                    "订阅楼盘通知",
                    "开盘时间及时了解，买房时机不错过！", "订阅",
                    secondAction = {
                        showMessageDialog()
                        mHouseViewModel.userFollow(
                            estateId = estateId!!,
                            userId = BaseApplication.mUser?.id!!,
                            interestedOrFollow = 2
                        )
                    },
                    thirdAction = {
                        false
                    })
            }
        }

        // 户型
        mBinding.clHouseInfoOneRoom.setOnClickListener {
            ARouter.getInstance()
                .build(RoutePath.Home.MORE_HOUSE_ROOM_ACTIVITY)
                .withString("estateId", estateId)
                .navigation()
        }

        mBinding.clHouseInfoTwo.setOnClickListener {
            // The notice is not cancelable, so it can only be closed through actvOk.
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
        mBinding.clHouseInfoFiveGotoAll.setOnClickListener {
            if (mToken.isEmpty()) {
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
        mBinding.cbHouseInfoFiveFollow.setOnClickListener {
            if (mToken.isEmpty()) {
                login("登录买房管家，订阅实时动态", "一键登录", loginAction = {
                    execute()
                })
                return@setOnClickListener
            }

            showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "订阅实时动态",
                "及时了解楼盘动态，买房时机不错过！", "确认",
                secondAction = {
                    showMessageDialog()
                    mHouseViewModel.userFollow(
                        estateId = estateId!!,
                        userId = BaseApplication.mUser?.id!!,
                        interestedOrFollow = 2
                    )
                },
                thirdAction = {
                    false
                })
        }

        // 户型情况
        mBinding.acrgRoomCondition.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.acrbOneRoom -> {
                    // The second argument is the room count, from 1 to 5. Each tab reloads at most
                    // 3 layouts. The refresh path passes null to load without that filter.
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
        mBinding.clHouseInfoSixLeftSourceGoto.setOnClickListener {
            if (mToken.isEmpty()) {
                login("登录买房管家，咨询剩余房源", "一键咨询", loginAction = {
                    execute()
                })
                return@setOnClickListener
            }

            showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "咨询剩余房源",
                "专业楼盘管家，深度解答！", "确认",
                secondAction = {
                    execute()
                },
                thirdAction = {
                    false
                })
        }

        // 预约看房
        mBinding.clHouseInfoMoreIAppointment.setOnClickListener {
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

        // 楼盘问答
        mBinding.clHouseInfoSevenGotoAll.setOnClickListener {
            // No login check here. mHouseData may still be null if details have not loaded yet.
            ARouter.getInstance()
                .build(RoutePath.Question.MORE_QUESTION_ACTIVITY)
                .withParcelable("houseData", mHouseData)
                .navigation()
        }
    }

    /**
     * Bound to the main looper so handleMessage can change the ViewPager directly. Being a static
     * nested class, it never keeps the activity alive on its own.
     */
    private class ViewPagerHandler(activity: HouseDetailActivity) : Handler(Looper.getMainLooper()) {

        private val wrActivity: WeakReference<HouseDetailActivity> = WeakReference(activity)

        /**
         * Auto-advance loop for the media pager. Message 1 moves one page forward and posts itself
         * again after 2500 ms. Message 3 only starts that loop, and message 2 stops it by clearing
         * every pending message. The activity is held through a WeakReference, so a message that
         * outlives the activity returns without touching views.
         */
        override fun handleMessage(msg: Message?) {
            // The activity may already be collected while delayed messages are still queued. Bail
            // out instead of reaching into a dead binding.
            val activity = wrActivity.get() ?: return
            when (msg?.what) {
                1 -> {
                    activity.mBinding.vpMedia.currentItem =
                        activity.mBinding.vpMedia.currentItem + 1
                    // Only message 1 re-posts itself, so the advance repeats every 2.5 s until a 2
                    // arrives or the queue is cleared. For example, three ticks move the pager
                    // from item 0 to item 3.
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
