/*
 * Declares the app's HTTP API for Retrofit. Each method maps one relative path to a call that
 * emits a BaseResponse whose data type fits that endpoint. Most calls are POSTs taking a
 * caller-built RequestBody, which Retrofit sends unchanged; one is a GET and one is a multipart
 * upload. Retrofit generates the implementation at runtime, and the Observable return types need
 * an RxJava 3 call adapter on the Retrofit instance. Model classes such as UserModel and NewsModel
 * reach these methods through RetrofitManager.service.
 */
package com.gardavia.common.model.api

import com.gardavia.common.model.BaseResponse
import com.gardavia.common.model.bean.Banner
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.HouseQADetail
import com.gardavia.common.model.bean.Room
import com.gardavia.common.model.bean.User
import com.gardavia.common.model.bean.basedata.City
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.basedata.District
import com.gardavia.common.model.bean.basedata.MetroStation
import com.gardavia.common.model.bean.basedata.OpenCity
import com.gardavia.common.model.bean.basedata.Province
import com.gardavia.common.model.bean.local.DynamicData
import com.gardavia.common.model.bean.local.HomeDataList
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.model.bean.local.LabelDataList
import com.gardavia.common.model.bean.local.MapRoom
import com.gardavia.common.model.bean.local.PageConsultantDataList
import com.gardavia.common.model.bean.local.PageHouseDataList
import com.gardavia.common.model.bean.local.PageHouseDynamicDataList
import com.gardavia.common.model.bean.local.PageHouseQADataList
import com.gardavia.common.model.bean.local.PageNewsDataList
import com.gardavia.common.model.bean.local.PageRoomDataList
import com.gardavia.common.model.bean.local.PeripheralSupportData
import com.gardavia.common.model.bean.local.RoomData
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path and appends
 * to it. A leading slash would instead replace any path the base URL carries.
 */
interface ApiService {

    /**
     * A RequestBody parameter bypasses the converter, so the caller chooses the encoding, for
     * example JSON from ModelConst.toJsonBody or form data from toFormBody.
     */
    @POST("api/v1/app/user/login")
    fun login(@Body body: RequestBody): Observable<BaseResponse<User>>

    /**
     * The only GET here: it has no parameters and no body, so the request is the bare path.
     */
    @GET("api/v1/app/user/getUserInfo")
    fun getUserInfo(): Observable<BaseResponse<User>>

    /**
     * A POST with no body parameter; Retrofit still sends an empty request body because POST
     * requires one.
     */
    @POST("api/v1/app/avatar/queryUserAvatarList")
    fun getAvatarList(): Observable<BaseResponse<List<User>>>

    @Multipart
    @POST("api/v1/app/file/uploadFile")
    fun updateAvatar(@Part file: MultipartBody.Part): Observable<BaseResponse<String>>

