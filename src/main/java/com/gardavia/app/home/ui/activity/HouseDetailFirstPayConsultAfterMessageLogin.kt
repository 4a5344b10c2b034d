package com.gardavia.app.home.ui.activity

class HouseDetailFirstPayConsultAfterMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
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
        // Same record as the plain visit listener with code 7. Throws if estateId is null and
        // sends an empty name when data is missing.
        mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 7)
    }
}
