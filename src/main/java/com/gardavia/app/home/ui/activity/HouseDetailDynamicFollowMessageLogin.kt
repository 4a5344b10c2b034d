package com.gardavia.app.home.ui.activity

/**
 * Nothing is followed here; a new callback bound to this activity is built per call.
 */
class HouseDetailDynamicFollowMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Runs HouseDetailDynamicFollowAfterMessageLogin once the login prompt completes.
        activity.messageLogin("登录买房管家，订阅实时动态","一键登录", HouseDetailDynamicFollowAfterMessageLogin(activity))
    }
}
