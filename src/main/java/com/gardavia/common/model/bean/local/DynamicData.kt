/*
 * Groups a dynamic's details, its media, its consultants and a keyNavigation value, and builds a
 * dial string from them.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.Consultant
import com.gardavia.common.model.bean.Dynamic
import com.gardavia.common.model.bean.Media

data class DynamicData(
    var qcHouseDynamic: Dynamic? = null, // 动态详情
    var houseRoomMediaList: List<Media>? = null,
    var agentHouseList: List<Consultant>? = null, // 顾问信息、
    var keyNavigation: String? = null
) {
    /**
     * Without keyNavigation this gives the bare tel: number; a keyNavigation of "12" appends ",12"
     * to it.
     */
    val phoneNum: String get() {
        return if (keyNavigation.isNullOrEmpty()) {
            "tel:4000000000"
        } else {
            "tel:4000000000,${this.keyNavigation}"

        }
    }
}
