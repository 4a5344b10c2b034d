package com.gardavia.app.home.ui.activity

/**
 * Nothing is recorded here; a new callback bound to this activity is built per call.
 */
class HouseDetailReturnDetailConsultMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // The visit is recorded through HouseDetailReturnDetailConsultAfterMessageLogin once the login prompt
        // completes.
        activity.messageLogin("登录买房管家，咨询返现金额", "一键咨询", HouseDetailReturnDetailConsultAfterMessageLogin(activity))
    }
}
