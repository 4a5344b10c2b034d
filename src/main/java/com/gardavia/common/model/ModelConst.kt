/*
 * Builds OkHttp request bodies from Kotlin values and holds the API base address. Maps become
 * multipart form data or JSON, and any other object is serialized to JSON with Gson.
 */
package com.gardavia.common.model

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object ModelConst {

    object Url {
        const val BASE_URL = "https://api.housing.example/app/"
    }

    /**
     * Each entry becomes a text part through toString(), so a null value is sent as the text null.
     */
    fun Map<String, *>.toFormBody(): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for ((key, value) in this) {
            builder.addFormDataPart(key, value.toString())
        }
        return builder.build()
    }

    fun Map<String, Any>.toJsonBody(): RequestBody {
        val jsonObject = JSONObject(this)
        val json = jsonObject.toString()
        return json.toRequestBody("application/json".toMediaTypeOrNull())
    }

    fun Any.toJsonBody(): RequestBody {
        val data = Gson().toJson(this)
        return data.toRequestBody("application/json".toMediaTypeOrNull())
    }

}
