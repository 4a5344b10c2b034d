/*
 * Pairs a list of advertised houses with a page of home houses.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.House

data class HomeDataList(
    var adsenseList: List<House>? = null,
    var homePageList: PageHouseDataList? = null
)
