package com.gardavia.app.home.ui.activity

class HouseDetailSignUpAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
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
        // Code 12, shared with the other HouseDetailSignUp listeners. Throws if estateId is null and falls back to an empty
        // name.
        mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 12)
    }
}
