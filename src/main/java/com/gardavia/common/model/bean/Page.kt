package com.gardavia.common.model.bean

/**
 * Paging fields that every paged list from the backend carries beside its list.
 */
open class Page {
    /**
     * Every field may be null when unset; callers must tell null apart from 0 or false.
     */
    var pageNum: Int? = null
    var total: Int? = null
    var nextPage: Int? = null
    var isFirstPage: Boolean? = null
    var hasNextPage: Boolean? = null
}
