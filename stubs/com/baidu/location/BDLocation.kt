/*
 * Stand-in for the Baidu Location SDK's BDLocation (com.baidu.location, not served): one location
 * fix, as LocationClient reports it.
 */
package com.baidu.location

class BDLocation {
    var locType = 0
    var city: String = ""
    var adCode: String = ""
    var latitude = 0.0
    var longitude = 0.0

    override fun toString() = "BDLocation(locType=$locType, city=$city, adCode=$adCode, latitude=$latitude, longitude=$longitude)"

    companion object {
        /** A fix from satellites. */
        const val TypeGpsLocation = 61

        /** A fix from the network. */
        const val TypeNetWorkLocation = 161
    }
}
