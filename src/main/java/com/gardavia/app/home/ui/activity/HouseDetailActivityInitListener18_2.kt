package com.gardavia.app.home.ui.activity

class HouseDetailActivityInitListener18_2(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Runs HouseDetailActivityInitListener18_2_1 once the login prompt completes.
        activity.messageLogin("登录买房管家，资询剩余房源","一键咨询", HouseDetailActivityInitListener18_2_1(activity))
    }
}
