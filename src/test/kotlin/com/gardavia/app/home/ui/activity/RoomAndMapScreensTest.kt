/*
 * Opens the room list, room detail, cash-back and peripheral map screens through their routes. It
 * checks what they show, what they record on the test backend, and which screens or outside apps
 * they start. rooms() reads room ids from a list's quick adapter and opensRoom checks the next
 * started intent, so list order and navigation are compared by id. Visit records, top cash-back
 * rooms and map facilities are fetched from the same api the screens use, which gives the expected
 * values. The map test installs one navigation app and a store handler in the shadow package
 * manager before it navigates.
 */
package com.gardavia.app.home.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.MapView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.library.AutoFlowLayout
import com.gardavia.app.home.R
import com.gardavia.app.home.ui.activity.cashback.CashBackActivity
import com.gardavia.app.home.ui.activity.map.MapPeripheralSupportActivity
import com.gardavia.common.model.bean.Room
import com.gardavia.common.view.ScaleCircleNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Room list, room detail, cash-back and the peripheral map, each opened by its route. */
class RoomAndMapScreensTest : HomeScreens() {
    /**
     * Casts every adapter item to Room, so it suits only lists whose data are rooms.
     */
    private fun RecyclerView.rooms() = (adapter as BaseQuickAdapter<*, *>).data.map { (it as Room).roomId }

    /**
     * Compares target and room id as one pair, so a failure message shows both.
     */
    private fun opensRoom(roomId: String) = started().run {
        assertEquals("RoomDetailActivity" to roomId, target() to getStringExtra("roomId"))
    }

    @Test
    fun roomListTabsLoadTheEstatesRoomsWithCashBackHiddenAndOpenARoom() {
        val a = open(RoomListActivity::class.java) {
            ARouter.getInstance().build("/home/RoomListActivity").withString("houseName", "锦江天悦府").withString("estateId", "E1001").navigation()
        }
        val rooms = a.list(R.id.rvRoomTypeList)
        idle { rooms.count() == 3 && a.text("锦江天悦府") != null }
        // acrbDoubleRoom must leave R100101, acrbOneRoom must empty the list, and acrbQuadraRoom
        // must leave R100103. The last tab stays chosen for the row tapped below.
        for ((tab, expected) in listOf(R.id.acrbDoubleRoom to listOf("R100101"), R.id.acrbOneRoom to emptyList(), R.id.acrbQuadraRoom to listOf("R100103"))) {
            a.click(tab)
            idle { rooms.rooms() == expected }
        }
        // On list rows the cash-back amount is masked with question marks.
        assertEquals("返现：？？万元起", rooms.row(0).findViewById<TextView>(R.id.actvCashBack).text.toString())
        rooms.row(0).performClick()
        opensRoom("R100103")
    }

    @Test
    fun roomDetailShowsTheRoomAndRecordsACashBackConsultation() {
        val phone = "13900000201"
        val a = open(RoomDetailActivity::class.java) {
            ARouter.getInstance().build("/home/RoomDetailActivity").withString("roomId", "R100101").navigation()
        }
        // The area label is the sign that the room's data has arrived.
        idle { a.txt(R.id.actvArea) == "建筑面积：89㎡" }
        assertEquals(3, a.findViewById<ViewPager2>(R.id.vpMedia).adapter!!.itemCount) // video, plan, show flat
        assertEquals(2, a.findViewById<AutoFlowLayout>(R.id.aflLabelList).childCount)
        // Expected values are the price range, the layout, and a masked cash amount. The cash-back
        // container must still be shown.
        assertEquals(listOf("31000~33000", "2室2厅1卫", "？？？"), listOf(R.id.actvPrice, R.id.actvRoomCount, R.id.actvCashCount).map { a.txt(it) })
        assertTrue(a.findViewById<android.view.View>(R.id.rlCashBackContainer).isShown)

        // The second question answers at once with a price disclaimer and needs no login. The
        // first asks for login, and once logged in its 确认 records visit type 10.
        a.click(R.id.actvQuestion2)
        idle { a.text("该价格为参考价格，实际价格以开发商价格为准") != null }
        a.click(R.id.actvQuestion1)
        a.tap(com.gardavia.common.R.id.actvChangeLoginWay)
        idle { a.text("登录买房管家，咨询返现详情") != null }
        logIn(phone)
        a.click(R.id.actvQuestion1)
        a.tap("确认")
        idle { visitTypes(phone) == listOf(10) }

        // The free-car button starts OderCarActivity with the estate name as houseName.
        a.click(R.id.acbFreeCar)
        assertEquals("OderCarActivity" to "锦江天悦府", started().run { target() to getStringExtra("houseName") })
    }

