package com.gardavia.app.home.ui.activity

class HouseDetailReturnDetailConsultAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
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
        // Code 10, shared with the other HouseDetailReturnDetailConsult listeners. Throws if estateId is null and falls back to an empty
        // name.
        mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 10)
    }
}
