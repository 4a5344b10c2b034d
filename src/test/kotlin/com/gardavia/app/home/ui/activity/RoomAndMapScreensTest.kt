package com.gardavia.app.home.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.MapView
import com.gardavia.app.home.R
import com.gardavia.app.home.ui.activity.cashback.CashBackActivity
import com.gardavia.app.home.ui.activity.map.MapPeripheralSupportActivity
import com.gardavia.app.mine.ui.activity.OderCarActivity
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.bean.Room
import com.gardavia.common.view.ScaleCircleNavigator
import com.example.library.AutoFlowLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Room list, room detail, cash-back and the peripheral map, each opened by its route. */
class RoomAndMapScreensTest : HomeScreens() {

    private fun android.app.Activity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun android.app.Activity.txt(id: Int) = findViewById<TextView>(id).text.toString()
    private fun RecyclerView.rooms() = (adapter as BaseQuickAdapter<*, *>).data.map { (it as Room).roomId }

    @Test
    fun roomListTabsLoadTheEstatesRoomsWithCashBackHiddenAndOpenARoom() {
        val a = open(RoomListActivity::class.java) {
            ARouter.getInstance().build("/home/RoomListActivity").withString("houseName", "锦江天悦府").withString("estateId", "E1001").navigation()
        }
        idle { a.list(R.id.rvRoomTypeList).count() == 3 }
        assertEquals("锦江天悦府", a.text("锦江天悦府")!!.text.toString())
        a.findViewById<View>(R.id.acrbDoubleRoom).performClick()
        idle { a.list(R.id.rvRoomTypeList).rooms() == listOf("R100101") }
        val row = a.list(R.id.rvRoomTypeList).row(0)
        assertEquals("返现：？？万元起", row.findViewById<TextView>(R.id.actvCashBack).text.toString())
        a.findViewById<View>(R.id.acrbOneRoom).performClick()
        idle { a.list(R.id.rvRoomTypeList).count() == 0 || a.list(R.id.rvRoomTypeList).rooms().isEmpty() }
        a.findViewById<View>(R.id.acrbQuadraRoom).performClick()
        idle { a.list(R.id.rvRoomTypeList).rooms() == listOf("R100103") }
        a.list(R.id.rvRoomTypeList).row(0).performClick()
        val intent = started()
        assertEquals("RoomDetailActivity", intent.target())
        assertEquals("R100103", intent.getStringExtra("roomId"))
    }

