/*
 * Loads configuration data through two calls that follow one pattern. Each subscribes to a
 * ConfigModel request, sends success-code responses to onSuccess and everything else to the
 * inherited handleException overloads, then registers the Disposable for later clearing.
 * getCfgDataByCmid form-encodes the given map first, while getCfgDataMore sends no parameters.
 */
package com.gardavia.common.model.repository

import com.gardavia.common.model.BaseResponse
import com.gardavia.common.model.ConfigModel
import com.gardavia.common.model.ModelConst
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.local.LabelDataList
import io.reactivex.rxjava3.disposables.Disposable

/**
 *
 * ConfigRepository 类
 *
 * 功能介绍：
 * 1、Config相关仓库
 */
class ConfigRepository : BaseRepository() {

    /**
     * Created on first use, so a repository that is never queried builds no model.
     */
    private val mConfigModel: ConfigModel by lazy {
        ConfigModel()
    }

    /***
     * 获取配置数据
     */
    fun getCfgDataByCmid(params: Map<String, *>, callBack: CallBack<List<Config>>) {
        val body = params.toFormBody()
        val disposable: Disposable = mConfigModel.getCfgDataByCmid(body)
            .subscribe(
                { response: BaseResponse<List<Config>> ->
                    if (response.code != BaseResponse.Code.HTTP_SUCCESS.code) {
                        handleException(response, callBack)
                        // Returning here keeps a failed response from also reaching onSuccess.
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

    /***
     * 获取基础数据
     */
    fun getCfgDataMore(callBack: CallBack<List<LabelDataList>>) {
        // The same success check and error routing as getCfgDataByCmid, only without a request
        // body.
        val disposable: Disposable = mConfigModel.getCfgDataMore()
            .subscribe(
                { response: BaseResponse<List<LabelDataList>> ->
                    if (response.code != BaseResponse.Code.HTTP_SUCCESS.code) {
                        handleException(response, callBack)
                        return@subscribe
                    }
                    // onSuccess takes a nullable result, so data is passed on as given, null
                    // included.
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
