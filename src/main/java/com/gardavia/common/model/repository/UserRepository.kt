/*
 * Wraps each user-related call on UserModel in an RxJava subscription and turns the response into
 * callback results. Every method follows one path: it builds the request (a form body from the
 * params map, or a multipart part) and subscribes. A response whose code equals HTTP_SUCCESS goes
 * to the success callback, while non-success responses and stream errors both go to
 * handleException from BaseRepository. Each Disposable is passed to addSubscription, so the base
 * class holds every call made through this repository. Most methods report through a CallBack,
 * while the last two take separate success and failure lambdas instead.
 */
package com.gardavia.common.model.repository

import com.gardavia.common.model.BaseResponse
import com.gardavia.common.model.ModelConst
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.UserModel
import com.gardavia.common.model.bean.User
import com.gardavia.common.model.bean.local.PageConsultantDataList
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.MultipartBody

class UserRepository : BaseRepository() {

    /**
     * Created on first access and then reused by every method, so all requests from one repository
     * instance share a single UserModel.
     */
    private val mUserMode: UserModel by lazy { UserModel() }

    /**
     * 登录
     */
    fun login(params: Map<String, Any>, callBack: CallBack<User>) {
        // The params map is converted with toFormBody before the call. No scheduler is set here,
        // so the threads the callbacks run on depend on the stream that UserModel returns.
        val disposable: Disposable = mUserMode.login(params.toFormBody())
            .subscribe({
                // A response can arrive without a stream error and still fail. Only a code equal
                // to HTTP_SUCCESS reaches onSuccess, with data and msg passed as received; any
                // other code sends the whole response object to handleException.
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        callBack.onSuccess(it.data, it.msg)
                    }
                    else -> {
                        handleException(it, callBack)
                    }
                }
            }, {
                // This second consumer receives a Throwable raised by the stream itself, such as a
                // failed request, and handleException gets that Throwable instead of a response,
                // with the same callback.
                handleException(it, callBack)
            })
        // Hands the disposable to BaseRepository; without this step the base class would not hold
        // this subscription.
        addSubscription(disposable)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(callBack: CallBack<User>) {
        // Takes no parameters, so no form body is built; the result is a single User.
        val disposable: Disposable = mUserMode.getUserInfo()
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        callBack.onSuccess(it.data, it.msg)
                    }
                    else -> {
                        handleException(it, callBack)
                    }
                }
            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }

    /**
     * 获取头像列表
     */
    fun getAvatarList(callBack: CallBack<List<User>>) {
        // Same code check as login, but the success data is a List of User.
        val disposable: Disposable = mUserMode.getAvatarList()
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        callBack.onSuccess(it.data, it.msg)
                    }
                    else -> {
                        handleException(it, callBack)
                    }
                }
            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }

    /**
     * 更新头像
     */
    fun updateAvatar(body: MultipartBody.Part, callBack: CallBack<String>) {
        // The avatar is sent as the given multipart part rather than a form body, and the success
        // data is typed as String.
        val disposable: Disposable = mUserMode.updateAvatar(body)
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        callBack.onSuccess(it.data, it.msg)
                    }
                    else -> {
                        handleException(it, callBack)
                    }
                }
            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }

    /**
     * Follows the login flow, with String as the success data type.
     */
    fun isOpenCity(params: Map<String, Any>, callBack: CallBack<String>) {
        val disposable: Disposable = mUserMode.isOpenCity(params.toFormBody())
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        callBack.onSuccess(it.data, it.msg)
                    }
                    else -> {
                        handleException(it, callBack)
                    }
                }
            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }

    /**
     * Sends the edited fields as a form body and expects the updated User as success data.
     */
    fun updateUserInfo(params: Map<String, Any>, callBack: CallBack<User>) {
        val disposable: Disposable = mUserMode.updateUserInfo(params.toFormBody())
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        callBack.onSuccess(it.data, it.msg)
                    }
                    else -> {
                        handleException(it, callBack)
                    }
                }
            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }

    /**
     * getCode, cancelUser and oderCar all repeat the login flow unchanged and each declares User
     * as its success data type.
     */
    fun getCode(params: Map<String, Any>, callBack: CallBack<User>) {
        val disposable: Disposable = mUserMode.getCode(params.toFormBody())
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        callBack.onSuccess(it.data, it.msg)
                    }
                    else -> {
                        handleException(it, callBack)
                    }
                }
            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }

    fun cancelUser(params: Map<String, Any>, callBack: CallBack<User>) {
        val disposable: Disposable = mUserMode.cancelUser(params.toFormBody())
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        callBack.onSuccess(it.data, it.msg)
                    }
                    else -> {
                        handleException(it, callBack)
                    }
                }
            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }

    fun oderCar(params: Map<String, Any>, callBack: CallBack<User>) {
        val disposable: Disposable = mUserMode.oderCar(params.toFormBody())
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        callBack.onSuccess(it.data, it.msg)
                    }
                    else -> {
                        handleException(it, callBack)
                    }
                }
            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }

    /**
     * This is a lambda-based variant. Success gives no data, and failures are reduced to a
     * nullable message through handleException.
     */
    fun getLoginCode(
        params: Map<String, Any>,
        onSuccess: () -> Unit,
        onFailure: (msg: String?) -> Unit
    ) {
        val disposable: Disposable = mUserMode.getLoginCode(params.toFormBody())
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        // Any data in the success response is ignored; only the HTTP_SUCCESS code
                        // decides this branch.
                        onSuccess()
                    }
                    else -> {
                        // Here handleException gets the onFailure lambda in place of a CallBack,
                        // both for non-success codes and, below, for stream errors.
                        handleException(it, onFailure)
                    }
                }
            }, {
                handleException(it, onFailure)
            })
        addSubscription(disposable)
    }

    /**
     * Same code check as the other methods, but a successful result is delivered to onSuccess as a
     * PageConsultantDataList.
     */
    fun getAgentByEstateId(
        params: Map<String, Any>,
        onSuccess: (PageConsultantDataList) -> Unit,
        onFailure: (msg: String?) -> Unit
    ) {
        val disposable: Disposable = mUserMode.getAgentByEstateId(params.toFormBody())
            .subscribe({
                when (it.code) {
                    BaseResponse.Code.HTTP_SUCCESS.code -> {
                        // If data is null, the !! throws NullPointerException here and onSuccess
                        // is not called.
                        onSuccess(it.data!!)
                    }
                    else -> {
                        handleException(it, onFailure)
                    }
                }
            }, {
                handleException(it, onFailure)
            })
        addSubscription(disposable)
    }

}
