/*
 * Copies the "id" intent extra into QADetailActivity.id and keeps the field's current value, 0 by
 * default, when the extra is absent; it also fetches ARouter's SerializationService.
 */
package com.gardavia.app.mine.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QADetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as QADetailActivity
    substitute.id = substitute.intent.getIntExtra("id", substitute.id)
  }
}
