/*
 * Holds app-wide constants in nested objects grouped by concern. Everything is a compile-time
 * constant except the screen metrics, which are mutable fields that hold zero until something
 * assigns them. The route and broadcast strings are matched by value, so renaming a constant is
 * harmless while editing its string changes what it refers to.
 */
package com.gardavia.common.tools

object Const {

    object Debug {
        /*
         * 路由的框架的调试模式，debug下必须打开，否则无法生效
         */
        const val ARouterDebug = true
    }

    object Page {
        /**
         * Shared page length of 10 items; changing it here changes it for every user of this
         * constant.
         */
        const val PAGE_SIZE = 10
    }

    object Phone {
        /**
         * Like the fields below, this is 0 until assigned at runtime, so a reader that runs
         * earlier sees 0 and must not divide by it or size views from it.
         */
        var STATUS_BAR_HEIGHT = 0;

        //设备屏幕高度
        var SCREEN_HEIGHT = 0

        //设备屏幕宽度
        var SCREEN_WIDTH = 0

        //屏幕像素密度
        var DENSITY_DPI = 0
    }

    /*
     * 存放路径
     */
    object Path {

        /**
         * BASE has no trailing slash and LOGS starts and ends with one, so appending LOGS to BASE
         * gives "/gardavia/house/logs/" with single separators.
         */
        const val BASE = "/gardavia/house"

        const val LOGS = "/logs/"

    }

    object BroadcastCode {
        /**
         * Each action string equals its constant's name, so senders and receivers using these
         * constants agree on the exact text.
         */
        const val LOGIN_SUCCESS = "LOGIN_SUCCESS"

        const val LOCATION_CHANGED = "LOCATION_CHANGED"

        const val MESSAGE_LOGIN_SUCCESS = "MESSAGE_LOGIN_SUCCESS"

        const val MESSAGE_LOGIN_FAILURE = "MESSAGE_LOGIN_FAILURE"
    }

    object UiPath {
        /**
         * Pages are identified by these values, so two constants must never share one path.
         */
        const val WelcomeActivity = "/ui/WelcomeActivity"
        const val MainActivity = "/ui/main/MainActivity"
        const val HouseDetailActivity = "/home/HouseDetailActivity"
        const val SearchActivity = "/home/search/SearchActivity"
        const val SearchResultActivity = "/home/search/SearchResultActivity"
        const val RoomListActivity = "/home/RoomListActivity"
        const val RoomDetailActivity = "/home/RoomDetailActivity"
        const val MapRoomActivity = "/home/map/MapRoomActivity"
        const val MapPeripheralSupportActivity = "/home/map/MapPeripheralSupportActivity"
        const val CashBackActivity = "/home/cashback/CashBackActivity"
        // 城市选择
        const val CitySelectActivity = "/home/CitySelectActivity"
        // 附近/地铁/区域
        const val LocalHouseActivity = "/home/filter/LocalHouseActivity"
        const val MetroHouseActivity = "/home/filter/MetroHouseActivity"
        const val DemandHouseActivity = "/home/filter/DemandHouseActivity"
        const val SuperiorHouseActivity = "/home/filter/SuperiorHouseActivity"

        const val MineActivity = "/mine/MineActivity"
        const val QADetailActivity = "/mine/QADetailActivity"

        const val HouseQAActivity = "/mine/HouseQAActivity"
        const val HouseQAQuestionActivity = "/mine/HouseQAQuestionActivity"
        const val HouseQAAnswerActivity = "/mine/HouseQAAnswerActivity"
        const val SetActivity = "/mine/SetActivity"
        const val NewsDetailActivity = "/news/NewsDetailActivity"
        const val SelectAvatarActivity = "/mine/SelectAvatarActivity"
        const val CollectedEstateActivity = "/mine/CollectedEstateActivity"
        const val OderCarActivity = "/mine/OderCarActivity"
        const val BrowseRecordsActivity = "/mine/BrowseRecordsActivity"
        const val HouseDynamicActivity = "/mine/HouseDynamicActivity"
        const val HouseDynamicDetailsActivity = "/mine/HouseDynamicDetailsActivity"
        const val MyQAActivity = "/mine/MyQAActivity"
        const val CancelActivity = "/mine/CancelActivity"
        const val CancelFinishActivity = "/mine/CancelFinishActivity"
        const val CancelReasonActivity = "/mine/CancelReasonActivity"
        const val PlayerVideoActivity = "/common/PlayerVideoActivity"
        const val AgreementActivity = "/common/AgreementActivity"
        const val ImgListActivity = "/common/ImgListActivity"
    }

}
