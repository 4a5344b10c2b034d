/*
 * Wraps the house, room, Q&A, dynamic, collection, follow, browse and visit calls of the shared
 * RetrofitManager.service as Observables of BaseResponse, passing every one through the
 * SchedulerUtils.ioToMain() transformer. Data flows one way: the caller builds the RequestBody, a
 * method here hands it unchanged to the matching service call, and the resulting stream goes back
 * to the caller to subscribe to. The class keeps no state, so calls need no order. The only
 * branching is in getHouseInfoListByCondition, which picks the endpoint from a type code.
 */
package com.gardavia.common.model

import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.HouseQADetail
import com.gardavia.common.model.bean.Room
import com.gardavia.common.model.bean.local.DynamicData
import com.gardavia.common.model.bean.local.HomeDataList
import com.gardavia.common.model.bean.local.HouseData
import com.gardavia.common.model.bean.local.MapRoom
import com.gardavia.common.model.bean.local.PageHouseDataList
import com.gardavia.common.model.bean.local.PageHouseDynamicDataList
import com.gardavia.common.model.bean.local.PageHouseQADataList
import com.gardavia.common.model.bean.local.PageRoomDataList
import com.gardavia.common.model.bean.local.PeripheralSupportData
import com.gardavia.common.model.bean.local.RoomData
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.model.rx.scheduler.SchedulerUtils

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

/**
 * Has no fields, so every instance behaves the same, and each call returns its own new stream
 * rather than a shared one.
 */
class HouseModel {

    /**
     * The body is never read or checked here, so building a correct body is left entirely to the
     * caller.
     */
    fun getHomeHouseList(body: RequestBody): Observable<BaseResponse<HomeDataList>> {
        return RetrofitManager.service.getHomeHouseList(body).compose(SchedulerUtils.ioToMain())
    }

    fun getHouseInfoListByCondition(
        type: Int,
        body: RequestBody
    ): Observable<BaseResponse<PageHouseDataList>> {
        // The first matching branch wins. TYPE_LOCAL and TYPE_METRO each reach their own endpoint,
        // while TYPE_SUPERIOR and any type matching none of the three constants both reach
        // getHouseInfoByGood. So an unknown type yields the same request as TYPE_SUPERIOR rather
        // than an error.
        return when (type) {
            PageHouseDataList.TYPE_LOCAL -> RetrofitManager.service.getHouseInfoByLocal(body).compose(SchedulerUtils.ioToMain())
            PageHouseDataList.TYPE_METRO -> RetrofitManager.service.getHouseInfoByMetro(body).compose(SchedulerUtils.ioToMain())
            PageHouseDataList.TYPE_SUPERIOR -> RetrofitManager.service.getHouseInfoByGood(body).compose(SchedulerUtils.ioToMain())
            else -> RetrofitManager.service.getHouseInfoByGood(body).compose(SchedulerUtils.ioToMain())
        }
    }

    /**
     * Unlike the paged listing calls, the payload is a bare List of House, so no paging wrapper
     * comes back with the rankings.
     */
    fun getHouseRankingList(body: RequestBody): Observable<BaseResponse<List<House>>> {
        return RetrofitManager.service.getRankingList(body).compose(SchedulerUtils.ioToMain())
    }

