/*
 * Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location, not served; plain: no
 * positioning device). Each start() reports one fix to the registered listeners, posted on the main
 * looper, unless stop() comes first. The fix is read from Java system properties, defaulting to
 * Chengdu:
 *   location.city (成都市), location.adCode (510104), location.latitude (30.67),
 *   location.longitude (104.06), location.locType (61 = BDLocation.TypeGpsLocation).
 */
package com.baidu.location

import android.content.Context
import android.os.Handler
import android.os.Looper

class LocationClient(context: Context) {
    var locOption = LocationClientOption()

    private val listeners = mutableListOf<BDAbstractLocationListener>()
    private val handler = Handler(Looper.getMainLooper())
    private val report = Runnable {
        val location = currentFix()
        for (listener in listeners.toList()) {
            if (!isStarted) break
            listener.onReceiveLocation(location)
        }
    }

    var isStarted = false
        private set

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        if (listener !in listeners) listeners += listener
    }

    /**
     * One fix per start whatever scanSpan; the SDK repeats fixes every scanSpan ms from 1000 up.
     */
    fun start() {
        isStarted = true
        handler.removeCallbacks(report)
        handler.post(report)
    }

    fun stop() {
        isStarted = false
        handler.removeCallbacks(report)
    }

    private fun currentFix() = BDLocation().apply {
        city = System.getProperty("location.city", "成都市")
        adCode = System.getProperty("location.adCode", "510104")
        latitude = System.getProperty("location.latitude", "30.67").toDouble()
        longitude = System.getProperty("location.longitude", "104.06").toDouble()
        locType = System.getProperty("location.locType", BDLocation.TypeGpsLocation.toString()).toInt()
    }
}
