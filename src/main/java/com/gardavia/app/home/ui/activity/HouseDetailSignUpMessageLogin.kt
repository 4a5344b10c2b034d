package com.gardavia.app.home.ui.activity

class HouseDetailSignUpMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // The record is made only from the callback handed to messageLogin, never directly by
        // invoke.
        activity.messageLogin("登录买房管家，报名线上活动", "一键报名") {
            activity.showMessageDialog()
            // Throws if estateId is null. Code 12 matches the other HouseDetailSignUp listeners.
            activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 12)
        }
    }
}
