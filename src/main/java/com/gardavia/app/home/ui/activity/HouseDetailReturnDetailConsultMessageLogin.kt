package com.gardavia.app.home.ui.activity

class HouseDetailReturnDetailConsultMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // All the work runs in the callback given to messageLogin, so nothing is recorded by
        // invoke directly.
        activity.messageLogin("登录买房管家，咨询返现金额", "一键咨询") {
            activity.showMessageDialog()
            // Throws if estateId is null. Code 10 matches the other HouseDetailReturnDetailConsult listeners.
            activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 10)
        }
    }
}
