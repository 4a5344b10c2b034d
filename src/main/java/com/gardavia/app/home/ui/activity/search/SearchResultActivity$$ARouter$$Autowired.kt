/*
 * Copies launch arguments from the intent onto a SearchResultActivity. The keyword field keeps its
 * current value when the intent has no extras or no "keyword" entry. The condition field is read
 * from the "condition" parcelable extra.
 */
package com.gardavia.app.home.ui.activity.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.model.bean.local.Condition

class `SearchResultActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SearchResultActivity

        substitute.keyword =
            if (null == substitute.intent.extras) substitute.keyword
            else substitute.intent.extras!!.getString(
                "keyword",
                substitute.keyword
            )

        // Unlike keyword, condition has no fallback, so it becomes null when the extra is absent.
        substitute.condition = substitute.intent.getParcelableExtra<Condition>("condition")
    }

}
