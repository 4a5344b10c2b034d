/*
 * Stand-in for the Baidu Map SDK's SDKInitializer (com.baidu.mapapi, not served). The map stand-in
 * needs no set-up, so this only records that the app called it.
 */
package com.baidu.mapapi

import android.content.Context

object SDKInitializer {
    @Volatile
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }
}
