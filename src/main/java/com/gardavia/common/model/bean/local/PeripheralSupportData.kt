package com.gardavia.common.model.bean.local

/**
 * 周边配套
 */
data class PeripheralSupportData(
        var aroundMatch: String? = null,
        var address: String? = null,
        var distance: String? = null,
        var latitude: Double? = null,
        var longitude: Double? = null
)
