/*
 * Supplies filter-bar options. It reads them from the local Room config table first and asks the
 * server only when that table has nothing for the requested category. getCfgDataByCmid serves one
 * category into mMenuListState, and getCfgDataMore gathers six house categories into labelled
 * groups for mMoreLabelListState. Rows fetched from the server are stamped with their category and
 * position, then written back through the DAO. When BaseApplication.mBasedataRoom is null, both
 * methods go to the server and nothing is stored.
 */
package com.gardavia.common.viewmodel.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardavia.common.BaseApplication
import com.gardavia.common.model.bean.basedata.Config
import com.gardavia.common.model.bean.local.LabelDataList
import com.gardavia.common.model.bean.local.Menu
import com.gardavia.common.model.repository.CallBack
import com.gardavia.common.model.repository.ConfigRepository
import com.gardavia.common.tools.Tools
import com.gardavia.common.viewmodel.ProcessState

/**
 * 资源筛选
 */
class ConfigViewModel(
    private val context : Context,
    private val configRepository: ConfigRepository
) : ViewModel() {


    /** 筛选栏数据 */
    val mMenuListState : MutableLiveData<ProcessState<List<Menu>>> = MutableLiveData()
    /** 更多标签筛选栏数据 */
    val mMoreLabelListState : MutableLiveData<ProcessState<List<LabelDataList>>> = MutableLiveData()

    /**
     * Maps the numeric config type to the ActionType that lets observers tell apart the many menu
     * results on the shared mMenuListState. A type not listed keeps actionType null, yet the load
     * still runs and its result is posted with a null action type.
     */
    fun getCfgDataByCmid(configType: Int) {
        var actionType : ProcessState.ActionType ? =null
        when(configType){
            Config.DEMAND_NEED ->{
                actionType = ProcessState.ActionType.MENU_DEMAND_NEED
            }
            Config.DEMAND_COMMUNITY ->{
                actionType = ProcessState.ActionType.MENU_DEMAND_COMMUNITY
            }
            Config.DEMAND_FACILITY ->{
                actionType = ProcessState.ActionType.MENU_DEMAND_FACILITY
            }
            Config.DEMAND_ROOM_TYPE ->{
                actionType = ProcessState.ActionType.MENU_DEMAND_ROOM_TYPE
            }
            Config.HOUSE_TOTAL_PRICE ->{
                actionType = ProcessState.ActionType.MENU_HOUSE_TOTAL_PRICE
            }
            Config.HOUSE_PRICE ->{
                actionType = ProcessState.ActionType.MENU_HOUSE_PRICE
            }
            Config.ROOM_COUNT ->{
                actionType = ProcessState.ActionType.MENU_ROOM_COUNT
            }
            Config.HOUSE_BRAND ->{
                actionType = ProcessState.ActionType.MENU_BRAND
            }
            Config.HOUSE_BUILDING_STATUS ->{
                actionType = ProcessState.ActionType.MENU_HOUSE_BUILDING_STATUS
            }
            Config.HOUSE_AREA ->{
                actionType = ProcessState.ActionType.MENU_HOUSE_AREA
            }
            Config.HOUSE_TYPE ->{
                actionType = ProcessState.ActionType.MENU_HOUSE_TYPE
            }
            Config.HOUSE_FEATURE ->{
                actionType = ProcessState.ActionType.MENU_HOUSE_FEATURE
            }
            Config.DEMAND_BUDGET ->{
                actionType = ProcessState.ActionType.MENU_DEMAND_BUDGET
            }
            Config.HOUSE_SALES ->{
                actionType = ProcessState.ActionType.MENU_HOUSE_SALES
            }
            Config.HOUSE_QA ->{
                actionType = ProcessState.ActionType.MENU_HOUSE_QA
            }
            Config.HOUSE_QA_MARKET ->{
                actionType = ProcessState.ActionType.MENU_HOUSE_QA_MARKET
            }
            else ->{}
        }
        // The cache lookup runs synchronously on the calling thread, before any network request.
        val dao = BaseApplication.mBasedataRoom?.configDao
        val configList = dao?.findConfigByType(configType)
        // An empty cached list counts the same as no cache. A category that the server returns
        // empty stores nothing, so it is fetched again on each call.
        if(configList.isNullOrEmpty()){
            // The server receives the category under the key "cmId".
            val map = mutableMapOf<String, Any>("cmId" to configType)
            configRepository.getCfgDataByCmid(map, object : CallBack<List<Config>>(){
                override fun onSuccess(result: List<Config>?, msg: String) {
                    super.onSuccess(result, msg)
                    // 遍历
                    val count = result!!.size - 1
                    // count is the last index, so an empty response gives -1 and skips the loop.
                    // For three items, i runs 0..2 and the rows get index 0, 1 and 2 in response
                    // order, each tagged with the requested configType.
                    if(count >= 0){
                        for (i in 0..count){
                            // 分类
                            result[i].cmId = configType
                            // 排序
                            result[i].index = i
                        }
                    }
                    // With a null DAO this store is skipped, but success is still published.
                    dao?.insertAll(result)
                    // msg keeps its default empty string on this path.
                    mMenuListState.value = ProcessState(
                            state = ProcessState.State.SUCCESS,
                            data = Tools.toMenuList(result),
                            actionType = actionType
                    )
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    // Failure carries the same actionType as success, so an observer can match it
                    // to the request.
                    mMenuListState.value = ProcessState(
                            state = ProcessState.State.FAILURE,
                            data = null,
                            msg = msg,
                            actionType = actionType
                    )
                }
            })
        }else{
            // Served from the cache without touching the network.
            mMenuListState.value = ProcessState(
                    state = ProcessState.State.SUCCESS,
                    data = Tools.toMenuList(configList),
                    msg = "",
                    actionType = actionType
            )
        }
    }

    /**
     * Groups are added in the order brand, sales stage, decoration, area, type, feature. This
     * differs from the order of the queries above.
     */
    fun getCfgDataMore(){
        val dao = BaseApplication.mBasedataRoom?.configDao
        val mPinPairList = dao?.findConfigByType(Config.HOUSE_BRAND)
        val mZxqkPairList = dao?.findConfigByType(Config.HOUSE_BUILDING_STATUS)
        val mMjPairList = dao?.findConfigByType(Config.HOUSE_AREA)
        val mLxPairList = dao?.findConfigByType(Config.HOUSE_TYPE)
        val mTsPairList = dao?.findConfigByType(Config.HOUSE_FEATURE)
        val mXsjdPairList = dao?.findConfigByType(Config.HOUSE_SALES)
        // 添加
        val labelDataList = mutableListOf<LabelDataList>()
        labelDataList.add(LabelDataList(labName = "品牌",labList = mPinPairList))
        labelDataList.add(LabelDataList(labName = "销售阶段",labList = mXsjdPairList))
        labelDataList.add(LabelDataList(labName = "装修情况",labList = mZxqkPairList))
        labelDataList.add(LabelDataList(labName = "面积",labList = mMjPairList))
        labelDataList.add(LabelDataList(labName = "类型",labList = mLxPairList))
        labelDataList.add(LabelDataList(labName = "特色",labList = mTsPairList))
        // Only the brand list chooses between cache and server. If brands are cached, the locally
        // built groups are posted even when other categories are empty or null.
        if(mPinPairList.isNullOrEmpty()){
            configRepository.getCfgDataMore(object : CallBack<List<LabelDataList>>(){
                override fun onSuccess(result: List<LabelDataList>?, msg: String) {
                    super.onSuccess(result, msg)
                    // 格式化数据并记录到本地
                    val allConfig : MutableList<Config> = mutableListOf()
                    // Each group's label text picks the config type its rows are stored under. A
                    // label other than the six gives cmId -1.
                    result!!.forEach {
                        val cmId = when(it.labName){
                            "品牌"->{Config.HOUSE_BRAND}
                            "销售阶段"->{Config.HOUSE_SALES}
                            "装修情况"->{Config.HOUSE_BUILDING_STATUS}
                            "面积"->{Config.HOUSE_AREA}
                            "类型"->{Config.HOUSE_TYPE}
                            "特色"->{Config.HOUSE_FEATURE}
                            else ->-1
                        }
                        // 遍历
                        val count = it.labList!!.size - 1
                        if(count >= 0){
                            // Indices restart at 0 for each group, so a row's position counts
                            // within its own category and not across the whole response.
                            for (i in 0..count){
                                it.labList!![i].cmId = cmId
                                it.labList!![i].index = i
                            }
                        }
                        allConfig.addAll(it.labList!!)
                    }
                    // All groups are written in one insertAll after every row has been stamped.
                    dao?.insertAll(allConfig)
                    // The server result itself is posted, not labelDataList, and neither
                    // actionType nor msg is set.
                    mMoreLabelListState.value = ProcessState(
                        state = ProcessState.State.SUCCESS,
                        data = result
                    )
                }

                override fun onFailure(msg: String) {
                    super.onFailure(msg)
                    // On failure data stays null, so observers receive only the message.
                    mMoreLabelListState.value = ProcessState(
                        state = ProcessState.State.FAILURE,
                        msg = msg
                    )
                }
            })
        }else{
            mMoreLabelListState.value = ProcessState(
                state = ProcessState.State.SUCCESS,
                data = labelDataList,
                msg = ""
            )
        }
    }

    /**
     * Hands cleanup to the repository's clearSubscription when the ViewModel is cleared.
     */
    override fun onCleared() = configRepository.clearSubscription()
}
