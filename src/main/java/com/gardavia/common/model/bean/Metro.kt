/*
 * Holds one station's name, coordinates, count and House list; every field may be null.
 */
package com.gardavia.common.model.bean

data class Metro(
    var totalCount: Int? = null,
    var stationName: String? = null,
    var lantitude: Double? = null,
    var longitude: Double? = null,
    var houseInfoByMetroList: List<House>? = null

)
