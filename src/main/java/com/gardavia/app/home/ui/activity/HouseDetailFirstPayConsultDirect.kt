/*
 * Same two steps as the login variants: showMessageDialog, then a code 7 visit record; invoke
 * throws if estateId is null.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailFirstPayConsultDirect(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 7)
    }
}
