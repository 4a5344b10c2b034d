/*
 * Same two steps as the login variants: showMessageDialog, then a code 10 visit record for a
 * non-null estateId.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailReturnDetailConsultDirect(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 10)
    }
}