    @Test
    fun roomDetailShowsTheRoomAndRecordsACashBackConsultation() {
        val phone = "13900000201"
        val a = open(RoomDetailActivity::class.java) {
            ARouter.getInstance().build("/home/RoomDetailActivity").withString("roomId", "R100101").navigation()
        }
        idle { a.txt(R.id.actvArea) == "建筑面积：89㎡" }
        assertEquals(3, a.findViewById<ViewPager2>(R.id.vpMedia).adapter!!.itemCount) // video, plan, show flat
        assertEquals(2, a.findViewById<AutoFlowLayout>(R.id.aflLabelList).childCount)
        assertEquals("31000~33000", a.txt(R.id.actvPrice))
        assertEquals("2室2厅1卫", a.txt(R.id.actvRoomCount))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rlCashBackContainer).visibility)
        assertEquals("？？？", a.txt(R.id.actvCashCount))

        a.findViewById<View>(R.id.actvQuestion2).performClick()
        idle { a.text("该价格为参考价格，实际价格以开发商价格为准") != null }
        a.tap(com.gardavia.common.R.id.actvOk)

        a.findViewById<View>(R.id.actvQuestion1).performClick()
        a.tap(com.gardavia.common.R.id.actvChangeLoginWay)
        idle { a.text("登录买房管家，咨询返现详情") != null }
        logIn(phone)
        a.findViewById<View>(R.id.actvQuestion1).performClick()
        a.tap("确认")
        idle { visitTypes(phone) == listOf(10) }

        a.findViewById<View>(R.id.acbFreeCar).performClick()
        val car = started()
        assertEquals(OderCarActivity::class.java.name, car.component!!.className)
        assertEquals("锦江天悦府", car.getStringExtra("houseName"))
    }

    @Test
    fun cashBackListsTheCitysHighestCashBackRoomsAndOpensOneAfterLogin() {
        val a = open(CashBackActivity::class.java) { ARouter.getInstance().build("/home/cashback/CashBackActivity").navigation() }
        idle { a.findViewById<ViewPager2>(R.id.vpBanner).adapter?.itemCount == 2 }
        val dots = a.findViewById<net.lucode.hackware.magicindicator.MagicIndicator>(R.id.miIndicator).navigator as ScaleCircleNavigator
        assertEquals(a.getColor(R.color.indicator_normal), dots.normalCircleColor)
        // the first (one-room) answers are in before the tab changes
        idle { a.list(R.id.rvHouseList).adapter != null }
        Thread.sleep(300)
        idle { true }
        a.findViewById<View>(R.id.acrbTheBleRoom).performClick()
        val best = api.getHouseRoomByReMoneyMax(mapOf("cityCode" to "510100", "roomNum" to 3).toFormBody()).blockingFirst().data.map { it.roomId }
        assertEquals(listOf("R100102", "R100503"), best)
        idle { a.list(R.id.rvHouseList).rooms() == best }

        a.list(R.id.rvHouseList).row(1).performClick()
        a.tap(com.gardavia.common.R.id.actvChangeLoginWay)
        logIn("13900000202")
        a.list(R.id.rvHouseList).row(1).performClick()
        val intent = started()
        assertEquals(RoomDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("R100503", intent.getStringExtra("roomId"))
    }

    @Test
    fun peripheralMapMarksEachCategoryClearsItAgainAndStartsTheChosenMapApp() {
        val a = open(MapPeripheralSupportActivity::class.java) {
            ARouter.getInstance().build("/home/map/MapPeripheralSupportActivity").withString("estateId", "E1001")
                .withString("houseName", "锦江天悦府").withDouble("latitude", 30.653).withDouble("longitude", 104.093).navigation()
        }
        val map = a.findViewById<MapView>(R.id.mapView)
        fun bubbles() = (0 until map.childCount).count { map.getChildAt(it).findViewById<View>(R.id.name) != null }
        assertEquals(1, bubbles())
        for ((id, type) in listOf(R.id.acrbBus to 2, R.id.acrbMetra to 1, R.id.acrbSchool to 4, R.id.acrbHospital to 5, R.id.acrbStore to 7)) {
            val facilities = api.getMapPeripheralSupport(mapOf("estateId" to "E1001", "matchType" to type).toFormBody()).blockingFirst().data
            assertTrue(facilities.isNotEmpty())
            a.findViewById<View>(id).performClick()
            idle {
                val list = a.list(R.id.rvSurroundList)
                list.count() == facilities.size && list.row(0).findViewById<TextView>(R.id.text1).text == facilities[0].aroundMatch
            }
            assertEquals(1 + facilities.size, bubbles())
        }
        a.findViewById<View>(R.id.acrbStore).performClick()
        assertEquals(1, bubbles())

        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap"; applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap" } })
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tencent.map"))
        pm.addResolveInfoForIntent(store, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } })
        fun choose(app: String): Intent {
            map.findViewById<View>(R.id.navigation).performClick()
            val sheet = ShadowDialog.getLatestDialog().window!!.decorView
            fun find(v: View): View? = if (v is TextView && v.text == app) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            find(sheet)!!.performClick()
            return started()
        }
        val gaode = choose("高德地图").data.toString()
        assertTrue(gaode, gaode.startsWith("androidamap://route/plan?") && "dlat=30.653&dlon=104.093&dName=锦江天悦府" in gaode)
        assertEquals(store.data, choose("腾讯地图").data)
        assertEquals("您尚未安装腾讯地图", ShadowToast.getTextOfLatestToast())
    }
}
