package com.gardavia.common.model.bean.basedata

/**
 * 区域
 */
data class District(var id: String = "",
                    var cityId: String = "",
                    var name: String = "",
                    var shortName: String = "",
                    var lng: Double = 0.0,
                    var lat: Double = 0.0,
                    var index: Int = 0,
                    var streetList: List<Street>? = null)
