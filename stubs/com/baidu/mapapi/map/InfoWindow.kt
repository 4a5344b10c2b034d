/*
 * Stand-in for the Baidu Map SDK's InfoWindow (com.baidu.mapapi.map, not served): a view pinned
 * above a point of the map, yOffset pixels higher. A null position pins it at the map's centre.
 */
package com.baidu.mapapi.map

import android.view.View
import com.baidu.mapapi.model.LatLng

class InfoWindow(val view: View, val position: LatLng?, val yOffset: Int)
