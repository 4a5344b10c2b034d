/*
 * HouseDetailPriceFollowMessageLogin hands this to messageLogin; it shows the dialog, then sends
 * follow type 1.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailPriceFollowAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addUserFollow(activity.estateId!!, 1)
    }
}
