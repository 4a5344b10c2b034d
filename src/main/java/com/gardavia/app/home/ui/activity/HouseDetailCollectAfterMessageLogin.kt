/*
 * HouseDetailCollectMessageLogin hands this to messageLogin; it calls showMessageDialog, then adds
 * a collect entry for estateId.
 */
package com.gardavia.app.home.ui.activity

internal class HouseDetailCollectAfterMessageLogin constructor(private val activity: HouseDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addUserCollect(activity.estateId!!)
    }
}
