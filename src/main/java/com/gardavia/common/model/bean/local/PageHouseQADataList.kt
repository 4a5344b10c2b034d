/*
 * One page of HouseQA results: the paging fields inherited from Page plus the list itself.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.HouseQA
import com.gardavia.common.model.bean.Page

class PageHouseQADataList : Page() {

    var list: List<HouseQA>? = null

}
