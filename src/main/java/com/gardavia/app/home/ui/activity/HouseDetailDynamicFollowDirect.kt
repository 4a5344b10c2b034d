/*
 * Same as the login variants: showMessageDialog, then addUserFollow with type 3 for a non-null
 * estateId.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailDynamicFollowDirect(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addUserFollow(activity.estateId!!, 3)
    }
}
