package com.gardavia.app.home.ui.activity

class HouseDetailReturnDetailConsultMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // All the work runs in the callback given to messageLogin, so nothing is recorded by
        // invoke directly.
        activity.messageLogin("登录买房管家，咨询返现金额", "一键咨询") {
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
            // Throws if estateId is null. Code 10 matches the other HouseDetailReturnDetailConsult listeners.
            mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 10)
        }
    }
}
