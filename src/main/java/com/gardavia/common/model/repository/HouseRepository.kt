/*
 * Wraps each house-related call of HouseModel in one subscription that routes its outcome back to
 * the caller. Every method turns a parameter map into a form body, hands it to the matching
 * HouseModel call, and subscribes with two handlers. The first handler compares the response code
 * with BaseResponse.Code.HTTP_SUCCESS. The second receives a throwable from the stream. Both a
 * non-success response and a throwable go to BaseRepository's handleException, in the overload
 * that fits the callback shape. Results reach callers either through a CallBack, which gets data
 * and msg, or through onSuccess and onFailure lambdas, and each subscription is then passed to
 * addSubscription.
 */
package com.gardavia.common.model.repository

import com.gardavia.common.model.BaseResponse
import com.gardavia.common.model.HouseModel
import com.gardavia.common.model.ModelConst.toFormBody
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

/**
 * Holds no per-request state besides the lazily built model. Each method call subscribes anew, so
 * calling a method twice with the same map produces two independent subscriptions whose callbacks
 * fire separately.
 */
class HouseRepository: BaseRepository() {
    
    /**
     * Built on first access by any method below and reused afterwards, so all calls of one
     * repository share a single HouseModel. Kotlin's default lazy mode synchronizes that first
     * creation across threads.
     */
    private val mHouseModel by lazy { HouseModel() }

