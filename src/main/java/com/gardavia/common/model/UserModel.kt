/*
 * Thin repository over the Retrofit service for user, avatar, city, log-off code and agent calls.
 * Every method forwards its argument unchanged to the ApiService method of the same name through
 * RetrofitManager.service, then applies SchedulerUtils.ioToMain to the result. No request is made
 * until the caller subscribes, and the class keeps no state.
 */
package com.gardavia.common.model

import com.gardavia.common.model.bean.User
import com.gardavia.common.model.bean.local.PageConsultantDataList
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.model.rx.scheduler.SchedulerUtils
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserModel {

    fun login(body: RequestBody): Observable<BaseResponse<User>> {
        return RetrofitManager.service.login(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Takes no body because the service declares this call as a GET.
     */
    fun getUserInfo(): Observable<BaseResponse<User>> {
        return RetrofitManager.service.getUserInfo().compose(SchedulerUtils.ioToMain())
    }

    fun getAvatarList(): Observable<BaseResponse<List<User>>> {
        return RetrofitManager.service.getAvatarList().compose(SchedulerUtils.ioToMain())
    }

    /**
     * The part is sent as-is in a multipart upload, so it must already carry its own form-data
     * name and file body.
     */
    fun updateAvatar(body: MultipartBody.Part): Observable<BaseResponse<String>> {
        return RetrofitManager.service.updateAvatar(body).compose(SchedulerUtils.ioToMain())
    }

    fun isOpenCity(body: RequestBody): Observable<BaseResponse<String>> {
        return RetrofitManager.service.isOpenCity(body).compose(SchedulerUtils.ioToMain())
    }

    fun updateUserInfo(body: RequestBody): Observable<BaseResponse<User>> {
        return RetrofitManager.service.updateUserInfo(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Posts to the same log-off code path as getLoginCode but decodes the data field as User
     * instead of String.
     */
    fun getCode(body: RequestBody): Observable<BaseResponse<User>> {
        return RetrofitManager.service.getCode(body).compose(SchedulerUtils.ioToMain())
    }

    fun cancelUser(body: RequestBody): Observable<BaseResponse<User>> {
        return RetrofitManager.service.cancelUser(body).compose(SchedulerUtils.ioToMain())
    }

    fun oderCar(body: RequestBody): Observable<BaseResponse<User>> {
        return RetrofitManager.service.oderCar(body).compose(SchedulerUtils.ioToMain())
    }

    fun getLoginCode(body: RequestBody): Observable<BaseResponse<String>> {
        return RetrofitManager.service.getLoginCode(body).compose(SchedulerUtils.ioToMain())
    }

    fun getAgentByEstateId(body: RequestBody): Observable<BaseResponse<PageConsultantDataList>> {
        return RetrofitManager.service.getAgentByEstateId(body).compose(SchedulerUtils.ioToMain())
    }
}
