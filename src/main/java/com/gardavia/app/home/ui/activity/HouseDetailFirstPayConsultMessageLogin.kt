package com.gardavia.app.home.ui.activity

/**
 * A new callback bound to this activity is built per call; nothing is recorded here.
 */
class HouseDetailFirstPayConsultMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // The visit is recorded through HouseDetailFirstPayConsultAfterMessageLogin once the login prompt
        // completes.
        activity.messageLogin("登录买房管家，咨询首付和资质", "一键咨询", HouseDetailFirstPayConsultAfterMessageLogin(activity))
    }
}
