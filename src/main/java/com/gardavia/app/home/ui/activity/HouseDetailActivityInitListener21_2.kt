package com.gardavia.app.home.ui.activity

class HouseDetailActivityInitListener21_2(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Runs HouseDetailActivityInitListener21_2_1 once the login prompt completes.
        activity.messageLogin("登录买房管家，订阅实时动态","一键登录", HouseDetailActivityInitListener21_2_1(activity))
    }
}