    /**
     * CallBack style: the success branch passes data and msg on without a null check, unlike the
     * `!!` of the lambda-style methods, so the CallBack must cope with null data.
     */
    fun getHomeHouseList(params: Map<String, Any>, callBack: CallBack<HomeDataList>) = mHouseModel.getHomeHouseList(params.toFormBody()).subscribe({
        // Only an exact match with HTTP_SUCCESS's code counts as success. Every other code,
        // whatever its value, sends the whole response to handleException rather than just its
        // message.
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            // Here handleException gets the response object, while the error handler below gives
            // it a throwable. The same callBack therefore sees both kinds of failure.
            handleException(it, callBack)
        }
    }, {
        // Runs when the stream fails instead of emitting a response, so no code check applies and
        // the throwable itself is handed on.
        handleException(it, callBack)
    }).addSubscription()

    /**
     * type is handed to the model beside the form body; this method does not put it into params.
     */
    fun getHouseInfoListByCondition(type: Int, params: Map<String, Any>, callBack: CallBack<PageHouseDataList>) = mHouseModel.getHouseInfoListByCondition(type, params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            handleException(it, callBack)
        }
    }, {
        handleException(it, callBack)
    }).addSubscription()

    /**
     * The payload is a plain List<House> with no page wrapper, forwarded as is to the callback.
     */
    fun getHouseRankingList(params: Map<String, Any>, callBack: CallBack<List<House>>) = mHouseModel.getHouseRankingList(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            handleException(it, callBack)
        }
    }, {
        handleException(it, callBack)
    }).addSubscription()

    /**
     * Same flow as getHouseInfoListByCondition but with no type argument; the paged result comes
     * back as PageHouseDataList.
     */
    fun searchHouseList(params: Map<String, Any>, callBack: CallBack<PageHouseDataList>) = mHouseModel.searchHouseList(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            handleException(it, callBack)
        }
    }, {
        handleException(it, callBack)
    }).addSubscription()

    /**
     * Result is a list of Room, delivered through the CallBack without a null check.
     */
    fun getHouseRoomByReMoneyMax(params: Map<String, Any>, callBack: CallBack<List<Room>>) = mHouseModel.getHouseRoomByReMoneyMax(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            handleException(it, callBack)
        }
    }, {
        handleException(it, callBack)
    }).addSubscription()

    /**
     * Same paged PageHouseDataList result and CallBack routing as searchHouseList.
     */
    fun getMyDemandHouseInfoList(params: Map<String, Any>, callBack: CallBack<PageHouseDataList>) = mHouseModel.getMyDemandHouseInfoList(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            handleException(it, callBack)
        }
    }, {
        handleException(it, callBack)
    }).addSubscription()

    /**
     * Lambda-style methods split results into a typed onSuccess and a String onFailure, and rely
     * on handleException to reduce either a response or a throwable to that message.
     */
    fun getHouseRoomDetailByRoomId(params: Map<String, Any>, onSuccess: (RoomData) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getHouseRoomDetailByRoomId(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            // `!!` makes non-null data a precondition of the success path: onSuccess is typed
            // RoomData and is never called with null.
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * MapRoom is a single object, not a list, so the callback gets one result for the whole map
     * query.
     */
    fun getMapRoomInfoListByCondition(params: Map<String, Any>, callBack: CallBack<MapRoom>) = mHouseModel.getMapRoomInfoListByCondition(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            handleException(it, callBack)
        }
    }, {
        handleException(it, callBack)
    }).addSubscription()

    /**
     * HouseData is forwarded with `!!`, so onSuccess does not need to handle null.
     */
    fun getHouseInfoDetailById(params: Map<String, Any>, onSuccess: (HouseData) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getHouseInfoDetailById(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Rooms of one house arrive as a PageRoomDataList; this method adds no paging fields of its
     * own, it forwards what the response holds.
     */
    fun getHouseRoomListByHouseId(params: Map<String, Any>, onSuccess: (PageRoomDataList) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getHouseRoomListByHouseId(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Paged question-and-answer data, forwarded with `!!` like the other lambda-style reads.
     */
    fun getHouseQAByEstateId(params: Map<String, Any>, onSuccess: (PageHouseQADataList) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getHouseQAByEstateId(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * A single HouseQADetail rather than a page; non-null data is required by `!!`.
     */
    fun getHouseQADetailByEstateId(params: Map<String, Any>, onSuccess: (HouseQADetail) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getHouseQADetailByEstateId(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * onFailure gets both a non-success code and a request that errors before producing a response.
     */
    fun addFabulousByEstateId(params: Map<String, Any>, onSuccess: () -> Unit, onFailure: (String) -> Unit) = mHouseModel.addFabulousByEstateId(params.toFormBody()).subscribe({
        // Success hands nothing to onSuccess, and the response's data and msg are dropped on this
        // path.
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess()
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Same rule as addFabulousByEstateId: a non-success code or a failed request reaches onFailure.
     */
    fun addAnswerById(params: Map<String, Any>, onSuccess: () -> Unit, onFailure: (String) -> Unit) = mHouseModel.addAnswerById(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess()
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Same rule as addFabulousByEstateId: a non-success code or a failed request reaches onFailure.
     */
    fun addQuestionById(params: Map<String, Any>, onSuccess: () -> Unit, onFailure: (String) -> Unit) = mHouseModel.addQuestionById(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess()
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Shares the PageHouseQADataList payload type with getHouseQAByEstateId, getMyQuestion and
     * getMyAnswer, so one handler type can consume all four.
     */
    fun getAnswerByEstateId(params: Map<String, Any>, onSuccess: (PageHouseQADataList) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getAnswerByEstateId(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Same paged Q&A payload as getAnswerByEstateId, forwarded with `!!`.
     */
    fun getMyQuestion(params: Map<String, Any>, onSuccess: (PageHouseQADataList) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getMyQuestion(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Same routing as getMyQuestion; only the HouseModel call differs.
     */
    fun getMyAnswer(params: Map<String, Any>, onSuccess: (PageHouseQADataList) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getMyAnswer(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Paged dynamic entries for one estate. getHouseDynamic below returns the same page type
     * through a CallBack without `!!`.
     */
    fun getHouseDynamicByEstateId(params: Map<String, Any>, onSuccess: (PageHouseDynamicDataList) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getHouseDynamicByEstateId(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Paged houses, delivered through onSuccess with `!!`, whereas searchHouseList delivers the
     * same type through a CallBack that may see null.
     */
    fun getAroundMatchHouse(params: Map<String, Any>, onSuccess: (PageHouseDataList) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getAroundMatchHouse(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * A list delivered with `!!`: the success response must carry a list, and an empty list still
     * reaches onSuccess.
     */
    fun getMapPeripheralSupport(params: Map<String, Any>, onSuccess: (List<PeripheralSupportData>) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getMapPeripheralSupport(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Unlike the Unit-style actions, success forwards data as Any? without `!!`, so onSuccess must
     * accept null.
     */
    fun addUserCollect(params: Map<String, Any>, onSuccess: (Any?) -> Unit, onFailure: (String) -> Unit) = mHouseModel.addUserCollect(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Mirrors addUserCollect, including the unchecked Any? payload passed to onSuccess.
     */
    fun delUserCollect(params: Map<String, Any>, onSuccess: (Any?) -> Unit, onFailure: (String) -> Unit) = mHouseModel.delUserCollect(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            onSuccess(it.data)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * CallBack style again, so the paged PageHouseDataList may reach the callback as null along
     * with msg.
     */
    fun getCollectedEstate(params: Map<String, Any>, callBack: CallBack<PageHouseDataList>) = mHouseModel.getCollectedEstate(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            handleException(it, callBack)
        }
    }, {
        handleException(it, callBack)
    }).addSubscription()

    /**
     * Same CallBack routing and page type as getCollectedEstate; only the HouseModel call differs.
     */
    fun getBrowseRecords(params: Map<String, Any>, callBack: CallBack<PageHouseDataList>) = mHouseModel.getBrowseRecords(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            handleException(it, callBack)
        }
    }, {
        handleException(it, callBack)
    }).addSubscription()

    /**
     * Returns PageHouseDynamicDataList through a CallBack with possibly null data, while
     * getHouseDynamicByEstateId returns the same type through onSuccess with `!!`.
     */
    fun getHouseDynamic(params: Map<String, Any>, callBack: CallBack<PageHouseDynamicDataList>) = mHouseModel.getHouseDynamic(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            callBack.onSuccess(it.data, it.msg)
        } else {
            handleException(it, callBack)
        }
    }, {
        handleException(it, callBack)
    }).addSubscription()

    fun getHouseDynamicDetails(params: Map<String, Any>, onSuccess: (DynamicData) -> Unit, onFailure: (String) -> Unit) = mHouseModel.getHouseDynamicDetails(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            // A single DynamicData detail, required non-null by `!!` before onSuccess runs.
            onSuccess(it.data!!)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Like addUserCollect: a non-success code and a failed request both reach onFailure.
     */
    fun addUserBrowse(params: Map<String, Any>, onSuccess: (Any?) -> Unit, onFailure: (String) -> Unit) = mHouseModel.addUserBrowse(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            // Forwards data as Any? unchecked, like addUserCollect and delUserCollect.
            onSuccess(it.data)
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * A non-success code and a failed request both reach onFailure.
     */
    fun addUserFollow(params: Map<String, Any>, onSuccess: () -> Unit, onFailure: (String) -> Unit) = mHouseModel.addUserFollow(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            // Success ignores the response body entirely; only the code decides which lambda runs.
            onSuccess()
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Same rule as addUserFollow: onFailure covers non-success codes and failed requests.
     */
    fun cancelUserFollow(params: Map<String, Any>, onSuccess: () -> Unit, onFailure: (String) -> Unit) = mHouseModel.cancelUserFollow(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            // Same routing as addUserFollow; the two differ only in the HouseModel call they
            // subscribe to.
            onSuccess()
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()

    /**
     * Same rule as addUserFollow: onFailure covers non-success codes and failed requests, and
     * success carries no payload.
     */
    fun addVisitRecord(params: Map<String, Any>, onSuccess: () -> Unit, onFailure: (String) -> Unit) = mHouseModel.addVisitRecord(params.toFormBody()).subscribe({
        if (it.code == BaseResponse.Code.HTTP_SUCCESS.code) {
            // As with the follow actions, onSuccess takes no argument, so callers learn nothing
            // from the response beyond success.
            onSuccess()
        } else {
            handleException(it, onFailure)
        }
    }, {
        handleException(it, onFailure)
    }).addSubscription()
}
