/*
 * Calls showMessageDialog, then records a code 3 visit through addVisitRecord; this is not the
 * type 3 sent by the addUserFollow listeners.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailRemainingRoomsConsultAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(
                activity.estateId!!,
                activity.mHouseData?.houseInfoDetail?.name?:"",
                3)
    }
}
