package com.gardavia.app.home.ui.activity

/**
 * Bottom variant of the sign-up listener; its request is identical to HouseDetailSignUpAfterLogin.
 */
class HouseDetailSignUpBottomAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        // Sends the same code 12 as the HouseDetailSignUp listeners. Throws if estateId is null, with an empty name
        // as fallback.
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 12)
    }
}
