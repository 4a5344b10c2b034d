/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdate (com.baidu.mapapi.map, not served): a change of
 * centre and/or zoom, made by MapStatusUpdateFactory and given to BaiduMap.animateMapStatus.
 */
package com.baidu.mapapi.map

import com.baidu.mapapi.model.LatLng

class MapStatusUpdate internal constructor(private val target: LatLng?, private val zoom: Float?) {
    /** The status after this update; a null part keeps the current value. */
    internal fun applyTo(status: MapStatus) = MapStatus(target ?: status.target, zoom ?: status.zoom)
}
