/*
 * Wraps two news endpoints of the Retrofit service. Each method passes the caller's prebuilt
 * request body through unchanged and composes the returned Observable with
 * SchedulerUtils.ioToMain, so emissions follow that transformer's scheduling.
 */
package com.gardavia.common.model

import com.gardavia.common.model.bean.local.PageNewsDataList
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.model.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody

class NewsModel {

    fun getNewList(body: RequestBody): Observable<BaseResponse<PageNewsDataList>> {
        return RetrofitManager.service.getNewList(body).compose(SchedulerUtils.ioToMain())
    }

    fun addNewViews(body: RequestBody): Observable<BaseResponse<String>> {
        return RetrofitManager.service.addNewViews(body).compose(SchedulerUtils.ioToMain())
    }
}