    fun searchHouseList(body: RequestBody): Observable<BaseResponse<PageHouseDataList>> {
        return RetrofitManager.service.searchHouseList(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * This also returns a bare List, here of Room, not a paged room list like
     * getHouseRoomListByHouseId.
     */
    fun getHouseRoomByReMoneyMax(body: RequestBody): Observable<BaseResponse<List<Room>>> {
        return RetrofitManager.service.getHouseRoomByReMoneyMax(body).compose(SchedulerUtils.ioToMain())
    }

    fun getMyDemandHouseInfoList(body: RequestBody): Observable<BaseResponse<PageHouseDataList>> {
        return RetrofitManager.service.getMyDemandHouseInfoList(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns one RoomData for the room named in the body, not a list.
     */
    fun getHouseRoomDetailByRoomId(body: RequestBody): Observable<BaseResponse<RoomData>> {
        return RetrofitManager.service.getHouseRoomDetailByRoomId(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The payload is a single MapRoom object rather than a list, even though the call filters by
     * condition.
     */
    fun getMapRoomInfoListByCondition(body: RequestBody): Observable<BaseResponse<MapRoom>> {
        return RetrofitManager.service.getMapRoomInfoListByCondition(body).compose(SchedulerUtils.ioToMain())
    }

    fun getHouseInfoDetailById(body: RequestBody): Observable<BaseResponse<HouseData>> {
        return RetrofitManager.service.getHouseInfoDetailById(body).compose(SchedulerUtils.ioToMain())
    }

    fun getHouseRoomListByHouseId(body: RequestBody): Observable<BaseResponse<PageRoomDataList>> {
        return RetrofitManager.service.getHouseRoomListByHouseId(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The same PageHouseQADataList page type is reused by getAnswerByEstateId, getMyQuestion and
     * getMyAnswer, so one page shape serves estate Q&A and the user's own questions and answers.
     */
    fun getHouseQAByEstateId(body: RequestBody): Observable<BaseResponse<PageHouseQADataList>> {
        return RetrofitManager.service.getHouseQAByEstateId(body).compose(SchedulerUtils.ioToMain())
    }

    fun getHouseQADetailByEstateId(body: RequestBody): Observable<BaseResponse<HouseQADetail>> {
        return RetrofitManager.service.getHouseQADetailByEstateId(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Write-style calls like this one type the payload as Any, so subscribers get no typed data
     * back beyond the BaseResponse wrapper.
     */
    fun addFabulousByEstateId(body: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.addFabulousByEstateId(body).compose(SchedulerUtils.ioToMain())
    }

    fun addAnswerById(body: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.addAnswerById(body).compose(SchedulerUtils.ioToMain())
    }

    fun addQuestionById(body: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.addQuestionById(body).compose(SchedulerUtils.ioToMain())
    }

    fun getAnswerByEstateId(body: RequestBody): Observable<BaseResponse<PageHouseQADataList>> {
        return RetrofitManager.service.getAnswerByEstateId(body).compose(SchedulerUtils.ioToMain())
    }

    fun getMyQuestion(body: RequestBody): Observable<BaseResponse<PageHouseQADataList>> {
        return RetrofitManager.service.getMyQuestion(body).compose(SchedulerUtils.ioToMain())
    }

    fun getMyAnswer(body: RequestBody): Observable<BaseResponse<PageHouseQADataList>> {
        return RetrofitManager.service.getMyAnswer(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * This and getHouseDynamic share PageHouseDynamicDataList, so both feeds can be shown with the
     * same page handling.
     */
    fun getHouseDynamicByEstateId(body: RequestBody): Observable<BaseResponse<PageHouseDynamicDataList>> {
        return RetrofitManager.service.getHouseDynamicByEstateId(body).compose(SchedulerUtils.ioToMain())
    }

    fun getAroundMatchHouse(body: RequestBody): Observable<BaseResponse<PageHouseDataList>> {
        return RetrofitManager.service.getAroundMatchHouse(body).compose(SchedulerUtils.ioToMain())
    }

    fun getMapPeripheralSupport(body: RequestBody): Observable<BaseResponse<List<PeripheralSupportData>>> {
        return RetrofitManager.service.getMapPeripheralSupport(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Adding and removing a collection are separate calls, and nothing here tracks whether an
     * estate is already collected, so the caller must pick the right one.
     */
    fun addUserCollect(body: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.addUserCollect(body).compose(SchedulerUtils.ioToMain())
    }

    fun delUserCollect(body: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.delUserCollect(body).compose(SchedulerUtils.ioToMain())
    }

    fun getCollectedEstate(body: RequestBody): Observable<BaseResponse<PageHouseDataList>> {
        return RetrofitManager.service.getCollectedEstate(body).compose(SchedulerUtils.ioToMain())
    }

    fun getBrowseRecords(body: RequestBody): Observable<BaseResponse<PageHouseDataList>> {
        return RetrofitManager.service.getBrowseRecords(body).compose(SchedulerUtils.ioToMain())
    }

    fun getHouseDynamic(body: RequestBody): Observable<BaseResponse<PageHouseDynamicDataList>> {
        return RetrofitManager.service.getHouseDynamic(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns a single DynamicData entry, the detail counterpart of the paged dynamic lists above.
     */
    fun getHouseDynamicDetails(body: RequestBody): Observable<BaseResponse<DynamicData>> {
        return RetrofitManager.service.getHouseDynamicDetails(body).compose(SchedulerUtils.ioToMain())
    }

    fun addUserBrowse(body: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.addUserBrowse(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * As with collections, follow and cancel are independent requests, and no follow state is kept
     * in this class.
     */
    fun addUserFollow(body: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.addUserFollow(body).compose(SchedulerUtils.ioToMain())
    }

    fun cancelUserFollow(body: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.cancelUserFollow(body).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Like the other add calls, the result is typed BaseResponse of Any.
     */
    fun addVisitRecord(body: RequestBody): Observable<BaseResponse<Any>> {
        return RetrofitManager.service.addVisitRecord(body).compose(SchedulerUtils.ioToMain())
    }

}
