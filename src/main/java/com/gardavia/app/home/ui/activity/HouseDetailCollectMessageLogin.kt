package com.gardavia.app.home.ui.activity

/**
 * Asks the user to log in first. After that, the collect is done through
 * HouseDetailCollectAfterMessageLogin.
 */
internal class HouseDetailCollectMessageLogin constructor(private val activity: HouseDetailActivity) : Function0<Unit> {
    /**
     * A new callback bound to this activity is built on every call; nothing is collected until it
     * runs.
     */
    override fun invoke() {
        activity.messageLogin("登录买房管家，咨询楼盘详情", "一键登录", HouseDetailCollectAfterMessageLogin(activity))
    }
}
