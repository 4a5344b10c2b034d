/*
 * Stand-in for the Baidu Map SDK's MapStatus (com.baidu.mapapi.map, not served): the map's centre
 * (target) and zoom level.
 */
package com.baidu.mapapi.map

import com.baidu.mapapi.model.LatLng

class MapStatus(@JvmField val target: LatLng, @JvmField val zoom: Float) {
    override fun toString() = "MapStatus(target=$target, zoom=$zoom)"
}
