/*
 * Dismisses the message dialog, then navigates through ARouter to /mine/OderCarActivity, passing
 * houseName, which is null when house data is missing.
 */
package com.gardavia.app.home.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

class HouseDetailOpenOrderCar(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissMessageDialog()
        ARouter.getInstance().build("/mine/OderCarActivity")
                .withString("houseName",activity.mHouseData?.houseInfoDetail?.name)
                .navigation()
    }
}
