package com.gardavia.app.home.ui.activity

/**
 * Nothing is followed here; a new callback bound to this activity is built per call, holding the
 * activity.
 */
class HouseDetailPriceFollowMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Runs HouseDetailPriceFollowAfterMessageLogin as the callback once the login prompt
        // completes.
        activity.messageLogin("登录买房管家，订阅变价通知","一键订阅", HouseDetailPriceFollowAfterMessageLogin(activity))
    }
}
