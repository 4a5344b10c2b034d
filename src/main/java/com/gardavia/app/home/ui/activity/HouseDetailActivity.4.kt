package com.gardavia.app.home.ui.activity

import android.view.View
import com.gardavia.app.home.R
import com.gardavia.app.home.databinding.ActivityHouseDetailBinding
import com.gardavia.common.BaseApplication
import com.gardavia.common.model.bean.Consultant
import com.gardavia.common.model.bean.Media
import com.gardavia.common.model.bean.Room
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.model.bean.local.PageConsultantDataList
import com.gardavia.common.model.bean.local.PageHouseDataList
import com.gardavia.common.model.bean.local.PageHouseDynamicDataList
import com.gardavia.common.model.bean.local.PageHouseQADataList
import com.gardavia.common.model.bean.local.PageRoomDataList
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel

/**
 * Each action button follows one pattern: require login, then show a confirm dialog whose confirm
 * and cancel callbacks belong to that action. The top and bottom sign-up buttons have separate
 * callback sets.
 */
class HouseDetailActivity : BaseLoginActivity() {

    private lateinit var mBinding: ActivityHouseDetailBinding

    private lateinit var mHouseViewModel: HouseViewModel

    /**
     * Holds the last successful detail load. Click handlers read the phone number from it, so it
     * may be null before the first success.
     */
    private var mHouseData: HouseData? = null

    private var mHasVideo = false
    private var mMediaList: MutableList<Media> = ArrayList()
    private var mMediaType = "视频"

    private var mConsultantList: List<Consultant>? = null

