package com.gardavia.app.home.ui.activity

/**
 * Asks the user to log in first. After that, the type 12 visit is recorded through
 * HouseDetailBookViewingAfterMessageLogin.
 */
internal class HouseDetailBookViewingMessageLogin constructor(private val activity: HouseDetailActivity) : Function0<Unit> {
    /**
     * A new callback bound to this activity is built on every call; nothing is recorded until it
     * runs.
     */
    override fun invoke() {
        activity.messageLogin("登录买房管家，预约看房", "一键预约", HouseDetailBookViewingAfterMessageLogin(activity))
    }
}
