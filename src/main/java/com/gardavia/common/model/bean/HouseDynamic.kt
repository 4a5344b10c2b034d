/*
 * Has the same fields as Dynamic, except that id is a String; every field defaults to null.
 */
package com.gardavia.common.model.bean

data class HouseDynamic (
    var id : String? = null,
    var estateId: String? = null,
    var dycTime: String? = null,
    var content: String? = null,
    var dycTitle: String? = null
)
