/*
 * A mutable holder for five record fields, all nullable and defaulting to null.
 */
package com.gardavia.common.model.bean

data class HouseQADetail(
        var estateId: String? = null,
        var content: String? = null,
        var userName: String? = null,
        var createdTime: Long? = null,
        var houseName: String? = null
)
