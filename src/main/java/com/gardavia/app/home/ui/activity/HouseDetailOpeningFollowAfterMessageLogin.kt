/*
 * HouseDetailOpeningFollowMessageLogin hands this to messageLogin; it shows the dialog, then sends
 * follow type 2.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailOpeningFollowAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addUserFollow(activity.estateId!!, 2)
    }
}