    @Test
    fun cashBackListsTheCitysHighestCashBackRoomsAndOpensOneAfterLogin() {
        val a = open(CashBackActivity::class.java) { ARouter.getInstance().build("/home/cashback/CashBackActivity").navigation() }
        // Waits for two banner pages and the house list adapter. After that the indicator must use
        // the normal circle colour.
        idle { a.findViewById<ViewPager2>(R.id.vpBanner).adapter?.itemCount == 2 && a.list(R.id.rvHouseList).adapter != null }
        val dots = a.findViewById<MagicIndicator>(R.id.miIndicator).navigator as ScaleCircleNavigator
        assertEquals(a.getColor(R.color.indicator_normal), dots.normalCircleColor)
        Thread.sleep(300) // the first tab's second answer lands before the tab changes
        a.click(R.id.acrbTheBleRoom)
        // Asking the backend for city 510100's top cash-back rooms with roomNum 3 gives the order
        // the tab's list must show: R100102, then R100503.
        val best = api.getHouseRoomByReMoneyMax(form("cityCode" to "510100", "roomNum" to 3)).blockingFirst().data.map { it.roomId }
        assertEquals(listOf("R100102", "R100503"), best)
        idle { a.list(R.id.rvHouseList).rooms() == best }

        // Logged out, a row tap brings up the login dialog. After logIn, the same tap on row 1
        // opens R100503.
        a.list(R.id.rvHouseList).row(1).performClick()
        a.tap(com.gardavia.common.R.id.actvChangeLoginWay)
        logIn("13900000202")
        a.list(R.id.rvHouseList).row(1).performClick()
        opensRoom("R100503")
    }

    @Test
    fun peripheralMapMarksEachCategoryClearsItAgainAndStartsTheChosenMapApp() {
        val a = open(MapPeripheralSupportActivity::class.java) {
            ARouter.getInstance().build("/home/map/MapPeripheralSupportActivity").withString("estateId", "E1001")
                .withString("houseName", "锦江天悦府").withDouble("latitude", 30.653).withDouble("longitude", 104.093).navigation()
        }
        val map = a.findViewById<MapView>(R.id.mapView)
        // Counts the map's child views that hold a name label, that is, the bubbles. Only one is
        // present before any category is chosen.
        fun bubbles() = (0 until map.childCount).count { map.getChildAt(it).findViewById<TextView>(R.id.name) != null }
        assertEquals(1, bubbles())
        // For each category the expected facilities come from the backend with that matchType. The
        // list must show the same count and the same first name, and the map must add one bubble
        // per facility.
        for ((id, type) in listOf(R.id.acrbBus to 2, R.id.acrbMetra to 1, R.id.acrbSchool to 4, R.id.acrbHospital to 5, R.id.acrbStore to 7)) {
            val facilities = api.getMapPeripheralSupport(form("estateId" to "E1001", "matchType" to type)).blockingFirst().data
            a.click(id)
            idle { a.list(R.id.rvSurroundList).run { count() == facilities.size && row(0).findViewById<TextView>(R.id.text1).text == facilities[0].aroundMatch } }
            assertEquals(1 + facilities.size, bubbles())
        }
        // Tapping the chosen category again clears its bubbles, leaving the starting one.
        a.click(R.id.acrbStore)
        assertEquals(1, bubbles())

        val pm = shadowOf(app.packageManager)
        // Only the amap package is installed, so choosing it starts its route scheme. Tencent maps
        // is missing, so choosing it falls back to the market intent, which gets a resolver here.
        pm.installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap"; applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap" } })
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tencent.map"))
        pm.addResolveInfoForIntent(store, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        // Opens the navigation chooser from the map, taps the named item in the latest dialog, and
        // returns the data of the intent that was started.
        fun choose(item: String): Uri {
            map.findViewById<android.view.View>(R.id.navigation).performClick()
            a.text(item, ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
            return started().data!!
        }
        val gaode = choose("高德地图").toString()
        // The amap url must be a route-plan request with the estate's coordinates and its
        // url-encoded name as the destination.
        assertTrue(gaode, gaode.startsWith("androidamap://route/plan?") && "dlat=30.653&dlon=104.093&dName=${Uri.encode("锦江天悦府")}&" in gaode)
        // Choosing the missing app starts the market page and shows a not-installed toast.
        assertEquals(store.data, choose("腾讯地图"))
        assertEquals("您尚未安装腾讯地图", ShadowToast.getTextOfLatestToast())
    }
}
