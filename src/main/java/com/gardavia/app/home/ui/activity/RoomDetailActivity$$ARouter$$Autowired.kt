/*
 * Copies the "roomId" string extra from a RoomDetailActivity's launch intent into its roomId
 * field, so the screen knows which room to load.
 */
package com.gardavia.app.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as RoomDetailActivity
        // The current roomId stays when the intent has no extras, or when the extras hold no
        // "roomId" key.
        substitute.roomId = if (null == substitute.intent.extras)
            substitute.roomId
        else
            substitute.intent.extras!!.getString("roomId", substitute.roomId)
    }
}
