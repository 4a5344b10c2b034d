/*
 * A named group of Config labels; labName defaults to empty, not null.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.basedata.Config

data class LabelDataList(
    var labName: String = "",
    var labList: List<Config>? = null
)
