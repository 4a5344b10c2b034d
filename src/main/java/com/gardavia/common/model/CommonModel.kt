/*
 * Fetches the banner list through the shared Retrofit service and passes the stream through
 * SchedulerUtils.ioToMain before returning it. The request runs only when the caller subscribes.
 */
package com.gardavia.common.model

import com.gardavia.common.model.bean.Banner
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.model.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

class CommonModel {
    // 获取Banner列表
    fun getBannerList(body: RequestBody): Observable<BaseResponse<List<Banner>>> {
        return RetrofitManager.service.getBannerList(body).compose(SchedulerUtils.ioToMain())
    }
}
