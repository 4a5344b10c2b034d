/*
 * Calls showMessageDialog, then sends follow type 1 for estateId; invoke throws if estateId is
 * null.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailPriceFollowAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addUserFollow(activity.estateId!!, 1)
    }
}
