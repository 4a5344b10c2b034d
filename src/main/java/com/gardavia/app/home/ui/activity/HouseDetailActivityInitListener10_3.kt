package com.gardavia.app.home.ui.activity

class HouseDetailActivityInitListener10_3(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Runs HouseDetailActivityInitListener10_3_1 as the callback once the login prompt
        // completes.
        activity.messageLogin("登录买房管家，订阅变价通知","一键订阅", HouseDetailActivityInitListener10_3_1(activity))
    }
}
