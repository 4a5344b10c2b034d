/*
 * Calls showMessageDialog, then adds a collect entry for estateId; invoke throws if estateId is
 * null.
 */
package com.gardavia.app.home.ui.activity

internal class HouseDetailCollectAfterLogin constructor(private val activity: HouseDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addUserCollect(activity.estateId!!)
    }
}
