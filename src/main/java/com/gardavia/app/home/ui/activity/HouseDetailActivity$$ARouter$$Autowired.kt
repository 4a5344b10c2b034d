/*
 * Copies the "estateId" extra from the launching intent of a HouseDetailActivity into its estateId
 * field when ARouter injects it.
 */
package com.gardavia.app.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter looks this class up by name to inject the extras of [HouseDetailActivity].
 */
class `HouseDetailActivity$$ARouter$$Autowired`:ISyringe{
    private var serializationService : SerializationService?=null

    override fun inject(target: Any) {
        serializationService= ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException here.
        val substitute = target as HouseDetailActivity
        // Missing extras or a missing "estateId" key both leave the field's current value in
        // place.
        substitute.estateId = if(substitute.getIntent().getExtras() == null) substitute.estateId else substitute.getIntent().getExtras()!!.getString("estateId", substitute.estateId)  
    }
}
