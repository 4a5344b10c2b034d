/*
 * Extends Page with a nullable list of House items, null until assigned.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.Page

class PageHouseDataList : Page() {

    var list: List<House>? = null

    /**
     * Four distinct integer codes, 1 to 4, reachable without an instance.
     */
    companion object {
        const val TYPE_LOCAL = 1
        const val TYPE_METRO = 2
        const val TYPE_SUPERIOR = 3
        const val TYPE_MINE = 4
    }

}
