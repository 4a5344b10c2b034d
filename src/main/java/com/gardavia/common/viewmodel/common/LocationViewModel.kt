/*
 * Serves location base data to the UI through LiveData holding ProcessState: provinces, cities per
 * province, districts with streets per city, metro lines with stations per city, and open cities.
 * Every lookup except the open-city one first reads the local Room database held by
 * BaseApplication. It asks LocationRepository only when that read gives null or an empty list.
 * Remote results are numbered, linked to their parent id and stored, then posted as SUCCESS.
 * Failures post FAILURE with the message.
 */
package com.gardavia.common.viewmodel.common

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gardavia.common.BaseApplication
import com.gardavia.common.model.bean.basedata.City
import com.gardavia.common.model.bean.basedata.District
import com.gardavia.common.model.bean.basedata.MetroStation
import com.gardavia.common.model.bean.basedata.OpenCity
import com.gardavia.common.model.bean.basedata.Province
import com.gardavia.common.model.bean.local.Menu
import com.gardavia.common.model.repository.CallBack
import com.gardavia.common.model.repository.LocationRepository
import com.gardavia.common.tools.Tools
import com.gardavia.common.tools.log.Log
import com.gardavia.common.viewmodel.ProcessState

/**
 * Each get method returns nothing; callers observe the LiveData field matching the request.
 */
class LocationViewModel(private val context: Context, private val locationRepository: LocationRepository) : ViewModel() {

    private val tag by lazy { javaClass.simpleName }

    /**
     * 获取省份列表的状态
     */
    val mProvinceListState = MutableLiveData<ProcessState<List<Province>>>()

    /**
     * 获取城市列表的状态
     */
    val mCityListState = MutableLiveData<ProcessState<List<City>>>()

    /**
     * 封装的Menu获取状态
     */
    val mMenuListState = MutableLiveData<ProcessState<List<Menu>>>()

    /**
     * 地铁站状态
     */
    val mMetroInfoState: MutableLiveData<ProcessState<List<MetroStation>>> = MutableLiveData()

    /**
     * 已开放的城市列表
     */
    val mOpenCityListState = MutableLiveData<ProcessState<List<OpenCity<City>>>>()

    /**
     * 获取所有省份信息
     */
    fun getProvinceAll() {
        // If mBasedataRoom is null, the dao and provinceList are null, so the check below goes to
        // the remote call, and the later insertAll is skipped by the safe call, so nothing gets
        // stored.
        val provinceDao = BaseApplication.mBasedataRoom?.provinceDao
        val provinceList = provinceDao?.findAll()
        Log.d(tag, "provinceList.size = ${provinceList?.size}")
        if (provinceList.isNullOrEmpty()) {
            locationRepository.getProvinceAll(object : CallBack<List<Province>>() {
                override fun onSuccess(result: List<Province>?, msg: String) {
                    super.onSuccess(result, msg)
                    // Numbers the provinces by their position in the server response before
                    // storing them, so the third province gets index 2.
                    for ((index, value) in result!!.withIndex()) {
                        value.index = index
                    }
                    provinceDao?.insertAll(result)
                    mProvinceListState.value = ProcessState(ProcessState.State.SUCCESS, data = result)
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    mProvinceListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
                }
            })
        } else {
            // Cached rows are posted as they are; no remote request is made while any rows exist.
            mProvinceListState.value = ProcessState(ProcessState.State.SUCCESS, data = provinceList)
        }
    }

    /**
     * 通过省份ID获取城市列表
     * @param provinceId 省份ID
     */
    fun getCityByProvince(provinceId: String) {
        val cityDao = BaseApplication.mBasedataRoom?.cityDao
        val cityList = cityDao?.findByProvince(provinceId)
        Log.d(tag, "cityList.size = ${cityList?.size}")
        if (cityList.isNullOrEmpty()) {
            // The cache check is per province: if this provinceId has no stored cities, a fetch
            // happens even when other provinces' cities are stored.
            locationRepository.getCityByProvince(mutableMapOf("provinceCode" to provinceId), object : CallBack<List<City>>() {
                override fun onSuccess(result: List<City>?, msg: String) {
                    super.onSuccess(result, msg)
                    // Stamps the requested provinceId on every city, so the stored rows carry the
                    // province they were requested under. Also numbers them by position in the
                    // response.
                    for ((index, value) in result!!.withIndex()) {
                        value.provinceId = provinceId
                        value.index = index
                    }
                    cityDao?.insertAll(result)
                    mCityListState.value = ProcessState(ProcessState.State.SUCCESS, data = result)
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    mCityListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
                }
            })
        } else {
            mCityListState.value = ProcessState(ProcessState.State.SUCCESS, data = cityList)
        }
    }

