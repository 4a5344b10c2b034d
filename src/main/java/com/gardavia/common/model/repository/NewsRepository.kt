/*
 * Loads paged news lists and records news views through NewsModel, checking each response code
 * against HTTP_SUCCESS before reporting success. getNewList reports to a CallBack, while
 * addNewViews takes separate success and failure lambdas. Both send form-encoded params, route bad
 * codes and stream errors to handleException, and register the disposable with addSubscription.
 */
package com.gardavia.common.model.repository

import com.gardavia.common.model.BaseResponse
import com.gardavia.common.model.ModelConst
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.NewsModel
import com.gardavia.common.model.bean.local.PageNewsDataList

class NewsRepository:BaseRepository(){
   // 数据层小写 Model ，表现层大写Repository
    private val mNewsModel by lazy {
        // The model is built on first use, so none exists until a request method is called.
        NewsModel()
    }

    /**
     * 获取新闻列表
     */
    fun getNewList(
        params: Map<String, Any>,
        callBack: CallBack<PageNewsDataList>
    ) {
        val disposable =
            mNewsModel.getNewList(params.toFormBody()).subscribe({
                if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
                    callBack.onSuccess(it.data, it.msg)
                } else {
                    handleException(it, callBack)
                }

            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }

    /**
     * 添加新闻浏览次数
     */
    fun addNewViews(
        params: Map<String, Any>,
        onSuccess: (data: Any?) -> Unit,
        onFailure: (msg: String?) -> Unit
    ) {
        val disposable =
            mNewsModel.addNewViews(
                params.toFormBody()
            ).subscribe({
                if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
                    // Only the data is passed on; the response msg is not forwarded on this path.
                    onSuccess(it.data)
                } else {
                    // handleException reports failures through the onFailure lambda instead of a
                    // CallBack.
                    handleException(it, onFailure)
                }

            }, {
                handleException(it, onFailure)
            })
        addSubscription(disposable)
    }


}
