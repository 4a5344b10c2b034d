package com.gardavia.app.home.ui.activity

/**
 * Visit listener for code 12; the dialog is shown before estateId is checked.
 */
class HouseDetailSignUpAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        // The HouseDetailSignUp listeners send code 12. Throws if estateId is null, and the name is empty when data is
        // missing.
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 12)
    }
}
