/*
 * Exposes the base application's context statically through a companion property.
 */
package com.gardavia.house

import android.content.Context

import com.gardavia.common.BaseApplication

class App : BaseApplication() {
    companion object{
        val appContext: Context
            get() = BaseApplication.context
    }

}
