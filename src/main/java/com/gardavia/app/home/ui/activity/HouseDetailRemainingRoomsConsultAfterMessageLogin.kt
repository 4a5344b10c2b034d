/*
 * HouseDetailRemainingRoomsConsultMessageLogin hands this to messageLogin; it shows the dialog,
 * then records a code 3 visit, with an empty name when missing.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailRemainingRoomsConsultAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(
                activity.estateId!!,
                activity.mHouseData?.houseInfoDetail?.name?:"",
                3)
    }
}
