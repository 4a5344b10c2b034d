/*
 * Plain province record: id, name, short name and an integer index.
 */
package com.gardavia.common.model.bean.basedata

data class Province(
    var id: String = "",
    var name: String = "",
    var shortName: String = "",
    var index: Int = 0
)
