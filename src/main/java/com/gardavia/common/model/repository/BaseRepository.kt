/*
 * Turns failures from RxJava network calls into one message string and keeps the subscriptions
 * those calls create. Subclasses subscribe to a model call, add the Disposable here, and report
 * the outcome to a CallBack or a lambda. A thrown error goes through the Throwable overloads,
 * which pick a BaseResponse.Code by exception type. A response with a non-success code goes
 * through the BaseResponse overloads, which pick a message by status code. Each overload logs
 * under the tag, then reports exactly one failure.
 */
package com.gardavia.common.model.repository

import com.google.gson.JsonParseException
import com.gardavia.common.model.BaseResponse
import com.gardavia.common.tools.log.Log
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.adapter.rxjava3.HttpException

/**
 * BaseRepository 类
 *
 * 功能介绍：
 * 1、仓库类层用来处理 Model 层返回的结果：
 *    包括 处理返回的结果、处理异常、管理订阅 等工作；
 */
open class BaseRepository {

    /**
     * Lazy and read from the runtime class, so each subclass logs under its own simple name.
     */
    private val tag: String by lazy {
        javaClass.simpleName
    }

    /**
     * Holds every subscription this repository starts; clearSubscription disposes them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * 全局异常捕获处理
     */
    fun <T> handleException(e: Throwable, callBack: CallBack<T>) {
        e.printStackTrace()
        // Branches are tried in order, and any other exception falls to UNKNOWN_EXCEPTION; a
        // SocketTimeoutException, for example, yields NET_EXCEPTION, and the caller gets that
        // code's msg, not the exception's own message.
        val exceptionEnum: BaseResponse.Code = when (e) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> BaseResponse.Code.NET_EXCEPTION
            is JsonParseException, is JSONException, is ParseException -> BaseResponse.Code.PARSE_EXCEPTION
            is IllegalArgumentException -> BaseResponse.Code.PARAMS_ERROR
            is HttpException -> BaseResponse.Code.UNKNOWN_HOST
            else -> BaseResponse.Code.UNKNOWN_EXCEPTION
        }
        Log.e(tag, exceptionEnum.msg)
        // Only onFailure is invoked from here; onSuccess never is.
        callBack.onFailure(exceptionEnum.msg)
    }

    /**
     * 全局异常捕获处理
     */
    fun handleException(e: Throwable, onFailure: (String) -> Unit) {
        e.printStackTrace()
        // Mirrors the CallBack overload, so a case added to one is not seen by callers of the
        // other.
        val exceptionEnum: BaseResponse.Code = when (e) {
            is SocketTimeoutException, is ConnectException, is UnknownHostException -> BaseResponse.Code.NET_EXCEPTION
            is JsonParseException, is JSONException, is ParseException -> BaseResponse.Code.PARSE_EXCEPTION
            is IllegalArgumentException -> BaseResponse.Code.PARAMS_ERROR
            is HttpException -> BaseResponse.Code.UNKNOWN_HOST
            else -> BaseResponse.Code.UNKNOWN_EXCEPTION
        }
        Log.e(tag, exceptionEnum.msg)
        onFailure(exceptionEnum.msg)
    }

    /**
     * 全局异常捕获处理
     */
    fun <T> handleException(
        baseResponse: BaseResponse<T>,
        callBack: CallBack<T>
    ) {
        // Matches the numeric code of each enum entry; a non-empty server msg is always passed on,
        // and the fixed text is used only when it is empty, e.g. HTTP_SERVER_EXCEPTION with an
        // empty msg reports the server-error text.
        when (baseResponse.code) {
            BaseResponse.Code.HTTP_FAILURE.code -> {
                Log.e(tag, "Http请求返回失败")
                callBack.onFailure(if (baseResponse.msg.isEmpty()) "Http请求返回失败" else baseResponse.msg)
            }
            BaseResponse.Code.HTTP_SERVER_EXCEPTION.code -> {
                Log.e(tag, "Http服务器内部错误")
                callBack.onFailure(if (baseResponse.msg.isEmpty()) "Http服务器内部错误" else baseResponse.msg)
            }
            else -> {
                // Logs the raw msg even when it is empty, while the callback then gets the
                // unknown-error text.
                Log.e(tag, baseResponse.msg)
                callBack.onFailure(if (baseResponse.msg.isEmpty()) "未知错误" else baseResponse.msg)
            }

        }
    }

    /**
     * 全局异常捕获处理
     */
    fun <T> handleException(
        baseResponse: BaseResponse<T>,
        onFailure: (String) -> Unit,
    ) {
        when (baseResponse.code) {
            BaseResponse.Code.HTTP_FAILURE.code -> {
                Log.e(tag, "Http请求返回失败")
                onFailure(if (baseResponse.msg.isEmpty()) "Http请求返回失败" else baseResponse.msg)
            }
            BaseResponse.Code.HTTP_SERVER_EXCEPTION.code -> {
                Log.e(tag, "Http服务器内部错误")
                onFailure(if (baseResponse.msg.isEmpty()) "Http服务器内部错误" else baseResponse.msg)
            }
            else -> {
                Log.e(tag, baseResponse.msg)
                onFailure(if (baseResponse.msg.isEmpty()) "未知错误" else baseResponse.msg)
            }

        }
    }


    /**
     * Added disposables stay in the composite until clearSubscription runs.
     */
    fun addSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * The extension compiles to a method taking a Disposable, the same JVM signature as
     * addSubscription(Disposable), so it needs a distinct name.
     */
    @JvmName("addSubscriptionOf")
    fun Disposable.addSubscription() = addSubscription(this)

    /**
     * Disposes every subscription still running, so their callbacks never fire; the view model
     * that owns this repository calls it when it is cleared.
     */
    fun clearSubscription() = compositeDisposable.clear()

}
