/*
 * Fills a HouseQAActivity's estateId, houseName and from fields from its launching intent's extras
 * when inject is called on it.
 */
package com.gardavia.app.mine.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HouseQAActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as HouseQAActivity
        // A missing key returns the field's current value as getString's default, and the elvis
        // keeps that value when the intent has no extras.
        substitute.estateId = substitute.intent.extras?.getString("estateId", substitute.estateId) ?: substitute.estateId
        substitute.houseName = substitute.intent.extras?.getString("houseName", substitute.houseName) ?: substitute.houseName
        substitute.from = substitute.intent.extras?.getString("from", substitute.from) ?: substitute.from
    }
}