    /**
     * 通过城市ID获取其下辖区列表
     * @param cityId 城市ID
     */
    fun getDistrictByCity(cityId: String) {
        val districtList = BaseApplication.mBasedataRoom?.districtDao?.findByCity(cityId)
        Log.d(tag, "districtList.size = ${districtList?.size}")
        if (districtList.isNullOrEmpty()) {
            // Districts arrive with their streets nested inside, so one remote call fills both
            // levels.
            locationRepository.getDistrictAndStreetByCityId(mutableMapOf("cityId" to cityId), object : CallBack<List<District>>() {
                override fun onSuccess(result: List<District>?, msg: String) {
                    super.onSuccess(result, msg)
                    for ((indexDis, valueDis) in result!!.withIndex()) {
                        valueDis.cityId = cityId
                        valueDis.index = indexDis
                        // Each street takes its district's id as districtId and an index that
                        // restarts at 0 inside each district, so the second street of any district
                        // gets 1.
                        for ((indexStr, valueStr) in valueDis.streetList!!.withIndex()) {
                            valueStr.districtId = valueDis.id
                            valueStr.index = indexStr
                        }
                    }
                    // Districts and streets are saved together through locationDao, while the
                    // cache read above goes through districtDao.
                    BaseApplication.mBasedataRoom?.locationDao?.saveDistrictAndStreet(result)
                    // Posts Menu items built from the districts by Tools.districtToMenu, tagged
                    // MENU_DISTRICT. The cached branch below posts the same shape, so observers
                    // handle both paths alike.
                    mMenuListState.value = ProcessState(ProcessState.State.SUCCESS, ProcessState.ActionType.MENU_DISTRICT, Tools.districtToMenu(result))
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    mMenuListState.value = ProcessState(ProcessState.State.FAILURE, ProcessState.ActionType.MENU_DISTRICT, msg = msg)
                }
            })
        } else {
            mMenuListState.value = ProcessState(ProcessState.State.SUCCESS, ProcessState.ActionType.MENU_DISTRICT, Tools.districtToMenu(districtList))
        }
    }

    /**
     * 通过城市ID获取地铁线路分布
     * @param cityId 城市ID
     */
    fun getLineAndStationByCity(cityId: String) {
        val metroStationDao = BaseApplication.mBasedataRoom?.metroStationDao
        val metroStations = metroStationDao?.getLineAndStationByCity(cityId)
        if (metroStations.isNullOrEmpty()) {
            locationRepository.getLineAndStationByCity(mutableMapOf("cityId" to cityId), object : CallBack<List<MetroStation>>() {
                override fun onSuccess(result: List<MetroStation>?, msg: String) {
                    super.onSuccess(result, msg)
                    // Flattens the two-level response into typed rows. Each top-level entry gets
                    // type 1, the cityId and its position. Each entry in its metrosStationList
                    // gets type 2, the same cityId, its parent's lineName and a position that
                    // restarts at 0 for each line. An entry whose metrosStationList is null keeps
                    // only its own fields.
                    for ((index, value) in result!!.withIndex()) {
                        value.type = 1
                        value.cityId = cityId
                        value.index = index
                        value.metrosStationList?.let { metroStationList ->
                            for ((index2, value2) in metroStationList.withIndex()) {
                                value2.type = 2
                                value2.cityId = cityId
                                value2.lineName = value.lineName
                                value2.index = index2
                            }
                        }
                    }
                    // The whole list, top-level entries carrying their nested ones, goes to
                    // saveMetroInfo in a single call.
                    metroStationDao?.saveMetroInfo(result)
                    mMetroInfoState.value = ProcessState(ProcessState.State.SUCCESS, data = result)
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    mMetroInfoState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
                }
            })
        } else {
            // As with the other cached reads, stored rows are posted without refreshing from the
            // server.
            mMetroInfoState.value = ProcessState(ProcessState.State.SUCCESS, data = metroStations)
        }
    }

    /**
     * 获取已开放的城市列表
     */
    fun getOpenCity() {
        // Open cities are not cached: every call goes to the repository, and its result is posted
        // without changes.
        locationRepository.getOpenCity(object : CallBack<List<OpenCity<City>>>() {
            override fun onSuccess(result: List<OpenCity<City>>?, msg: String) {
                super.onSuccess(result, msg)
                mOpenCityListState.value = ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mOpenCityListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    /**
     * Clearing the ViewModel calls the repository's clearSubscription.
     */
    override fun onCleared() = locationRepository.clearSubscription()
}
