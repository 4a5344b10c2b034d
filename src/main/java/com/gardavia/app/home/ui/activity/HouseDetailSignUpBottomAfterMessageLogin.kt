/*
 * HouseDetailSignUpBottomMessageLogin hands this to messageLogin; it calls showMessageDialog, then
 * records a code 12 visit, with an empty name when missing.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailSignUpBottomAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addVisitRecord(activity.estateId!!, activity.mHouseData?.houseInfoDetail?.name ?: "", 12)
    }
}
