/*
 * Street record linked to a district by id, with coordinates defaulting to 0.0.
 */
package com.gardavia.common.model.bean.basedata

data class Street(
    var id: String = "",
    var districtId: String = "",
    var name: String = "",
    var shortName: String = "",
    var lng: Double = 0.0,
    var lat: Double = 0.0,
    var index: Int = 0
)
