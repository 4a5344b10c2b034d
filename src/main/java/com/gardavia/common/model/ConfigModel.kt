/*
 * Runs two configuration queries on the shared Retrofit service. One sends the given request body,
 * and the other takes no arguments and returns a list of LabelDataList. Both are composed with
 * SchedulerUtils.ioToMain and start only when subscribed.
 */
package com.gardavia.common.model

import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.local.LabelDataList
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.model.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

class ConfigModel {
    // 根据cmid获取配置
    fun getCfgDataByCmid(body: RequestBody): Observable<BaseResponse<List<Config>>> {
        return RetrofitManager.service.getCfgDataByCmid(body).compose(SchedulerUtils.ioToMain())
    }

    // 获取多个配置项
    fun getCfgDataMore(): Observable<BaseResponse<List<LabelDataList>>> {
        return RetrofitManager.service.getCfgDataMore().compose(SchedulerUtils.ioToMain())
    }
}
