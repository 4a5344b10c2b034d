package com.gardavia.app.home.ui.activity

class HouseDetailReturnDetailConsultDirect(private val activity: HouseDetailActivity) : () -> Unit {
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
        // Throws if estateId is null. The name is empty unless data, detail and name are all
        // non-null.
        mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 10)
    }
}
