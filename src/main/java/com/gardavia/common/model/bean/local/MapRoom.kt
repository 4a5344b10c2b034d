/*
 * Holds metro and region map lists plus a house total, each null until set.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.Metro
import com.gardavia.common.model.bean.Region

class MapRoom {
    var metroMapList: List<Metro>? = null
    var areaMapList: List<Region>? = null
    var houseTotalCount:Int?=null
}
