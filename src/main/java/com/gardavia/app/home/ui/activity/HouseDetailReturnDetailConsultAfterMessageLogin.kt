package com.gardavia.app.home.ui.activity

/**
 * Callback given to messageLogin by HouseDetailReturnDetailConsultMessageLogin; the dialog shows
 * before estateId!! can throw.
 */
class HouseDetailReturnDetailConsultAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        // Code 10, shared with the other HouseDetailReturnDetailConsult listeners. Throws if estateId is null and falls back to an empty
        // name.
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 10)
    }
}
