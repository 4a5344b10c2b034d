/*
 * One page of News results: the paging fields inherited from Page plus the list itself.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.basedata.News
import com.gardavia.common.model.bean.Page

class PageNewsDataList : Page() {

    var list: List<News>? = null

}
