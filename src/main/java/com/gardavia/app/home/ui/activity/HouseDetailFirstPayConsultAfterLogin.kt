package com.gardavia.app.home.ui.activity

class HouseDetailFirstPayConsultAfterLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showMessageDialog()
        val mHouseViewModel = activity.mHouseViewModel
        var datas = activity.mHouseData
        var itemName = ""
        if (datas != null) {
            var info = datas.houseInfoDetail
            if (info != null) {
                // The name is the only field read, and a null name still yields an empty string.
                itemName = info.name ?: ""
            }
        }
        // Throws if estateId is null. The name sent is empty when house data, its detail or the
        // name is missing.
        mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 7)
    }
}
