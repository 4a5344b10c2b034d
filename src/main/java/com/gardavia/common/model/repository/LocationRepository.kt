/*
 * Fetches location reference data (provinces, cities by province, districts and streets by city,
 * metro lines and stations by city, and open cities) through LocationModel and relays each result
 * to a CallBack. Every method takes the same path: it encodes parameters with toFormBody where
 * there are any, subscribes to the model's stream, and treats a response whose code equals
 * HTTP_SUCCESS as success. Any other code, and any stream error, goes to handleException, and the
 * disposable is registered with addSubscription from BaseRepository. The methods share only the
 * lazily built model and need no call order.
 */
package com.gardavia.common.model.repository

import com.gardavia.common.model.BaseResponse
import com.gardavia.common.model.LocationModel
import com.gardavia.common.model.ModelConst
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.bean.basedata.City
import com.gardavia.common.model.bean.basedata.District
import com.gardavia.common.model.bean.basedata.MetroStation
import com.gardavia.common.model.bean.basedata.OpenCity
import com.gardavia.common.model.bean.basedata.Province

/**
 * des：城市信息相关数据处理
 */

class LocationRepository : BaseRepository() {

    // 数据层小写 Model ，表现层大写Repository
    private val mLocationModel by lazy { LocationModel() }

    /**
     * 获取省份数据，地标信息
     */
    fun getProvinceAll(callBack: CallBack<List<Province>>) {
        // Subscribing starts the request; the first lambda receives the parsed response and the
        // second receives a Throwable from the stream.
        val disposable =
            mLocationModel.getProvinceAll().subscribe({
                // A response that arrives with any other code is still a failure, so the response
                // itself, not an exception, goes to handleException and onSuccess is not called.
                if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
                    callBack.onSuccess(it.data, it.msg)
                } else {
                    handleException(it, callBack)
                }

            }, {
                handleException(it, callBack)
            })
        // The disposable is handed to addSubscription instead of being dropped.
        addSubscription(disposable)
    }

    /**
     * 根据省份id 获取市数据，地标信息
     */
    fun getCityByProvince(params: Map<String, Any>, callBack: CallBack<List<City>>) {

        // The ModelConst toFormBody extension encodes the params map as a form body before the
        // call.
        val disposable =
            mLocationModel.getCityByProvince(params.toFormBody())
                .subscribe({
                    if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
                        callBack.onSuccess(it.data, it.msg)
                    } else {
                        handleException(it, callBack)
                    }

                }, {
                    handleException(it, callBack)

                }
            )
        addSubscription(disposable)
    }

    /**
     * 根据城市id 获取 地区信息
     */
    fun getDistrictAndStreetByCityId(
        params: Map<String, Any>,
        callBack: CallBack<List<District>>
    ) {
        val disposable =
            mLocationModel.getDistrictAndStreetByCityId(params.toFormBody())
                .subscribe({
                    if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
                        callBack.onSuccess(it.data, it.msg)
                    } else {
                        handleException(it, callBack)
                    }

                }, {
                    handleException(it, callBack)

                }
            )
        addSubscription(disposable)
    }

    /**
     * 根据城市id 获取地铁数据
     */
    fun getLineAndStationByCity(
        params: Map<String, Any>,
        callBack: CallBack<List<MetroStation>>
    ) {
        // The model method is named for metro info while this method is named for lines and
        // stations; it sends the same form-encoded params.
        val disposable =
            mLocationModel.getMetroInfoByCityId(params.toFormBody())
                .subscribe({
                    if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
                        callBack.onSuccess(it.data, it.msg)
                    } else {
                        handleException(it, callBack)
                    }

                }, {
                    handleException(it, callBack)

                }
            )
        addSubscription(disposable)
    }


    /**
     * 获取 开放的城市 列表
     */
    fun getOpenCity(callBack: CallBack<List<OpenCity<City>>>) {
        val disposable =
            mLocationModel.getOpenCity().subscribe({
                if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
                    callBack.onSuccess(it.data, it.msg)
                } else {
                    handleException(it, callBack)
                }

            }, {
                handleException(it, callBack)
            })
        addSubscription(disposable)
    }
}
