/*
 * HouseDetailBookViewingMessageLogin hands this to messageLogin; it calls showMessageDialog, then
 * records a code 12 visit, with an empty name when none has loaded.
 */
package com.gardavia.app.home.ui.activity

internal class HouseDetailBookViewingAfterMessageLogin constructor(private val activity: HouseDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 12)
    }
}
