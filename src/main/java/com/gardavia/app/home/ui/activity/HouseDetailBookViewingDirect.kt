/*
 * Same two steps as the login variants: showMessageDialog, then a code 12 visit record; invoke
 * throws if estateId is null.
 */
package com.gardavia.app.home.ui.activity

internal class HouseDetailBookViewingDirect constructor(private val activity: HouseDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 12)
    }
}
