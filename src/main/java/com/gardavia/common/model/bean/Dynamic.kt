/*
 * Holds one entry with an integer id, an estate id, a title, a time and content, all nullable.
 */
package com.gardavia.common.model.bean

data class Dynamic(
    var id: Int? = null,
    var estateId: String? = null,
    var dycTitle: String? = null,
    var dycTime: String? = null,
    var content: String? = null
)
