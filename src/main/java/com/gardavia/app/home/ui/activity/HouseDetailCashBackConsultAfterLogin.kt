/*
 * Calls showMessageDialog, then records a code 8 visit for estateId, with an empty name if no
 * house data has loaded.
 */
package com.gardavia.app.home.ui.activity

internal class HouseDetailCashBackConsultAfterLogin constructor(private val activity: HouseDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 8)
    }
}
