/*
 * ARouter injector that copies the estateId and houseName string extras from the target
 * RoomListActivity's intent into its autowired fields.
 */
package com.gardavia.app.home.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills RoomListActivity's autowired fields from the intent extras. */
class `RoomListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RoomListActivity
    // With no extras bundle, or with the key absent, the field keeps its current value, because
    // that value is also the getString default.
    substitute.estateId = if (substitute.intent.extras == null) substitute.estateId else substitute.intent.extras!!.getString("estateId",  substitute.estateId)
    substitute.houseName = if (substitute.intent.extras == null) substitute.houseName else substitute.intent.extras!!.getString("houseName",  substitute.houseName)
  }
}
