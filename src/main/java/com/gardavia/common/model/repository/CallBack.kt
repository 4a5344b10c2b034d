package com.gardavia.common.model.repository

/**
 *
 * CallBack 类
 *
 * 功能介绍：
 * 1、返回成功或失败
 */
open class CallBack<T> {

    /**
     * 请求成功回调
     */
    open fun onSuccess(result: T?, msg: String) {}

    /***
     * 错误提示，内部已做网络请求异常相关判断，直接展示错误内容
     */
    open fun onFailure(msg: String) {}

    /***
     * 进度回调
     */
    open fun onProgress(flag: String, progress: Int) {}
}
