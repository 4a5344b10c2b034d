/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (com.baidu.mapapi.map, not served).
 */
package com.baidu.mapapi.map

import com.baidu.mapapi.model.LatLng

object MapStatusUpdateFactory {
    /** Centre on latLng (a null one keeps the current centre) at the given zoom. */
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng?, zoom: Float) = MapStatusUpdate(latLng, zoom)
}
