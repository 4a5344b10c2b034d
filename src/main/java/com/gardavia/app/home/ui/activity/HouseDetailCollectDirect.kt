/*
 * Same two steps as the login variants: showMessageDialog, then addUserCollect for estateId, which
 * must be non-null.
 */
package com.gardavia.app.home.ui.activity

internal class HouseDetailCollectDirect constructor(private val activity: HouseDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addUserCollect(activity.estateId!!)
    }
}
