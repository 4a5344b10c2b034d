/*
 * Dismisses the message dialog, then opens /home/RoomListActivity with estateId and houseName;
 * unlike the other route listeners here, navigation receives the activity as its context.
 */
package com.gardavia.app.home.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

class HouseDetailOpenRoomList(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissMessageDialog()
        ARouter.getInstance().build("/home/RoomListActivity")
                .withString("estateId",activity.estateId)
                .withString("houseName",activity.mHouseData?.houseInfoDetail?.name)
                .navigation(activity)
    }
}
