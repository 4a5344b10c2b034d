package com.gardavia.app.home.ui.activity

class HouseDetailSignUpBottomAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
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
        // Sends the same code 12 as the HouseDetailSignUp listeners. Throws if estateId is null, with an empty name
        // as fallback.
        mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 12)
    }
}
