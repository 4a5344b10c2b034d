/*
 * Stand-in for the Baidu Map SDK's LatLng (com.baidu.mapapi.model, not served): a point in degrees.
 */
package com.baidu.mapapi.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
