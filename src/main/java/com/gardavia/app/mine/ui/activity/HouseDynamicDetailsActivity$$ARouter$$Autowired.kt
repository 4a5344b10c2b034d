package com.gardavia.app.mine.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the "id" extra of the launching intent into id
class `HouseDynamicDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    // Looked up on every injection even though only a plain string extra is read.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as HouseDynamicDetailsActivity
    // Keeps the current id when the intent has no extras or no "id" string.
    substitute.id = substitute.intent.extras?.getString("id", substitute.id) ?: substitute.id
  }
}
