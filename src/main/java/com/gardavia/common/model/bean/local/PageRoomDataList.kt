/*
 * One page of Room results: the paging fields inherited from Page plus the list itself.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.Room
import com.gardavia.common.model.bean.Page

class PageRoomDataList : Page() {

    var list: List<Room>? = null

}
