/*
 * Fetches the banner list by form-encoding the caller's parameters, subscribing to the model's
 * request and passing the result to a CallBack. Success codes reach onSuccess; other codes and
 * thrown errors go through the inherited handleException overloads. The subscription is registered
 * with the base class, so clearSubscription can cancel it.
 */
package com.gardavia.common.model.repository

import com.gardavia.common.model.BaseResponse
import com.gardavia.common.model.CommonModel
import com.gardavia.common.model.ModelConst
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.bean.Banner
import io.reactivex.rxjava3.disposables.Disposable

/**
 *
 * CommonRepository 类
 *
 * 功能介绍：
 * 1、通用仓库
 */
class CommonRepository : BaseRepository() {

    private val mCommonModel: CommonModel by lazy {
        CommonModel()
    }

    /***
     * 获取轮播列表
     */
    fun getBannerList(params: Map<String, *>, callBack: CallBack<List<Banner>>) {
        val body = params.toFormBody()
        val disposable: Disposable = mCommonModel.getBannerList(body)
            .subscribe(
                { response: BaseResponse<List<Banner>> ->
                    if (response.code != BaseResponse.Code.HTTP_SUCCESS.code) {
                        // Any non-success code ends here, even if data is present;
                        // return@subscribe keeps onSuccess from also firing.
                        handleException(response, callBack)
                        return@subscribe
                    }
                    callBack.onSuccess(response.data, response.msg)
                },
                { throwable: Throwable ->
                    // 错误提示
                    handleException(throwable, callBack)
                })
        // 添加订阅
        addSubscription(disposable)
    }

}
