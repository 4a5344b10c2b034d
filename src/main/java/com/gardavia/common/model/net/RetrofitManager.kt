/*
 * Builds the one ApiService the app calls, on Retrofit with an OkHttp client that has a disk
 * cache, logging and two header interceptors. service is built lazily on first access. retrofit
 * and okHttpClient are getters that create new objects on every read, so they run only inside that
 * first build. The persisted token links the two header interceptors: headerInterceptor stores it
 * from a Set-Cookie response header, and addHeaderInterceptor sends it on later requests.
 */
package com.gardavia.common.model.net

import android.content.pm.ApplicationInfo
import android.os.Build
import com.gardavia.common.BaseApplication
import com.gardavia.common.model.ModelConst
import com.gardavia.common.model.api.ApiService
import com.gardavia.common.tools.NetworkUtil
import com.gardavia.common.tools.preference.Preference
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

object RetrofitManager {

    /**
     * SYNCHRONIZED lets only one thread run the initializer; other threads wait and get the same
     * instance.
     */
    val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        retrofit.create(ApiService::class.java)
    }

    /**
     * Every read and write goes through Preference under the key "token".
     */
    private var token: String by Preference("token", "")

    private var language = ""

    private val retrofit: Retrofit
        get() {
            // The system property house.baseUrl, when set, overrides ModelConst.Url.BASE_URL;
            // Retrofit rejects a base URL whose path does not end in '/'.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("house.baseUrl") ?: ModelConst.Url.BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
    /**
     * Each read builds a new client with its own Cache in cacheDir/cache, sized 50 * 1024 * 1024 =
     * 52,428,800 bytes.
     */
    private val okHttpClient: OkHttpClient
        get() {
            // cache path
            val httpCacheDirectory = File(BaseApplication.context.cacheDir, "cache")
            //缓存大小为50M
            val cacheSize = 50 * 1024 * 1024
            //创建缓存对象
            val cache = Cache(httpCacheDirectory, cacheSize.toLong())
            val loggingInterceptor =
                HttpLoggingInterceptor()
            // BODY logs full requests and responses, in a debuggable build only; the token header
            // is masked in the log.
            loggingInterceptor.level = if (BaseApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            loggingInterceptor.redactHeader("token")

            // Application interceptors run in the order added, so the logger sees each request
            // before the token and device headers are added. headerInterceptor reads the response
            // of a request that already carries them. Connect, read and write each time out after
            // 60 seconds.
            val builder = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(headerInterceptor)
                .addInterceptor(addHeaderInterceptor())
                .cache(cache) //这里要不要缓存，根据项目中的需求
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
            return builder.build()
        }

    /**
     * 设置缓存
     */
    private fun addCacheInterceptor(): Interceptor {
        // When offline, the request is rewritten with FORCE_CACHE so it is served only from the
        // disk cache; with no cached entry, OkHttp answers 504 instead of calling the network.
        val interceptor = Interceptor { chain ->
            var request = chain.request()
            if (!NetworkUtil.isNetworkAvailable(BaseApplication.context)) {
                request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            }
            val originalResponse = chain.proceed(request)
            if (NetworkUtil.isNetworkAvailable(BaseApplication.context)) {
                val maxAge = 0
                // 有网络时 设置缓存超时时间0个小时
                originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=$maxAge")
                    .removeHeader("Retrofit")
                    .build()
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds.
                val maxStale = 60 * 60 * 24 * 28 // 无网络时，设置超时为4周
                originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                    .removeHeader("nyn")
                    .build()
            }
            originalResponse
        }
        return interceptor
    }

    /**
     * When a response carries a Set-Cookie header, the first part of the first one, up to ';', is
     * saved as the new token with ';' appended.
     */
    private val headerInterceptor: Interceptor
        get() = Interceptor { chain ->
            val originalRequest = chain.request()
            // Only the first Set-Cookie header counts, and only its text before the first ';'. For
            // example, "SID=ab12; Path=/; HttpOnly" saves the token "SID=ab12;". Any later
            // response with Set-Cookie overwrites it.
            val response = chain.proceed(originalRequest)
            //登录成功后存储cookie作为token
            if (response.headers("Set-Cookie").isNotEmpty()) {
                val builder = StringBuffer()

                val cookies = response.headers("Set-Cookie")[0].split(";".toRegex(), 0)
                token = builder
                    .append(cookies[0])
                    .append(";")
                    .toString()
            }
            response
        }

    /**
     * 给请求添加公共头部添加统一的header
     */
    private fun addHeaderInterceptor(): Interceptor {
        val interceptor = Interceptor { chain ->
            val originalRequest = chain.request()
            // header() replaces any value of the same name the caller set; platformType is the
            // literal "1", and brand and model come from android.os.Build.
            val request = originalRequest.newBuilder()
                .header("token", token)
                .header("platformType", "1")
                .header("brand", Build.BRAND)
                .header("model", Build.MODEL)
                .method(originalRequest.method, originalRequest.body)
                .build()
            chain.proceed(request)
        }
        return interceptor
    }

    /**
     * 为每个请求添加语言参数
     */
    private fun addQueryParameterInterceptor(): Interceptor {
        // addQueryParameter appends "Accept-Language" with the current language value to the
        // query. It keeps any existing parameter of that name and percent-encodes the value.
        return Interceptor { chain ->
            val request = chain.request()
            val commonRequestBuilder = request.url.newBuilder()
                .addQueryParameter(
                    "Accept-Language",
                    language
                )
            val addParameterUrl = commonRequestBuilder.build()
            val finalRequest = request.newBuilder()
                .url(addParameterUrl)
                .build()
            chain.proceed(finalRequest)
        }
    }
}
