/*
 * Copies the launch Intent's string extras "id", "houseName" and "from" into a
 * HouseQAQuestionActivity. Each field stays unchanged when its extra or the whole extras bundle is
 * missing.
 */
package com.gardavia.app.mine.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HouseQAQuestionActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as HouseQAQuestionActivity
    // Here "id" is read as a String, so an int extra under that key gives back the current id
    // instead.
    substitute.id = substitute.getIntent().getExtras()?.getString("id", substitute.id) ?: substitute.id
    substitute.houseName =  substitute.getIntent().getExtras()?.getString("houseName", substitute.houseName) ?:  substitute.houseName
    substitute.from =  substitute.getIntent().getExtras()?.getString("from", substitute.from) ?:  substitute.from
  }
}
