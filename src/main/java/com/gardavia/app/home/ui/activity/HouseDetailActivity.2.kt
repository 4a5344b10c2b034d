package com.gardavia.app.home.ui.activity

import android.view.View
import android.widget.RadioGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.MessageDialog
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.app.home.ui.adapter.PeripheralSupportAdapter
import com.gardavia.common.model.bean.PeripheralTypeVal
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel

class HouseDetailActivity : BaseLoginActivity() {

    @JvmField
    var estateId: String? = null

    // 楼盘详情数据
    private var mHouseData: HouseData? = null

    // ViewModel
    private lateinit var mHouseViewModel: HouseViewModel

    // ViewBinding
    private lateinit var mBinding: ActivityHouseDetailBinding

    // Adapter
    private lateinit var mAdapter: PeripheralSupportAdapter

    /**
     * 地图位置点击
     */
    private fun onPeripheralMapClick(it: View) {
        // Navigation happens only when both coordinates are present, which is what makes the !!
        // reads below safe; otherwise the click does nothing.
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

    private fun onHouseQaClick(it: View) {
        ARouter.getInstance()
                .build("/mine/HouseQAActivity")
                .withString("estateId", estateId)
                // 标识从楼盘详情页面访问问答列表页面
                .withString("from", "1")
                .withString("houseName", mHouseData?.houseInfoDetail?.name)
                .navigation()
    }

    private fun onQuestionClick(it: View) {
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
    private fun onPeripheralTypeChecked(group: RadioGroup, i: Int) {
        // The type codes are not consecutive (1, 2, 4, 5, 7). Any other checked id returns early
        // and sends no request.
        val type = when (i) {
            R.id.acrbMetra -> 1
            R.id.acrbBus -> 2
            R.id.acrbSchool -> 4
            R.id.acrbHospital -> 5
            R.id.acrbStore -> 7
            else -> return
        }
        // Without an estateId no peripheral query is made.
        estateId?.run {
            mHouseViewModel.getMapPeripheralSupport(this, type)
        }
    }

    /**
     * 周边配套
     */
    private fun onSurroundStateChanged(state: ProcessState?) {
        state ?: return
        when (state.state) {
            ProcessState.State.SUCCESS -> {
                // The unchecked cast assumes a SUCCESS state carries a List<PeripheralTypeVal>; a
                // null payload leaves the current adapter and list unchanged.
                val data = state.data as List<PeripheralTypeVal>? ?: return
                // 对列表长度进行截取 只显示列表前两行
                val finalData = if (data.size > 2) {
                    val arrayList: ArrayList<PeripheralTypeVal> = arrayListOf()
                    arrayList.addAll(listOf(data[0]))
                    arrayList.addAll(listOf(data[1]))
                    arrayList
                } else {
                    data
                }
                // A fresh adapter is built for every successful result rather than updating the
                // old one, so each type switch replaces the whole list.
                mAdapter = PeripheralSupportAdapter(finalData)
                mBinding.rvSurroundList.adapter = mAdapter
            }

            else -> {
            }
        }
    }

    /**
     * 咨询
     */
    private fun onConsultClick(it: View) {
        // An empty token means the user is not logged in; the callback passed to login is meant to
        // resume the consult action after login.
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
                    consultConfirmCallback(),
                    consultCancelCallback()
            )
        }
    }

    /**
     * 收藏
     */
    private fun onCollectClick(it: View) {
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
                showDialogSubPrepare(
                        R.mipmap.ic_collected,
                        "楼盘收藏通知",
                        "持续关注楼盘，买房时机不容错过",
                        "收藏",
                        collectConfirmCallback(),
                        collectCancelCallback()
                )
            } else {
                showMessageDialog()
                // This assumes estateId was set before the click; if it is null, the !! throws.
                mHouseViewModel.delUserCollect(estateId!!)
            }
        }
    }

    /**
     * 订阅变价
     */
    private fun onFollowClick(it: View) {
        if (mToken.isEmpty()) {
            // 未登录需要登录
            login(
                    "登录买房管家，订阅变价通知",
                    "一键订阅",
                    followLoginCallback()
            )
        } else {
            // 已登录
            val unsubscribed = mHouseData?.houseInfoDetail?.changeFollowStatus == 1
            if (unsubscribed) {
                // 取消订阅
                val messageDialog = MessageDialog.show(
                        "取消订阅",
                        "取消订阅将无法收到更新通知",
                        "确定",
                        "取消"
                )
                // The cancel request is sent only from the OK button, and the handler returns
                // false from the OK callback.
                messageDialog.setOkButton { _, _ ->
                    showMessageDialog()
                    // The second argument 1 is passed unchanged to cancelUserFollow, together with
                    // the estateId that the !! requires.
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
                        followSubscribeCallback(),
                        followCancelCallback()
                )
            }
        }
    }

    /**
     * 房间列表
     */
    private fun onRoomListClick(it: View) {
        // Room types are shown only to logged-in users; otherwise login is requested first with
        // roomLoginCallback.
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
}
