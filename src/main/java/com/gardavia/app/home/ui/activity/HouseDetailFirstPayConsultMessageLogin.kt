package com.gardavia.app.home.ui.activity

class HouseDetailFirstPayConsultMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // The dialog, name lookup and visit record sit inside the callback handed to messageLogin,
        // not in invoke itself.
        activity.messageLogin("登录买房管家，咨询首付和资质", "一键咨询") {
            activity.showMessageDialog()
            // Throws if estateId is null. Code 7 matches the other HouseDetailFirstPayConsult listeners.
            activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 7)
        }
    }
}
