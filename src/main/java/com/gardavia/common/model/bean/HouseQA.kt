/*
 * A plain mutable holder for one question-and-answer record; the data class generates equals,
 * hashCode, copy and toString from all seventeen properties.
 */
package com.gardavia.common.model.bean

import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so a no-argument instance can be filled in
 * field by field.
 */
data class HouseQA(
    var id: Int? = null,
    var estateId: String? = null,
    var content: String? = null,
    var aUserImg: String? = null,
    var aUserName: String? = null,
    var zzName: String? = null,
    var aContent: String? = null,
    var labs: String? = null,
    var aNum: Int? = null,
    var cNum: Int? = null,
    var userImg: String? = null,
    var userName: String? = null,
    var createdTime: Long? = null,
    var qaId: Int? = null,
    var houseName: String? = null,
    var cityName: String? = null,
    var meterPrice: BigDecimal? = null
)
