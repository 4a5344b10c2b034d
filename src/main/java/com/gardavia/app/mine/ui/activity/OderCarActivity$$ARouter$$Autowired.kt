/*
 * Copies the launching intent's houseName extra into OderCarActivity during ARouter injection, and
 * keeps the field's current value when there are no extras.
 */
package com.gardavia.app.mine.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OderCarActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as OderCarActivity
        // getString is given the current value as its default, so the field is also kept when the
        // key is missing.
        target.houseName =
            if (target.intent.extras == null) target.houseName else target.intent.extras!!.getString(
                "houseName", target.houseName
            )
    }
}