    private fun onBookViewingClick(view: View) {
        // An empty token means not logged in. The login prompt's callback opens the same dialog
        // that the logged-in branch opens directly.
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
                    ::onBookViewingConfirmCallback,
                    ::onBookViewingCancelCallback)
        }
    }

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
                    ::onSignUpConfirmCallback,
                    ::onSignUpCancelCallback)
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
                    ::onConsultFirstPayConfirmCallback,
                    ::onConsultFirstPayCancelCallback)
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
                    ::onConsultReturnDetailConfirmCallback,
                    ::onConsultReturnDetailCancelCallback)
        }
    }

    private fun onMoreExpandClick(view: View) {
        // The label text itself is the expanded/collapsed state. Changing either string here
        // without changing the other breaks the toggle.
        if (mBinding.actvMoreExpand.text == "点击收起") {
            mBinding.actvMoreExpand.text = "点击展开"
            mBinding.llcMoreDetail.visibility = View.GONE
        } else {
            mBinding.actvMoreExpand.text = "点击收起"
            mBinding.llcMoreDetail.visibility = View.VISIBLE
        }
    }

    private fun onCallAgentClick(view: View) {
        // When the detail or its phone number is missing, a fixed "tel:" URI is dialled instead.
        phoneCall(mHouseData?.houseInfoDetail?.phoneNum ?: "tel:4000000000")
    }

    private fun onCallAgentBottomClick(view: View) {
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
                    ::onSignUpBottomConfirmCallback,
                    ::onSignUpBottomCancelCallback)
        }
    }

    /**
     * Called after login succeeds; it must show the same dialog as the logged-in path of
     * onBookViewingClick.
     */
    private fun onBookViewingLoginCallback() {
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "预约看房",
                "免费专车接送，全城好房一趟看完！",
                "确认",
                ::onBookViewingConfirmCallback,
                ::onBookViewingCancelCallback)
    }

    private fun onBookViewingConfirmCallback() {
    }

    private fun onBookViewingCancelCallback() {
    }

    private fun onSignUpLoginCallback() {
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "报名线上活动",
                "您将报名领取线上渠道专项优惠券！",
                "确认",
                ::onSignUpConfirmCallback,
                ::onSignUpCancelCallback)
    }

    private fun onSignUpConfirmCallback() {
    }

    private fun onSignUpCancelCallback() {
    }

    private fun onSignUpBottomLoginCallback() {
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "报名线上活动",
                "您将报名领取线上渠道专项优惠券！",
                "确认",
                ::onSignUpBottomConfirmCallback,
                ::onSignUpBottomCancelCallback)
    }

    private fun onSignUpBottomConfirmCallback() {
    }

    private fun onSignUpBottomCancelCallback() {
    }

    private fun onConsultFirstPayLoginCallback() {
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "咨询首付和资质",
                "楼盘管家，深度解答！",
                "确认",
                ::onConsultFirstPayConfirmCallback,
                ::onConsultFirstPayCancelCallback)
    }

    private fun onConsultFirstPayConfirmCallback() {
    }

    private fun onConsultFirstPayCancelCallback() {
    }

    private fun onConsultReturnDetailLoginCallback() {
        showDialogSubPrepare(
                R.mipmap.ic_building_normal,
                "咨询返现详情",
                "楼盘管家，深度解答！",
                "确认",
                ::onConsultReturnDetailConfirmCallback,
                ::onConsultReturnDetailCancelCallback)
    }

    private fun onConsultReturnDetailConfirmCallback() {
    }

    private fun onConsultReturnDetailCancelCallback() {
    }

    private fun onHouseDetailState(processState: ProcessState?) {
        // A null state is ignored and leaves the refresh indicator and dialog as they are.
        if (processState == null) return
        // The refresh indicator and message dialog are closed for both success and failure, so
        // neither stays open after a failed load.
        mBinding.sflRefresh.finishRefresh(true)
        dismissMessageDialog()
        mHasVideo = false
        mMediaType = "图片"
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                // Every state resets the media flags before the branch, so a failed reload shows
                // no video; they become "视频" only once a video entry is found below.
                mHouseData = processState.data as HouseData?
                mMediaList.clear()
                // Only the first video is shown
                mHouseData?.videos?.let { list ->
                    for (media in list) {
                        media.isVideo = true
                        mHasVideo = true
                        mMediaType = "视频"
                        mMediaList.add(media)
                        break
                    }
                }
                // Images from every album are flattened in album order after the optional video.
                // Albums with a null houseInfoImgs list are skipped.
                mHouseData?.imgList?.let { list ->
                    for (album in list) {
                        album.houseInfoImgs?.let { houseInfoImgs ->
                            for (media in houseInfoImgs) {
                                mMediaList.add(media)
                            }
                        }
                    }
                }
                // Runs on every successful detail load, including pull-to-refresh, so nearby
                // listings are fetched again each time. A missing coordinate falls back to 0.0
                // rather than skipping the call.
                mHouseViewModel.getAroundMatchHouse(mHouseData?.houseInfoDetail?.longitude
                        ?: 0.0, mHouseData?.houseInfoDetail?.latitude
                        ?: 0.0, BaseApplication.mUser?.id, pageSize = 3)
                // showData runs after mMediaList and mMediaType are filled, so it sees the media
                // of this load.
                showData()
                showHoseMap()
            }
            else -> {
                // Non-success states keep the previous mHouseData and only show the message.
                // mMediaList is cleared only on success, so earlier media remains after a failure.
                toast(processState.msg)
            }
        }
    }

    /**
     * Any non-success room state is ignored. On success a missing list is passed on as an empty
     * list, so the room section is cleared rather than left stale.
     */
    private fun onRoomListState(processState: ProcessState?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                val pageRoomDataList = processState.data as PageRoomDataList?
                showRoomList(pageRoomDataList?.list ?: ArrayList<Room>())
            }
            else -> {
            }
        }
    }

    /**
     * Unlike rooms, a missing list is passed on as null here and in the dynamic and nearby-listing
     * handlers.
     */
    private fun onHouseQAState(processState: ProcessState?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                val pageHouseQADataList = processState.data as PageHouseQADataList?
                showHouseQAList(pageHouseQADataList?.list)
            }
            else -> {
            }
        }
    }

    private fun onHouseDynamicState(processState: ProcessState?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                val pageHouseDynamicDataList = processState.data as PageHouseDynamicDataList?
                showHouseDynamicList(pageHouseDynamicDataList?.list)
            }
            else -> {
            }
        }
    }

    private fun onAroundHouseState(processState: ProcessState?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                val pageHouseDataList = processState.data as PageHouseDataList?
                showAroundHouseList(pageHouseDataList?.list)
            }
            else -> {
            }
        }
    }

    /**
     * Only a successful state updates mConsultantList; on other states the previous consultants
     * stay shown.
     */
    private fun onConsultantState(processState: ProcessState?) {
        if (processState == null) return
        when (processState.state) {
            ProcessState.State.SUCCESS -> {
                val pageConsultantDataList = processState.data as PageConsultantDataList?
                mConsultantList = pageConsultantDataList?.list
                showConsultant()
            }
            else -> {
            }
        }
    }
}
