package com.gardavia.app.home.ui.activity

/**
 * Asks the user to log in first. After that, the type 8 visit is recorded through
 * HouseDetailCashBackConsultAfterMessageLogin.
 */
internal class HouseDetailCashBackConsultMessageLogin constructor(private val activity: HouseDetailActivity) : Function0<Unit> {
    /**
     * A new callback bound to this activity is built on every call; nothing is recorded until it
     * runs.
     */
    override fun invoke() {
        activity.messageLogin("登录买房管家，咨询返现活动", "一键咨询", HouseDetailCashBackConsultAfterMessageLogin(activity))
    }
}
