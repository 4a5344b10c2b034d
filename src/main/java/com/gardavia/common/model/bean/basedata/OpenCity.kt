/*
 * Groups cities of any type T under one letter, with a nullable list.
 */
package com.gardavia.common.model.bean.basedata

data class OpenCity<T>(
    var letter: String = "",
    var cityList: List<T>? = null
)
