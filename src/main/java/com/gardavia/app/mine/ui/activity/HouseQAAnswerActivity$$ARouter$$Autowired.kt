/*
 * Copies the launch Intent's int extra "id" and string extra "houseName" into a
 * HouseQAAnswerActivity, and each field keeps its current value when its extra is missing.
 */
package com.gardavia.app.mine.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HouseQAAnswerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as HouseQAAnswerActivity
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id)
    // When the Intent carries no extras bundle at all, the elvis keeps the existing houseName.
    substitute.houseName =  substitute.getIntent().getExtras()?.getString("houseName", substitute.houseName) ?:  substitute.houseName
  }
}
