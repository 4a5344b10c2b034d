/*
 * Fills NewsDetailActivity's news field from the launching Intent's "news" Parcelable extra when
 * ARouter injects the activity.
 */
package com.gardavia.app.news.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.model.bean.basedata.News

/** ARouter finds this injector by the name "<activity class>$$ARouter$$Autowired". */
class `NewsDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject is handed anything other than a
    // NewsDetailActivity.
    val target: NewsDetailActivity = `object` as NewsDetailActivity
    target.news = target.intent.getParcelableExtra<News>("news")
  }
}
