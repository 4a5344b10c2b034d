package com.gardavia.common.viewmodel

/**
 * 函数运行状态
 */
open class ProcessState<T>(
    /**
     * 操作状态 ：  INIT SUCCESS FAILURE
     */
    open var state: State = State.INIT,

    /**
     * 操作类型
     */
    open var actionType: ActionType? = null,

    /**
     * 返回数据
     */
    open var data: T? = null,

    /**
     * 返回信息
     */
    open var msg: String = ""
) {

    /**
     * INIT is the default, so a state built without arguments means nothing has run yet; observers
     * should treat only SUCCESS and FAILURE as results.
     */
    enum class State{
        INIT,
        SUCCESS,
        FAILURE
    }

    /**
     * Shared by every view model here so one observer can tell which request a state belongs to; a
     * null actionType means the caller did not map the request to any entry.
     */
    enum class ActionType {
        // 未知
        UN_KNOWN,
        // -------------常量数据----------------
        /**获取首页banner列表 */
        BANNER_LIST,

        /**发送验证码 */
        CODE,

        /**注销 */
        CANCEL_USER,

        /**筛选资源：区域 */
        MENU_DISTRICT,
        /**筛选资源：商圈 */
        MENU_STREET,
        /**筛选资源：物业总价 */
        MENU_HOUSE_TOTAL_PRICE,
        /**筛选资源：物业售价 */
        MENU_HOUSE_PRICE,
        /**筛选资源：房型 */
        MENU_ROOM_COUNT,
        /**筛选资源：品牌 */
        MENU_BRAND,
        /**筛选资源：装修情况 */
        MENU_HOUSE_BUILDING_STATUS,
        /**筛选资源：面积 */
        MENU_HOUSE_AREA,
        /**筛选资源：类型 */
        MENU_HOUSE_TYPE,
        /**筛选资源：特色 */
        MENU_HOUSE_FEATURE,
        /**筛选资源：销售阶段 */
        MENU_HOUSE_SALES,

        // 客户需求筛选配置
        /**客户需求 */
        MENU_DEMAND_NEED,
        /**客户预算 */
        MENU_DEMAND_BUDGET,
        /**房型需求 */
        MENU_DEMAND_ROOM_TYPE,
        /**小区需求 */
        MENU_DEMAND_COMMUNITY,
        /**生活配套 */
        MENU_DEMAND_FACILITY,

        /** 喜欢 */
        LIKE,
        /** 取消喜欢 */
        UNLIKE,
        /** 开启降价订阅 */
        PRICE_CHANGE_SUBSCRIPTION_ON,
        /** 取消降价订阅 */
        PRICE_CHANGE_SUBSCRIPTION_OFF,
        /** 开启开盘通知订阅 */
        OPEN_SUBSCRIPTION_ON,
        /** 取消开盘通知订阅 */
        OPEN_SUBSCRIPTION_OFF,
        /** 开启最新行情订阅 */
        HOUSE_DYNAMIC_SUBSCRIPTION_ON,
        /** 取消最新行情订阅 */
        HOUSE_DYNAMIC_SUBSCRIPTION_OFF,
        /** 开盘 预约 */
        REMAIN_HOUSE_BOOK,
        /** 到访材料 */
        QUALIFICATION,
        /** 有奖提问 */
        QUESTION_CASH_BACK,
        /** 有奖助贷 */
        ASK_CASH_BACK,
        /** 提交报名 */
        ENLIST,


        // ---------------经纪人圈----------------
        /** 经纪人圈无Label筛选*/
        MENU_HOUSE_QA,
        /** 经纪人圈有Label筛选*/
        MENU_HOUSE_QA_MARKET

    }

}
