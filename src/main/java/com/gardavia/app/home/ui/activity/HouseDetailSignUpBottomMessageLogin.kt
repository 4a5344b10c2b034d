package com.gardavia.app.home.ui.activity

class HouseDetailSignUpBottomMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // The prompt text and button match HouseDetailSignUpMessageLogin. The work runs only inside
        // messageLogin's callback.
        activity.messageLogin("登录买房管家，报名线上活动", "一键报名") {
            activity.showMessageDialog()
            // Throws if estateId is null. Code 12 matches the other HouseDetailSignUpBottom listeners.
            activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 12)
        }
    }
}
