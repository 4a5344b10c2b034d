package com.gardavia.app.home.ui.activity

/**
 * Nothing is recorded here; a new callback bound to this activity is built per call.
 */
class HouseDetailSignUpMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // The visit is recorded through HouseDetailSignUpAfterMessageLogin once the login prompt
        // completes.
        activity.messageLogin("登录买房管家，报名线上活动", "一键报名", HouseDetailSignUpAfterMessageLogin(activity))
    }
}
