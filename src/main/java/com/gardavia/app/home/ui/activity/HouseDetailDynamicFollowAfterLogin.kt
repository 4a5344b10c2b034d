package com.gardavia.app.home.ui.activity

/**
 * Follow type 3 listener; it keeps a strong reference to the activity while it is held.
 */
class HouseDetailDynamicFollowAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        // Shows the dialog, then sends follow type 3, as the other follow paths do.
        activity.mHouseViewModel.addUserFollow(activity.estateId!!, 3)
    }
}
