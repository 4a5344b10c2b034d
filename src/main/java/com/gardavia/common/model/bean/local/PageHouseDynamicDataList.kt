/*
 * One page of HouseDynamic results: the paging fields inherited from Page plus the list itself.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.HouseDynamic
import com.gardavia.common.model.bean.Page

class PageHouseDynamicDataList : Page() {

    var list: List<HouseDynamic>? = null

}
