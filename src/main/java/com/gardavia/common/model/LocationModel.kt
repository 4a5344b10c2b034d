/*
 * Exposes the location lookups of RetrofitManager.service as Observables of BaseResponse:
 * provinces, cities, districts with streets, metro stations and open cities. Each call passes
 * through SchedulerUtils.ioToMain(). No state is kept. The two parameterless calls send no body,
 * and the rest forward a caller-built RequestBody unchanged.
 */
package com.gardavia.common.model

import com.gardavia.common.model.bean.basedata.City
import com.gardavia.common.model.bean.basedata.District
import com.gardavia.common.model.bean.basedata.MetroStation
import com.gardavia.common.model.bean.basedata.OpenCity
import com.gardavia.common.model.bean.basedata.Province
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.model.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

class LocationModel {

    fun getProvinceAll(): Observable<BaseResponse<List<Province>>> {
        return RetrofitManager.service.getProvinceAll().compose(SchedulerUtils.ioToMain())
    }

    fun getCityByProvince(body: RequestBody): Observable<BaseResponse<List<City>>> {
        return RetrofitManager.service.getCityByProvince(body).compose(SchedulerUtils.ioToMain())
    }

    fun getDistrictAndStreetByCityId(
        body: RequestBody
    ): Observable<BaseResponse<List<District>>> {
        return RetrofitManager.service.getDistrictAndStreetByCityId(body)
            .compose(SchedulerUtils.ioToMain())
    }

    fun getMetroInfoByCityId(body: RequestBody): Observable<BaseResponse<List<MetroStation>>> {
        return RetrofitManager.service.getMetroInfoByCityId(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Each list element is OpenCity parameterised by City, unlike the flat lists returned by the
     * other calls.
     */
    fun getOpenCity(): Observable<BaseResponse<List<OpenCity<City>>>>{
        return RetrofitManager.service.getOpenCity().compose(SchedulerUtils.ioToMain())
    }
}
