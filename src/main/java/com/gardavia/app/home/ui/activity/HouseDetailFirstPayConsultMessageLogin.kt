package com.gardavia.app.home.ui.activity

class HouseDetailFirstPayConsultMessageLogin(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // The dialog, name lookup and visit record sit inside the callback handed to messageLogin,
        // not in invoke itself.
        activity.messageLogin("登录买房管家，咨询首付和资质", "一键咨询") {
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
            // Throws if estateId is null. Code 7 matches the other HouseDetailFirstPayConsult listeners.
            mHouseViewModel.addVisitRecord(activity.estateId!!, itemName, 7)
        }
    }
}
