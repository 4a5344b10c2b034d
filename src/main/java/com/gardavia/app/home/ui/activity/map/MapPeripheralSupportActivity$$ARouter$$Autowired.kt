/*
 * Copies launch arguments from the intent of a MapPeripheralSupportActivity into its four
 * @Autowired fields when inject is given that activity, and a key missing from the intent leaves
 * the field's current value in place.
 */
package com.gardavia.app.home.ui.activity.map

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MapPeripheralSupportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute: MapPeripheralSupportActivity = `object` as MapPeripheralSupportActivity
        val extras = substitute.intent.extras
        // With no extras bundle the string keeps its value, and with a bundle but no key getString
        // returns the passed default, so the field is also unchanged.
        substitute.estateId = if (extras == null) substitute.estateId else extras.getString("estateId", substitute.estateId)
        substitute.houseName = if (extras == null) substitute.houseName else extras.getString("houseName", substitute.houseName)
        substitute.latitude = substitute.intent.getDoubleExtra("latitude", substitute.latitude!!)
        substitute.longitude = substitute.intent.getDoubleExtra("longitude", substitute.longitude!!)
    }
}
