package com.gardavia.app.home.ui.activity

import android.view.LayoutInflater
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.common.BaseApplication
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import org.greenrobot.eventbus.EventBus

class HouseDetailActivity : BaseLoginActivity() {

    @JvmField
    var estateId: String? = null

    private var mBaiduMap: BaiduMap? = null

    private lateinit var mBinding: ActivityHouseDetailBinding

    private var mHouseData: HouseData? = null

    private lateinit var mHouseListAdapter: HouseListAdapter

    // Reacts to the results of like, subscription and submission requests
    private fun handleProcessState(state: ProcessState?) {
        if (state == null) {
            return
        }
        // Any pending message dialog is closed for every non-null state, before success or failure
        // is handled.
        dismissMessageDialog()
        when (state.state) {
            ProcessState.State.SUCCESS -> {
                if (state.actionType == ProcessState.ActionType.LIKE) {
                    // state.data carries the house id as its string form; a null data becomes the
                    // text "null" and matches no house.
                    refreshLikeStatus(state.data.toString(), true)
                } else if (state.actionType == ProcessState.ActionType.UNLIKE) {
                    refreshLikeStatus(state.data.toString(), false)
                } else if (state.actionType == ProcessState.ActionType.PRICE_CHANGE_SUBSCRIPTION_ON) {
                    // Setting the follow flag before redrawing makes showPriceChange render the
                    // subscribed state; null below means not subscribed.
                    mHouseData?.houseInfoDetail?.changeFollowStatus = 1
                    showPriceChange()
                    showDialogSubSuccess(
                        R.mipmap.ic_price_checked,
                        "订阅成功",
                        "您已用手机号${BaseApplication.mUser?.showPhone()}订阅了变价通知服务，变价更新通过短信或者推送第一时间通知您！"
                    )
                } else if (state.actionType == ProcessState.ActionType.PRICE_CHANGE_SUBSCRIPTION_OFF) {
                    mHouseData?.houseInfoDetail?.changeFollowStatus = null
                    showPriceChange()
                    toast("取消订阅成功")
                } else if (state.actionType == ProcessState.ActionType.OPEN_SUBSCRIPTION_ON) {
                    // Same pattern as the price subscription: the flag is set to 1 or null first,
                    // then the sale reminder is redrawn from it.
                    mHouseData?.houseInfoDetail?.openFollowStatus = 1
                    showStartSaleRemind()
                    showDialogSubSuccess(
                        R.mipmap.ic_building_checked,
                        "订阅成功",
                        "您已用手机号${BaseApplication.mUser?.showPhone()}订阅了变价通知服务，变价更新通过短信或者推送 第一时间通知您！"
                    )
                } else if (state.actionType == ProcessState.ActionType.OPEN_SUBSCRIPTION_OFF) {
                    mHouseData?.houseInfoDetail?.openFollowStatus = null
                    showStartSaleRemind()
                    toast("取消订阅成功")
                } else if (state.actionType == ProcessState.ActionType.HOUSE_DYNAMIC_SUBSCRIPTION_ON) {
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
            ProcessState.State.FAILURE -> {
                when (state.actionType) {
                    // A failure without an action type, or one outside the listed request types,
                    // shows nothing to the user.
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
                        // Only these request types surface the server message as a toast on
                        // failure.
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

    private fun refreshLikeStatus(houseId: String?, isLike: Boolean) {
        // The like change is posted before any local update so other screens holding the same
        // house can sync, whether or not it belongs to this page.
        EventBus.getDefault().post(LikeEvent(houseId, isLike))
        // The id from the request result decides the target: a match with estateId updates this
        // page's like button, any other id is looked up in the recommended-house list instead.
        if (houseId == estateId) {
            if (isLike) {
                // Only whether id is null or not appears to drive the liked state here, so 0 marks
                // liked and null marks not liked; the same convention is applied to list items
                // below.
                mHouseData?.houseInfoDetail?.id = 0
                mBinding.acivLike.setBackgroundResource(R.mipmap.ic_like_checked)
                showDialogSubSuccess(R.mipmap.ic_collected, "收藏成功", "持续关注楼盘，买房时机不容错过！")
            } else {
                mHouseData?.houseInfoDetail?.id = null
                mBinding.acivLike.setBackgroundResource(R.mipmap.ic_like_unchecked)
            }
        } else {
            if (!mHouseListAdapter.data.isNullOrEmpty()) {
                for (i in 0 until mHouseListAdapter.data.size) {
                    // The loop does not stop at the first match, so every list row with this
                    // estateId is updated and redrawn.
                    if (mHouseListAdapter.data[i].estateId == houseId) {
                        if (isLike) {
                            mHouseListAdapter.data[i].id = 0
                        } else {
                            mHouseListAdapter.data[i].id = null
                        }
                        mHouseListAdapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    // 显示地址
    private fun showHoseMap() {
        // 创建InfoWindow展示的view
        val view =
            LayoutInflater.from(applicationContext).inflate(R.layout.map_infowindow_metro, null)
        // The inflated layout is expected to contain a TextView with id name for the house title.
        val nameView = view.findViewById<TextView>(R.id.name)
        nameView.text = mHouseData?.houseInfoDetail?.name

        // A point is built only when both latitude and longitude are present; otherwise pt stays
        // null and is still passed on to the info window and the map camera.
        val pt = mHouseData?.houseInfoDetail?.latitude?.let { latitude ->
            mHouseData?.houseInfoDetail?.longitude?.let { longitude ->
                LatLng(latitude.toDouble(), longitude.toDouble())
            }
        }
        //创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        val mInfoWindow = InfoWindow(view, pt, 0)
        //显示InfoWindow
        mBaiduMap?.showInfoWindow(mInfoWindow)

        // The camera moves to the house at zoom level 14 after the info window is shown.
        mBaiduMap?.animateMapStatus(
            MapStatusUpdateFactory
                .newLatLngZoom(pt, 14f)
        )
    }

}
