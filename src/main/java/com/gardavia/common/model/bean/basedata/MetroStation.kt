/*
 * Describes a metro station with optional coordinates and an optional nested list of further
 * MetroStation entries.
 */
package com.gardavia.common.model.bean.basedata

data class MetroStation(
    var cityId: String = "",
    var lineName: String = "",
    var stationName: String = "",
    var stationLng: Double? = null,
    var stationLat: Double? = null,
    var index: Int = 0,
    var type: Int = 1,
    var metrosStationList: List<MetroStation>? = null
)
