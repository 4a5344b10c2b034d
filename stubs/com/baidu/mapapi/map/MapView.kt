/*
 * Stand-in for the Baidu Map SDK's MapView (com.baidu.mapapi.map, not served; plain: no tiles, no
 * controls). A FrameLayout holding the views of the info windows shown on its BaiduMap, each laid
 * out above its point, placed by its distance from the map's centre at the current zoom.
 */
package com.baidu.mapapi.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.pow

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map = BaiduMap(this)

    fun showScaleControl(show: Boolean) {}

    fun showZoomControls(show: Boolean) {}

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() = map.destroy()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val status = map.mapStatus
        // 256 px show the world's 360 degrees at zoom 0; each zoom level doubles that.
        val pxPerDegree = 256.0 * 2.0.pow(status.zoom.toDouble()) / 360.0
        for (window in map.infoWindows) {
            val point = window.position ?: status.target
            val x = width / 2 + ((point.longitude - status.target.longitude) * pxPerDegree).toInt()
            // Latitude maps linearly to pixels here, unlike the SDK's Mercator map projection.
            val y = height / 2 - ((point.latitude - status.target.latitude) * pxPerDegree).toInt() - window.yOffset
            val view = window.view
            view.layout(x - view.measuredWidth / 2, y - view.measuredHeight, x + (view.measuredWidth + 1) / 2, y)
        }
    }
}
