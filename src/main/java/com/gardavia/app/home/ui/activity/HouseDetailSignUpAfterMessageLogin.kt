package com.gardavia.app.home.ui.activity

/**
 * Callback given to messageLogin by HouseDetailSignUpMessageLogin; the dialog shows before
 * estateId!! can throw.
 */
class HouseDetailSignUpAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        // Code 12, shared with the other HouseDetailSignUp listeners. Throws if estateId is null and falls back to an empty
        // name.
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 12)
    }
}
