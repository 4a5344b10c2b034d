/*
 * Zero-argument callback that shows the activity's message dialog, then calls addUserCollect with
 * the estateId at position in houseList; a null estateId throws.
 */
package com.gardavia.app.home.ui.activity

import com.gardavia.common.model.bean.House

class AroundHouseCollectFunction(private val activity: HouseDetailActivity,
                                 private val houseList: List<House>,
                                 private val position: Int) : Function0<Unit> {
    override fun invoke() {
        activity.showMessageDialog()
        activity.mHouseViewModel.addUserCollect(houseList[position].estateId!!)
    }
}
