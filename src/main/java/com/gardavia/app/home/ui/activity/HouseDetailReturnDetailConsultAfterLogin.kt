package com.gardavia.app.home.ui.activity

class HouseDetailReturnDetailConsultAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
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
        // The HouseDetailReturnDetailConsult listeners send code 10 instead of 7. Throws if estateId is null, and the name is empty
        // when data is missing.
        mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 10)
    }
}
