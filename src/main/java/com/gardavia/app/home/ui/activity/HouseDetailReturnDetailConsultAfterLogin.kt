package com.gardavia.app.home.ui.activity

/**
 * Visit listener for code 10; the dialog is shown before estateId is checked, so it is up on a
 * throw.
 */
class HouseDetailReturnDetailConsultAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        // The HouseDetailReturnDetailConsult listeners send code 10 instead of 7. Throws if estateId is null, and the name is empty
        // when data is missing.
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 10)
    }
}
