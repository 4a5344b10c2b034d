/*
 * Dismisses the message dialog, then opens the /mine/HouseDynamicActivity route through ARouter
 * with from set to "2" and the current estateId.
 */
package com.gardavia.app.home.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

class HouseDetailOpenDynamicList(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissMessageDialog()
        ARouter.getInstance().build("/mine/HouseDynamicActivity")
                .withString("from", "2")
                .withString("estateId", activity.estateId)
                .navigation()
    }
}
