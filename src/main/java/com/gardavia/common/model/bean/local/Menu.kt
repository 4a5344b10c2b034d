/*
 * Holds a menu entry's code and name, with optional station coordinates.
 */
package com.gardavia.common.model.bean.local

data class Menu(
        var code: String,
        var name: String,
        var stationLng:Double? = null,
        var stationLat:Double? = null
)
