package com.gardavia.app.home.ui.activity

/**
 * Nothing is followed here; a new callback bound to this activity is built per call.
 */
class HouseDetailOpeningFollowMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Runs HouseDetailOpeningFollowAfterMessageLogin once the login prompt completes.
        activity.messageLogin("登录买房管家，订阅开盘通知","一键订阅", HouseDetailOpeningFollowAfterMessageLogin(activity))
    }
}
