package com.gardavia.app.home.ui.activity

class HouseDetailFirstPayConsultDirect(private val activity: HouseDetailActivity) : () -> Unit {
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
        // Throws if estateId is null. The name stays empty unless house data, its detail and the
        // name are all present.
        mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 7)
    }
}
