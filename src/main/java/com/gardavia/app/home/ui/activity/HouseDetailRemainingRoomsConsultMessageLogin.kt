/*
 * Passes messageLogin a title, a button label and a new
 * HouseDetailRemainingRoomsConsultAfterMessageLogin bound to the same activity; it records nothing
 * itself.
 */
package com.gardavia.app.home.ui.activity

class HouseDetailRemainingRoomsConsultMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // Runs HouseDetailRemainingRoomsConsultAfterMessageLogin once the login prompt completes.
        activity.messageLogin("登录买房管家，资询剩余房源","一键咨询", HouseDetailRemainingRoomsConsultAfterMessageLogin(activity))
    }
}
