/*
 * Calls showMessageDialog, then records a code 7 visit for estateId, with an empty name when data
 * is missing.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailFirstPayConsultAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 7)
    }
}
