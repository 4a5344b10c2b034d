package com.gardavia.app.home.ui.activity

class HouseDetailActivityInitListener12_3(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Runs HouseDetailActivityInitListener12_3_1 once the login prompt completes.
        activity.messageLogin("登录买房管家，订阅开盘通知","一键订阅", HouseDetailActivityInitListener12_3_1(activity))
    }
}
