/*
 * Holds a region's short name, id, coordinates, count and House list; every field defaults to
 * null.
 */
package com.gardavia.common.model.bean

data class Region(
    var totalCount: Int? = null,
    var shortRegionName: String? = null,
    var regionId: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var houseInfoList: List<House>? = null
)
