package com.gardavia.app.home.ui.activity

/**
 * Type 3 without a login prompt; the dialog shows before estateId!! can throw.
 */
class HouseDetailRemainingRoomsConsultDirect(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        // Same request as HouseDetailRemainingRoomsConsultAfterLogin: visit type 3, with an empty name if none has loaded.
        activity.mHouseViewModel.addVisitRecord(
                activity.estateId!!,
                activity.mHouseData?.houseInfoDetail?.name?:"",
                3)
    }
}
