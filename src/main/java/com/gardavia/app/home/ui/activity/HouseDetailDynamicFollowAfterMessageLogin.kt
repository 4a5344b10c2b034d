/*
 * Calls showMessageDialog, then sends follow type 3 for estateId; invoke throws if estateId is
 * null.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailDynamicFollowAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addUserFollow(activity.estateId!!, 3)
    }
}
