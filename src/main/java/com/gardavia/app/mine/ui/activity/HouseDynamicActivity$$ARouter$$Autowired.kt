/*
 * Injects route parameters into a HouseDynamicActivity by casting the target and copying the
 * "from" and "estateId" string extras from its intent into the matching fields.
 */
package com.gardavia.app.mine.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HouseDynamicActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	
	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as HouseDynamicActivity
		// getString uses the field itself as the default, so a missing key keeps the current
		// value, and with no extras at all the field is left untouched.
		substitute . from = if (substitute . intent . extras == null) substitute . from else substitute . intent . extras ?. getString("from",substitute.from)
		substitute . estateId = if (substitute . intent . extras == null) substitute . estateId else substitute . intent . extras ?. getString("estateId",substitute.estateId)

    }
}
