package com.gardavia.app.home.ui.activity

class HouseDetailActivityInitListener21_1(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Unlike the other follow paths, this one shows no message dialog first.
        activity.mHouseViewModel.addUserFollow(activity.estateId!!, 3)
    }
}
