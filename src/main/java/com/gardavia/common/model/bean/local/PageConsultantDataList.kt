/*
 * One page of Consultant results: the paging fields inherited from Page plus the list itself.
 */
package com.gardavia.common.model.bean.local

import com.gardavia.common.model.bean.Consultant
import com.gardavia.common.model.bean.Page

class PageConsultantDataList : Page() {

    var list: List<Consultant>? = null

}
