/*
 * Builds request maps for estate lists, rooms, questions and answers, news items, collections,
 * follows and visit records, hands each map to HouseRepository, and publishes the outcome as a
 * ProcessState on a MutableLiveData that screens observe. Each request method follows the same
 * path: build a map of String to Any, in some cases add the logged-in user's id from
 * BaseApplication.mUser, then call the repository with either a CallBack object or
 * onSuccess/onFailure lambdas. The callback then sets SUCCESS with the result, or FAILURE with the
 * message. Several methods share one LiveData, so an observer sees whichever reply came last.
 * Repository subscriptions are cleared in onCleared.
 */
package com.gardavia.common.viewmodel.house

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gardavia.common.BaseApplication
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.HouseQADetail
import com.gardavia.common.model.bean.Room
import com.gardavia.common.model.bean.local.Condition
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
import com.gardavia.common.model.repository.CallBack
import com.gardavia.common.model.repository.HouseRepository
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.Tools
import com.gardavia.common.viewmodel.ProcessState

/**
 *
 * 房源数据VM
 *
 */
class HouseViewModel(
    private val context: Context,
    private val houseRepository: HouseRepository
) :
    ViewModel() {

    // 列表数据
    val mStableHouseListState = MutableLiveData<ProcessState<List<House>>>()
    /**
     * Shared by six methods: the condition query, keyword search, demand-matched list,
     * nearby-match list, collected estates and browse records. Each reply replaces the previous
     * value, and the requested page number is not stored here, so the caller has to track which
     * page and which method it asked for.
     */
    val mPageHouseListState = MutableLiveData<ProcessState<PageHouseDataList>>()
    /**
     * Written only by getHouseRoomListByHouseId.
     */
    val mPageRoomListState = MutableLiveData<ProcessState<PageRoomDataList>>()
    /**
     * Written by both the per-estate list getHouseDynamicByEstateId and the general feed
     * getHouseDynamic, so one screen should not run both at once.
     */
    val mPageHouseDynamicListState = MutableLiveData<ProcessState<PageHouseDynamicDataList>>()
    val mPageHouseQADetailState = MutableLiveData<ProcessState<HouseQADetail>>()
    /**
     * Receives the outcome of addFabulousByEstateId, addAnswerById and addQuestionById; successes
     * carry only the state, with no data.
     */
    val mFabulousByState = MutableLiveData<ProcessState<Any>>()
    /**
     * Shared by the estate question list, the answers of one question, and the user's own
     * questions and answers.
     */
    val mPageHouseQAListState = MutableLiveData<ProcessState<PageHouseQADataList>>()
    /**
     * Written only by getHouseRoomByReMoneyMax.
     */
    val mStableRoomListState = MutableLiveData<ProcessState<List<Room>>>()

    val mRoomDataState = MutableLiveData<ProcessState<RoomData>>()
    val mHouseDataState = MutableLiveData<ProcessState<HouseData>>()
    val mMapRoomDataState = MutableLiveData<ProcessState<MapRoom>>()
    val mMapPeripheralSupportState = MutableLiveData<ProcessState<List<PeripheralSupportData>>>()
    /**
     * Action results from collect, uncollect, follow, unfollow and visit records arrive here, each
     * tagged with a ProcessState.ActionType so one observer can branch on which action finished.
     */
    val mAnyDataState = MutableLiveData<ProcessState<Any>>()
    val mDynamicDataState = MutableLiveData<ProcessState<DynamicData>>()
    /**
     * Written only by getHomeHouseList.
     */
    val mHomeDataList = MutableLiveData<ProcessState<HomeDataList>>()

    /**
     * @Description 首页列表详情
     */
    fun getHomeHouseList(cityCode: String, pageNum: Int = 1) {
        // Page size is fixed by Const.Page.PAGE_SIZE; only pageNum changes between calls, starting
        // at 1.
        val map = mutableMapOf<String, Any>("pageNum" to pageNum, "pageSize" to Const.Page.PAGE_SIZE)
        if (cityCode.isNotEmpty()) {
            // Keeps the first four characters and appends "00", e.g. "330102" becomes "330100". A
            // non-empty cityCode shorter than four characters makes substring throw, so callers
            // must pass at least four; an empty cityCode sends no cityCode key at all.
            map["cityCode"] = "${cityCode.substring(0, 4)}00"
        }
        // The user id is added only when a user is set and the id is non-empty; otherwise the key
        // is left out, since the map cannot hold null values.
        val userId = BaseApplication.mUser?.id
        if (!userId.isNullOrEmpty()) {
            map["userId"] = userId
        }
        houseRepository.getHomeHouseList(map, object : CallBack<HomeDataList>() {
            override fun onSuccess(result: HomeDataList?, msg: String) {
                super.onSuccess(result, msg)
                // LiveData.value may only be set on the main thread, so this relies on the
                // repository delivering callbacks there. A null result is still posted as SUCCESS,
                // with null data.
                mHomeDataList.value = ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mHomeDataList.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    /**
     * @Description 房源榜单
     */
    fun getHouseRankingList(rankingType: Int, cityCode: String) {
        // Both values are sent unchanged: unlike getHomeHouseList, cityCode is not cut to four
        // characters, and no user id or paging is added.
        val map = mutableMapOf<String, Any>("type" to rankingType, "cityCode" to cityCode)
        houseRepository.getHouseRankingList(map, object : CallBack<List<House>>() {
            override fun onSuccess(result: List<House>?, msg: String) {
                super.onSuccess(result, msg)
                mStableHouseListState.value = ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mStableHouseListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    /**
     * @Description 按条件查询房源列表
     */
    fun getHouseInfoListByCondition(type: Int, condition: Condition?, pageNum: Int = 1) {
        // Paging and user id are built the same way as in getHomeHouseList.
        val map = mutableMapOf<String, Any>("pageNum" to pageNum, "pageSize" to Const.Page.PAGE_SIZE)
        val userId = BaseApplication.mUser?.id
        if (!userId.isNullOrEmpty()) {
            map["userId"] = userId
        }
        // With a null condition, only paging and the user id are sent. With a condition, every
        // filter key is always present: a null field becomes an empty string rather than being
        // left out.
        condition?.let {
            map["cityCode"] = it.cityCode ?: ""
            map["regionId"] = it.regionId ?: ""
            map["streetIds"] = it.streetIds ?: ""// 街道
            map["lnglatStr"] = it.lnglatStr ?: ""
            map["meterPriceStr"] = it.meterPriceStr ?: ""// 均价段
            map["totalPriceStr"] = it.totalPriceStr ?: ""// 总价段
            map["roomNumStr"] = it.roomNumStr ?: ""// 居室
            map["buildingCompany"] = it.buildingCompany ?: ""// 开发商
            map["decorationDesc"] = it.decorationDesc ?: ""// 装修
            map["areaStr"] = it.areaStr ?: "" // 建筑面积
            map["estateTypeStr"] = it.estateTypeStr ?: "" // 建筑类型
            map["specialNames"] = it.specialNames ?: ""
            // The Condition field metroLine goes out under the key lineName, and salesStr under
            // saleStatusStr on the next line; the server sees only these key names.
            map["lineName"] = it.metroLine ?: ""
            map["saleStatusStr"] = it.salesStr ?: ""
        }
        // type is handed to the repository as its own argument, not as a map entry.
        houseRepository.getHouseInfoListByCondition(
            type,
            map,
            object : CallBack<PageHouseDataList>() {
                override fun onSuccess(result: PageHouseDataList?, msg: String) {
                    super.onSuccess(result, msg)
                    mPageHouseListState.value =
                        ProcessState(ProcessState.State.SUCCESS, data = result)
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    mPageHouseListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
                }
            })
    }

    /**
     * @Description 搜索列表
     */
    fun searchHouseList(adCode: String, keyword: String, pageNum: Int = 1) {
        // adCode is sent as cityCode unchanged, with no four-character cut, and keyword is sent
        // even when empty.
        val map = mutableMapOf<String, Any>(
            "pageNum" to pageNum,
            "pageSize" to Const.Page.PAGE_SIZE,
            "cityCode" to adCode,
            "keyword" to keyword
        )
        val userId = BaseApplication.mUser?.id
        if (!userId.isNullOrEmpty()) {
            map["userId"] = userId
        }
        houseRepository.searchHouseList(map, object : CallBack<PageHouseDataList>() {
            override fun onSuccess(result: PageHouseDataList?, msg: String) {
                super.onSuccess(result, msg)
                mPageHouseListState.value =
                    ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mPageHouseListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    /**
     * No user id and no paging keys; the whole room list arrives in one reply on
     * mStableRoomListState.
     */
    fun getHouseRoomByReMoneyMax(adCode: String, roomNum: Int) {
        val map = mutableMapOf<String, Any>(
            "cityCode" to adCode, "roomNum" to roomNum
        )
        houseRepository.getHouseRoomByReMoneyMax(map, object : CallBack<List<Room>>() {
            override fun onSuccess(result: List<Room>?, msg: String) {
                super.onSuccess(result, msg)
                mStableRoomListState.value = ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mStableRoomListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })

    }

    /**
     * Posts to mPageHouseListState like the other house list methods. Unlike
     * getHouseInfoListByCondition, filters that are empty or "-1" are left out here rather than
     * sent as "".
     */
    fun getMyDemandHouseInfoList(condition: Condition?, pageNum: Int = 1) {
        val map = mutableMapOf<String, Any>("pageNum" to pageNum, "pageSize" to Const.Page.PAGE_SIZE)
        val userId = BaseApplication.mUser?.id
        if (!userId.isNullOrEmpty()) {
            map["userId"] = userId
        }
        condition?.let {
            // buyerGroups is the only filter always sent, as "" when null.
            map["buyerGroups"] = it.buyerGroups ?: ""
            // "-1" marks an unset choice: budgetStr "-1" or "" leaves the key out, and any other
            // value is sent as is. The !! runs only after the null check, so it cannot throw here.
            if (!it.budgetStr.isNullOrEmpty() && it.budgetStr != "-1") {
                map["budgetStr"] = it.budgetStr!!
            }
            if (it.roomNum != null && it.roomNum != -1) {
                // roomNum is sent as a string, e.g. 3 becomes "3"; null or -1 leaves it out.
                map["roomNum"] = "${it.roomNum}"
            }
            if (!it.areaStr.isNullOrEmpty() && it.areaStr != "-1") {
                map["areaStr"] = it.areaStr!!
            }
            // regionIds is dropped when empty, or when Tools.containItem finds "-1" in it.
            if (!it.regionIds.isNullOrEmpty() && !Tools.containItem(it.regionIds, "-1")) {
                map["regionIds"] = it.regionIds!!
            }
            // roomTags, innerMatchs and aroundLabs are put in as given whenever they are non-null,
            // so an empty list is still sent.
            it.roomTags?.let { list -> map["roomTags"] = list }
            it.innerMatchs?.let { list -> map["innerMatchs"] = list }
            // 房源特色
            it.aroundLabs?.let { list -> map["aroundLabs"] = list }
        }

        houseRepository.getMyDemandHouseInfoList(map, object : CallBack<PageHouseDataList>() {
            override fun onSuccess(result: PageHouseDataList?, msg: String) {
                super.onSuccess(result, msg)
                mPageHouseListState.value =
                    ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mPageHouseListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    fun getHouseRoomDetailByRoomId(roomId: String) {
        val parameter = mutableMapOf<String, Any>("roomId" to roomId)

        // Lambda form of the repository call: onSuccess gets the data and onFailure gets the
        // message, and each is posted unchanged to mRoomDataState.
        houseRepository.getHouseRoomDetailByRoomId(parameter, onSuccess = {
            mRoomDataState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mRoomDataState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun getMapRoomInfoListByCondition(condition: Condition?) {
        // The map starts empty: this map request has no paging keys.
        val map = mutableMapOf<String, Any>()
        // The user id and every filter are added only inside this block, so a null condition sends
        // an empty map. Unlike getHouseInfoListByCondition, regionId is never sent.
        condition?.let {
            map["cityCode"] = it.cityCode ?: ""
            val userId = BaseApplication.mUser?.id
            if (!userId.isNullOrEmpty()) {
                map["userId"] = userId
            }
            map["streetIds"] = it.streetIds ?: ""// 街道
            map["lnglatStr"] = it.lnglatStr ?: ""
            map["meterPriceStr"] = it.meterPriceStr ?: ""// 均价段
            map["totalPriceStr"] = it.totalPriceStr ?: ""// 总价段
            map["roomNumStr"] = it.roomNumStr ?: ""// 居室
            map["buildingCompany"] = it.buildingCompany ?: ""// 开发商
            map["decorationDesc"] = it.decorationDesc ?: ""// 装修
            map["areaStr"] = it.areaStr ?: "" // 面积
            map["estateTypeStr"] = it.estateTypeStr ?: "" // 建筑类型
            map["specialNames"] = it.specialNames ?: ""
            map["lineName"] = it.metroLine ?: ""
            map["saleStatusStr"] = it.salesStr ?: ""
        }
        houseRepository.getMapRoomInfoListByCondition(
            map,
            object : CallBack<MapRoom>() {
                override fun onSuccess(result: MapRoom?, msg: String) {
                    super.onSuccess(result, msg)
                    mMapRoomDataState.value =
                        ProcessState(ProcessState.State.SUCCESS, data = result)
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    mMapRoomDataState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
                }
            })
    }

    /**
     * The user id comes from the caller rather than from BaseApplication.mUser; null or empty
     * leaves it out.
     */
    fun getHouseInfoDetailById(estateId: String, userId: String?) {
        val parameter = mutableMapOf<String, Any>("estateId" to estateId)
        if (!userId.isNullOrEmpty()) {
            parameter["userId"] = userId
        }
        houseRepository.getHouseInfoDetailById(parameter, onSuccess = {
            mHouseDataState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mHouseDataState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun getHouseRoomListByHouseId(
        estateId: String, roomNum: Int?, pageNum: Int = 1, pageSize: Int = Const.Page.PAGE_SIZE
    ) {
        // pageSize is a parameter here, defaulting to Const.Page.PAGE_SIZE, so a caller can ask
        // for a different page size.
        val parameter =
            mutableMapOf<String, Any>("estateId" to estateId, "pageNum" to pageNum, "pageSize" to pageSize)
        // A null roomNum leaves out the filter; any non-null value, including 0, is sent.
        roomNum?.let {
            parameter["roomNum"] = it
        }
        houseRepository.getHouseRoomListByHouseId(parameter, onSuccess = {
            mPageRoomListState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mPageRoomListState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun getHouseQAByEstateId(
        pageNum: Int = 1, pageSize: Int = Const.Page.PAGE_SIZE, estateId: String = "", qaName: String = "",
        labs: String = ""
    ) {
        // labs picks one of three request shapes. "楼盘咨询" sends type 1 with no estateId. "全部" sends
        // estateId without a labs filter. Any other value, including the default "", sends
        // estateId together with labs. Matching is by exact string equality.
        val parameter = if (labs == "楼盘咨询") {
            mutableMapOf<String, Any>(
                "type" to 1, "pageNum" to pageNum, "pageSize" to pageSize, "qaName" to qaName
            )
        } else if (labs == "全部") {
            mutableMapOf<String, Any>(
                "estateId" to estateId, "pageNum" to pageNum, "pageSize" to pageSize,
                "qaName" to qaName
            )
        } else {
            mutableMapOf<String, Any>(
                "estateId" to estateId, "pageNum" to pageNum, "pageSize" to pageSize,
                "labs" to labs, "qaName" to qaName
            )
        }
        houseRepository.getHouseQAByEstateId(parameter, onSuccess = {
            mPageHouseQAListState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mPageHouseQAListState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    /**
     * Fetches one question by its id; the reply goes to mPageHouseQADetailState.
     */
    fun getHouseQADetailByEstateId(id: Int) {
        val parameter = mutableMapOf<String, Any>("id" to id)
        houseRepository.getHouseQADetailByEstateId(parameter, onSuccess = {
            mPageHouseQADetailState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mPageHouseQADetailState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun addFabulousByEstateId(id: Int) {
        val parameter = mutableMapOf<String, Any>("id" to id)
        // Only the state is posted, so observers of mFabulousByState cannot tell this reply apart
        // from one for addAnswerById or addQuestionById.
        houseRepository.addFabulousByEstateId(parameter, onSuccess = {
            mFabulousByState.value = ProcessState(ProcessState.State.SUCCESS)
        }, onFailure = {
            mFabulousByState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun addAnswerById(id: Int, content: String) {
        // The question id is sent as qaId and the text as aContent.
        val parameter = mutableMapOf<String, Any>("qaId" to id, "aContent" to content)
        houseRepository.addAnswerById(parameter, onSuccess = {
            mFabulousByState.value = ProcessState(ProcessState.State.SUCCESS)
        }, onFailure = {
            mFabulousByState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun addQuestionById(
        from: String, id: String = "", content: String, cityCode: String = ""
    ) {
        // Only from equal to "1" selects type 1 with estateId; any other value, including "",
        // selects type 2 with cityCode. Each shape leaves out the other shape's key, so the unused
        // argument may keep its default "".
        val map = if ("1" == from) {
            mutableMapOf<String, Any>("type" to 1, "estateId" to id, "content" to content)
        } else {
            mutableMapOf<String, Any>("type" to 2, "cityCode" to cityCode, "content" to content)
        }
        houseRepository.addQuestionById(map, onSuccess = {
            mFabulousByState.value = ProcessState(ProcessState.State.SUCCESS)
        }, onFailure = {
            mFabulousByState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun getAnswerByEstateId(id: Int, pageNum: Int = 1, pageSize: Int = Const.Page.PAGE_SIZE) {
        val parameter =
            mutableMapOf<String, Any>("id" to id, "pageNum" to pageNum, "pageSize" to pageSize)
        // Writes to the same LiveData as getHouseQAByEstateId, getMyQuestion and getMyAnswer, so a
        // screen showing more than one of these must not load them at the same time.
        houseRepository.getAnswerByEstateId(parameter, onSuccess = {
            mPageHouseQAListState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mPageHouseQAListState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun getMyQuestion(pageNum: Int = 1, pageSize: Int = Const.Page.PAGE_SIZE) {
        // Only paging is sent; no user id is put in the map, unlike the house list methods.
        val parameter = mutableMapOf<String, Any>("pageNum" to pageNum, "pageSize" to pageSize)
        houseRepository.getMyQuestion(parameter, onSuccess = {
            mPageHouseQAListState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mPageHouseQAListState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun getMyAnswer(pageNum: Int = 1, pageSize: Int = Const.Page.PAGE_SIZE) {
        val parameter = mutableMapOf<String, Any>("pageNum" to pageNum, "pageSize" to pageSize)
        houseRepository.getMyAnswer(parameter, onSuccess = {
            mPageHouseQAListState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mPageHouseQAListState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun getHouseDynamicByEstateId(estateId: String, pageNum: Int = 1, pageSize: Int = Const.Page.PAGE_SIZE) {
        // pageSize can be overridden by the caller, as in getHouseRoomListByHouseId.
        val parameter =
            mutableMapOf<String, Any>("estateId" to estateId, "pageNum" to pageNum, "pageSize" to pageSize)
        houseRepository.getHouseDynamicByEstateId(parameter, onSuccess = {
            mPageHouseDynamicListState.value =
                ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mPageHouseDynamicListState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun getAroundMatchHouse(
        longitude: Double, latitude: Double, userId: String?, pageNum: Int = 1, pageSize: Int = Const.Page.PAGE_SIZE
    ) {
        val parameter = mutableMapOf<String, Any>(
            "longitude" to longitude,
            "latitude" to latitude,
            "pageNum" to pageNum,
            "pageSize" to pageSize
        )
        // Any non-null userId is sent, even an empty string, unlike the methods that check
        // isNullOrEmpty.
        userId?.let {
            parameter["userId"] = it
        }
        houseRepository.getAroundMatchHouse(parameter, onSuccess = {
            mPageHouseListState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mPageHouseListState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun getMapPeripheralSupport(estateId: String, matchType: Int) {
        val parameter = mutableMapOf<String, Any>("estateId" to estateId, "matchType" to matchType)
        // matchType is passed through as given, and the list reply goes to
        // mMapPeripheralSupportState.
        houseRepository.getMapPeripheralSupport(parameter, onSuccess = {
            mMapPeripheralSupportState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mMapPeripheralSupportState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun addUserCollect(estateId: String) {
        val parameter = mutableMapOf<String, Any>("estateId" to estateId)
        // On success, posts LIKE together with the estateId so the observer knows which estate
        // changed. On failure nothing is posted, so observers keep the previous value.
        houseRepository.addUserCollect(parameter, onSuccess = {
            mAnyDataState.value =
                ProcessState(ProcessState.State.SUCCESS, ProcessState.ActionType.LIKE, estateId)
        }, onFailure = {

        })
    }

    fun delUserCollect(estateId: String) {
        val parameter = mutableMapOf<String, Any>("estateId" to estateId)
        // Same as addUserCollect, but tagged UNLIKE; a failure also posts nothing.
        houseRepository.delUserCollect(parameter, onSuccess = {
            mAnyDataState.value =
                ProcessState(ProcessState.State.SUCCESS, ProcessState.ActionType.UNLIKE, estateId)
        }, onFailure = {

        })
    }

    fun getCollectedEstate(pageNum: Int = 1) {
        // No user id is added; only the page is sent, with the fixed Const.Page.PAGE_SIZE.
        val parameter = mutableMapOf<String, Any>("pageNum" to pageNum, "pageSize" to Const.Page.PAGE_SIZE)
        houseRepository.getCollectedEstate(parameter, object : CallBack<PageHouseDataList>() {
            override fun onSuccess(result: PageHouseDataList?, msg: String) {
                super.onSuccess(result, msg)
                mPageHouseListState.value = ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mPageHouseListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    fun getBrowseRecords(pageNum: Int = 1) {
        // Same request shape as getCollectedEstate, and both post to mPageHouseListState.
        val parameter = mutableMapOf<String, Any>("pageNum" to pageNum, "pageSize" to Const.Page.PAGE_SIZE)
        houseRepository.getBrowseRecords(parameter, object : CallBack<PageHouseDataList>() {
            override fun onSuccess(result: PageHouseDataList?, msg: String) {
                super.onSuccess(result, msg)
                mPageHouseListState.value = ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mPageHouseListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    fun getHouseDynamic(pageNum: Int = 1) {
        val parameter = mutableMapOf<String, Any>("pageNum" to pageNum, "pageSize" to Const.Page.PAGE_SIZE)
        // Writes to the same LiveData as getHouseDynamicByEstateId, but without an estate filter.
        houseRepository.getHouseDynamic(parameter, object : CallBack<PageHouseDynamicDataList>() {
            override fun onSuccess(result: PageHouseDynamicDataList?, msg: String) {
                super.onSuccess(result, msg)
                mPageHouseDynamicListState.value =
                    ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mPageHouseDynamicListState.value =
                    ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    fun getHouseDynamicDetails(id: String) {
        val parameter = mutableMapOf<String, Any>("id" to id)
        // The id is sent as a String here, while the question methods take an Int id.
        houseRepository.getHouseDynamicDetails(parameter, onSuccess = {
            mDynamicDataState.value = ProcessState(ProcessState.State.SUCCESS, data = it)
        }, onFailure = {
            mDynamicDataState.value = ProcessState(ProcessState.State.FAILURE, msg = it)
        })
    }

    fun addUserBrowse(estateId: String) {
        val parameter = mutableMapOf<String, Any>("estateId" to estateId)
        // Only records the browse: nothing is posted, since an UNLIKE here would uncheck the
        // detail page's collect icon. A failure is ignored, as in addUserCollect.
        houseRepository.addUserBrowse(parameter, onSuccess = {
        }, onFailure = {
        })
    }

    /**
     * @Description 楼盘关注
     */
    fun addUserFollow(estateId: String, infoType: Int) {
        // source is always 2. infoType is both sent to the server and used below to choose the
        // ActionType.
        val map = mutableMapOf<String, Any>(
            "estateId" to estateId,
            "source" to 2,
            "infoType" to infoType
        )
        // infoType 1, 2 and 3 map to their ON actions. Any other value still sends the request,
        // but the result is tagged UN_KNOWN.
        val type = when (infoType) {
            1 -> ProcessState.ActionType.PRICE_CHANGE_SUBSCRIPTION_ON// "调价信息订阅");
            2 -> ProcessState.ActionType.OPEN_SUBSCRIPTION_ON// "开盘信息订阅");
            3 -> ProcessState.ActionType.HOUSE_DYNAMIC_SUBSCRIPTION_ON// "楼盘动态订阅");
            else -> ProcessState.ActionType.UN_KNOWN
        }
        // Failures carry the same action type as successes, so the observer can tell which
        // subscription the failure belongs to.
        houseRepository.addUserFollow(map, onSuccess = {
            mAnyDataState.value = ProcessState(ProcessState.State.SUCCESS, type)
        }, onFailure = {
            mAnyDataState.value = ProcessState(ProcessState.State.FAILURE, type, msg = it)
        })
    }

    /**
     * @Description 楼盘取消关注
     */
    fun cancelUserFollow(estateId: String, infoType: Int) {
        // Same keys as addUserFollow, including the fixed source of 2.
        val map = mutableMapOf<String, Any>(
            "estateId" to estateId, "source" to 2, "infoType" to infoType
        )
        // infoTypes 1 and 3 have their own OFF actions. Every other infoType, including unknown
        // values, is reported as OPEN_SUBSCRIPTION_OFF.
        val type = when (infoType) {
            1 -> ProcessState.ActionType.PRICE_CHANGE_SUBSCRIPTION_OFF
            3 -> ProcessState.ActionType.HOUSE_DYNAMIC_SUBSCRIPTION_OFF
            else -> ProcessState.ActionType.OPEN_SUBSCRIPTION_OFF
        }
        houseRepository.cancelUserFollow(map, onSuccess = {
            mAnyDataState.value = ProcessState(ProcessState.State.SUCCESS, type)
        }, onFailure = {
            mAnyDataState.value = ProcessState(ProcessState.State.FAILURE, type, msg = it)
        })
    }

    /**
     * @Description 访问记录（访问记录，登记，预约看房，问答返现。。。。）
     */
    fun addVisitRecord(estateId: String, houseName: String, clickType: Int) {
        // appType is always 3. clickType is both sent to the server and mapped to an action.
        val map = mutableMapOf<String, Any>(
            "estateId" to estateId,
            "houseName" to houseName,
            "clickType" to clickType,
            "appType" to 3
        )
        // For example, clickType 8 posts ASK_CASH_BACK and 423 posts MENU_HOUSE_QA_MARKET. An
        // unlisted value such as 5 is still recorded, but the result is posted as UN_KNOWN.
        val type = when (clickType) {
            3 -> ProcessState.ActionType.REMAIN_HOUSE_BOOK// "预约看房"
            7 -> ProcessState.ActionType.QUALIFICATION// "资格审核"
            8 -> ProcessState.ActionType.ASK_CASH_BACK// "问答返现"
            10 -> ProcessState.ActionType.QUESTION_CASH_BACK// "提问返现"
            12 -> ProcessState.ActionType.ENLIST// "登记活动"
            422 -> ProcessState.ActionType.MENU_HOUSE_QA// "问答",
            423 -> ProcessState.ActionType.MENU_HOUSE_QA_MARKET// "问答返现"
            else -> ProcessState.ActionType.UN_KNOWN
        }
        // Success and failure both go to mAnyDataState, tagged with the same type chosen above.
        houseRepository.addVisitRecord(map, onSuccess = {
            mAnyDataState.value = ProcessState(ProcessState.State.SUCCESS, type)
        }, onFailure = {
            mAnyDataState.value = ProcessState(ProcessState.State.FAILURE, type, msg = it)
        })
    }

    /**
     * The framework calls this when the ViewModel is cleared. It asks the repository to clear its
     * subscriptions, which are shared by every request method above.
     */
    override fun onCleared() = houseRepository.clearSubscription()
}