    /**
     * Returns only a String in data; turning it into an open-city answer is left to the caller.
     */
    @POST("api/v1/app/district/queryOpenCityByAdCode")
    fun isOpenCity(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("api/v1/app/user/updateUserInfo")
    fun updateUserInfo(@Body body: RequestBody): Observable<BaseResponse<User>>

    /**
     * Like getOpenCity and getCfgDataMore, this takes no body and relies on an empty POST.
     */
    @POST("api/v1/app/district/queryProvinceAll")
    fun getProvinceAll(): Observable<BaseResponse<List<Province>>>

    @POST("api/v1/app/district/queryCityByProvinceCode")
    fun getCityByProvince(@Body body: RequestBody): Observable<BaseResponse<List<City>>>

    @POST("api/v1/app/searchHouseInfo/querySearchHouseInfoList")
    fun searchHouseList(@Body body: RequestBody): Observable<BaseResponse<PageHouseDataList>>

    @POST("api/v1/app/district/queryDistrictByCityId")
    fun getDistrictAndStreetByCityId(@Body body: RequestBody): Observable<BaseResponse<List<District>>>

    @POST("api/v1/app/houseInfo/queryHouseInfoByLocal")
    fun getHouseInfoByLocal(@Body body: RequestBody): Observable<BaseResponse<PageHouseDataList>>

    @POST("api/v1/app/houseInfo/queryHouseInfoByMetro")
    fun getHouseInfoByMetro(@Body body: RequestBody): Observable<BaseResponse<PageHouseDataList>>

    /**
     * Retrofit hands the full parameterized return type to the converter, so a generic-aware
     * converter can decode the inner City items of each OpenCity.
     */
    @POST("api/v1/app/district/queryCityAll")
    fun getOpenCity(): Observable<BaseResponse<List<OpenCity<City>>>>

    @POST("api/v1/app/metro/queryMetroInfoByCityId")
    fun getMetroInfoByCityId(@Body body: RequestBody): Observable<BaseResponse<List<MetroStation>>>

    @POST("api/v1/app/houseInfo/queryHouseInfoByGood")
    fun getHouseInfoByGood(@Body body: RequestBody): Observable<BaseResponse<PageHouseDataList>>

    @POST("api/v1/app/houseDetail/queryHouseInfoDetailById")
    fun getHouseInfoDetailById(@Body body: RequestBody): Observable<BaseResponse<HouseData>>

    @POST("api/v1/app/houseInfo/queryHouseRoomByReMoneyMax")
    fun getHouseRoomByReMoneyMax(@Body body: RequestBody): Observable<BaseResponse<List<Room>>>

    /**
     * Also exposed through UserModel.getAgentByEstateId, which forwards the body unchanged.
     */
    @POST("api/v1/app/houseDetail/queryAgentByEstateId")
    fun getAgentByEstateId(@Body body: RequestBody): Observable<BaseResponse<PageConsultantDataList>>

    @POST("api/v1/app/houseDetail/queryAroundMatchHouseInfo")
    fun getAroundMatchHouse(@Body body: RequestBody): Observable<BaseResponse<PageHouseDataList>>

    @POST("api/v1/app/houseInfo/queryHouseInfoListByHomePage")
    fun getHomeHouseList(@Body body: RequestBody): Observable<BaseResponse<HomeDataList>>

    @POST("api/v1/app/banner/queryBannerByType")
    fun getBannerList(@Body body: RequestBody): Observable<BaseResponse<List<Banner>>>

    @POST("api/v1/app/ranking/queryRankingList")
    fun getRankingList(@Body body: RequestBody): Observable<BaseResponse<List<House>>>

    @POST("api/v1/app/cfg/queryCfgDataMore")
    fun getCfgDataMore(): Observable<BaseResponse<List<LabelDataList>>>

    @POST("api/v1/app/cfg/queryCfgDataByCmid")
    fun getCfgDataByCmid(@Body body: RequestBody): Observable<BaseResponse<List<Config>>>

    /**
     * Shares its path with getLoginCode; the two differ only in the declared data type, User here
     * and String there. The same response is therefore decoded two ways depending on which method
     * is called.
     */
    @POST("api/v1/app/sms/logOffCode")
    fun getCode(@Body body: RequestBody): Observable<BaseResponse<User>>

    @POST("api/v1/app/user/logOffUser")
    fun cancelUser(@Body body: RequestBody): Observable<BaseResponse<User>>

    @POST("api/v1/app/amentOrder/createAmentOrder")
    fun oderCar(@Body body: RequestBody): Observable<BaseResponse<User>>

    @POST("api/v1/app/sms/logOffCode")
    fun getLoginCode(@Body body: RequestBody): Observable<BaseResponse<String>>

    @POST("api/v1/app/houseInfoQa/queryHouseQaList")
    fun getHouseQAByEstateId(@Body body: RequestBody): Observable<BaseResponse<PageHouseQADataList>>

    @POST("api/v1/app/houseInfoQa/queryHouseInfoQaById")
    fun getHouseQADetailByEstateId(@Body body: RequestBody): Observable<BaseResponse<HouseQADetail>>

    /**
     * Answer calls use the houseInfoQaA path family but share PageHouseQADataList with the
     * question lists.
     */
    @POST("api/v1/app/houseInfoQaA/queryHouseQaAList")
    fun getAnswerByEstateId(@Body body: RequestBody): Observable<BaseResponse<PageHouseQADataList>>

    @POST("api/v1/app/houseInfoQa/queryHouseQaListByUserId")
    fun getMyQuestion(@Body body: RequestBody): Observable<BaseResponse<PageHouseQADataList>>

    @POST("api/v1/app/houseInfoQaA/queryHouseQaAListByUserId")
    fun getMyAnswer(@Body body: RequestBody): Observable<BaseResponse<PageHouseQADataList>>

    /**
     * The add and delete pair post to separate paths. The data is typed Any, so its shape is left
     * to the converter and callers should not rely on a particular class.
     */
    @POST("api/v1/app/userCollect/addUserCollect")
    fun addUserCollect(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/v1/app/userCollect/delUserCollect")
    fun delUserCollect(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/v1/app/userCollect/queryUserCollectHouseInfoList")
    fun getCollectedEstate(@Body body: RequestBody): Observable<BaseResponse<PageHouseDataList>>

    @POST("api/v1/app/userCollect/queryUserBrowseHouseInfoList")
    fun getBrowseRecords(@Body body: RequestBody): Observable<BaseResponse<PageHouseDataList>>

    @POST("api/v1/app/houseInfoQaA/addHouseInfoQaA")
    fun addAnswerById(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/v1/app/houseInfoQa/addHouseInfoQa")
    fun addQuestionById(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/v1/app/houseInfoQaA/addHouseQaACNum")
    fun addFabulousByEstateId(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * Every call from here through cancelUserFollow uses the same Any-typed response.
     */
    @POST("api/v1/app/visitRecord/addVisitRecord")
    fun addVisitRecord(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/v1/app/follow/addUserFollow")
    fun addUserFollow(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/v1/app/userCollect/addUserBrowse")
    fun addUserBrowse(@Body body: RequestBody): Observable<BaseResponse<Any>>

    @POST("api/v1/app/follow/cancelUserFollow")
    fun cancelUserFollow(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * Returns a single MapRoom, not a list, for this map statistics query.
     */
    @POST("api/v1/app/houseInfo/statisticsHouseInfoByMap")
    fun getMapRoomInfoListByCondition(@Body body: RequestBody): Observable<BaseResponse<MapRoom>>

    @POST("api/v1/app/houseAroundMatch/queryHouseAroundMatchByEstateIdAndType")
    fun getMapPeripheralSupport(@Body body: RequestBody): Observable<BaseResponse<List<PeripheralSupportData>>>

    @POST("api/v1/app/houseRoom/queryHouseRoomList")
    fun getHouseRoomListByHouseId(@Body body: RequestBody): Observable<BaseResponse<PageRoomDataList>>

    @POST("api/v1/app/houseRoom/queryHouseRoomDetailByRoomId")
    fun getHouseRoomDetailByRoomId(@Body body: RequestBody): Observable<BaseResponse<RoomData>>

    /**
     * Of the three dynamic calls, the by-estate call and queryMyHouseDynamic return
     * PageHouseDynamicDataList, while the details call returns one DynamicData.
     */
    @POST("api/v1/app/houseDynamic/queryHouseDynamicByEstateId")
    fun getHouseDynamicByEstateId(@Body body: RequestBody): Observable<BaseResponse<PageHouseDynamicDataList>>

    @POST("api/v1/app/houseDynamic/queryHouseDynamicDetailsById")
    fun getHouseDynamicDetails(@Body body: RequestBody): Observable<BaseResponse<DynamicData>>

    @POST("api/v1/app/houseDynamic/queryMyHouseDynamic")
    fun getHouseDynamic(@Body body: RequestBody): Observable<BaseResponse<PageHouseDynamicDataList>>

    @POST("api/v1/app/houseInfo/queryMyDemandHouseInfoList")
    fun getMyDemandHouseInfoList(@Body body: RequestBody): Observable<BaseResponse<PageHouseDataList>>

    /**
     * Used by NewsModel.getNewList; the paired addNewViews below returns only a String in data.
     */
    @POST("api/v1/app/new/queryNewList")
    fun getNewList(@Body body: RequestBody): Observable<BaseResponse<PageNewsDataList>>

    @POST("api/v1/app/new/addNewViews")
    fun addNewViews(@Body body: RequestBody): Observable<BaseResponse<String>>
}
