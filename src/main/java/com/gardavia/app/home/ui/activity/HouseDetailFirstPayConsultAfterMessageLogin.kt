/*
 * HouseDetailFirstPayConsultMessageLogin hands this to messageLogin; it calls showMessageDialog,
 * then records a code 7 visit, with an empty name when missing.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailFirstPayConsultAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 7)
    }
}
