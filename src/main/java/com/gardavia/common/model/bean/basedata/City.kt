package com.gardavia.common.model.bean.basedata

/**
 * 城市
 */
data class City(var id: String = "",//id
                var provinceId: String = "",//省id
                var name: String = "",//名称
                var shortName: String = "",//简写
                var lng: Double = 0.0,//经度
                var lat: Double = 0.0,//纬度
                var index: Int = 0,//排序
                var districtList: List<District>? = null)//区列表
