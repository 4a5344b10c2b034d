/*
 * Stand-in for the Baidu Map SDK's BaiduMap (com.baidu.mapapi.map, not served; plain: no map is
 * drawn). It keeps the map status and the info windows it is given; its MapView shows the windows'
 * views. animateMapStatus sets the new status at once and then, posted on the main looper, reports
 * start, change and finish to the OnMapStatusChangeListener, as a finished animation would.
 */
package com.baidu.mapapi.map

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.baidu.mapapi.model.LatLng

class BaiduMap internal constructor(private val mapView: MapView) {
    interface OnMapStatusChangeListener {
        fun onMapStatusChangeStart(mapStatus: MapStatus?)

        fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int)

        fun onMapStatusChange(mapStatus: MapStatus?)

        fun onMapStatusChangeFinish(mapStatus: MapStatus?)
    }

    /** Where the map starts before the app moves it: the status has a centre and a zoom. */
    var mapStatus = MapStatus(LatLng(0.0, 0.0), 12f)
        private set

    private val windows = mutableListOf<InfoWindow>()
    private var listener: OnMapStatusChangeListener? = null
    private val handler = Handler(Looper.getMainLooper())

    internal val infoWindows: List<InfoWindow> get() = windows

    fun setOnMapStatusChangeListener(listener: OnMapStatusChangeListener?) {
        this.listener = listener
    }

    fun showInfoWindow(infoWindow: InfoWindow) = showInfoWindows(listOf(infoWindow))

    fun showInfoWindows(infoWindows: List<InfoWindow>) {
        for (window in infoWindows) {
            if (window in windows) continue
            windows += window
            (window.view.parent as? ViewGroup)?.removeView(window.view)
            mapView.addView(window.view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /** Removes every info window. */
    fun clear() {
        for (window in windows) mapView.removeView(window.view)
        windows.clear()
    }

    /** The status is the new one at once; the listener hears of the move on the main looper. */
    fun animateMapStatus(update: MapStatusUpdate) {
        val old = mapStatus
        val new = update.applyTo(old)
        mapStatus = new
        mapView.requestLayout()
        handler.post {
            listener?.onMapStatusChangeStart(old)
            listener?.onMapStatusChangeStart(old, REASON_DEVELOPER_ANIMATION)
            listener?.onMapStatusChange(new)
            listener?.onMapStatusChangeFinish(new)
        }
    }

    internal fun destroy() {
        handler.removeCallbacksAndMessages(null)
        listener = null
        clear()
    }

    private companion object {
        /** The reason given to onMapStatusChangeStart(status, reason): a move the app asked for. */
        const val REASON_DEVELOPER_ANIMATION = 3
    }
}
