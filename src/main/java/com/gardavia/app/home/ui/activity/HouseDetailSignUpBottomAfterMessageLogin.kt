package com.gardavia.app.home.ui.activity

class HouseDetailSignUpBottomAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        val mHouseViewModel = activity.mHouseViewModel
        var datas = activity.mHouseData
        var itemName = ""
        if (datas != null) {
            var info = datas.houseInfoDetail
            if (info != null) {
                itemName = info.name ?: ""
            }
        }
        // Code 12 as in its group. Throws if estateId is null and sends an empty name when data is
        // missing.
        mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 12)
    }
}
