package com.gardavia.common.model.db

/**
 * 操作成功，或失败的回调
 */
abstract class DbCallBack<T> {

    /**
     * 成功的情况下
     * @param returnContent 返回的内容，如果是插入数据库，返回插入成功的个数，更新，删除的情况下返回true或false
     */
    abstract fun onSuccess(returnContent: T)

    /**
     * 失败的情况下
     * @param errorMsg 错误信息
     */
    abstract fun onFailure(errorMsg: String)
}
