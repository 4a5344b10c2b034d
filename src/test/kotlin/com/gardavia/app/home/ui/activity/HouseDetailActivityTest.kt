package com.gardavia.app.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.home.R
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.ui.base.ImgListActivity
import com.gardavia.common.ui.base.PlayerVideoActivity
import com.gardavia.house.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The house detail page, opened from a house list item by its route. */
class HouseDetailActivityTest : HomeScreens() {

    private fun openDetail(estateId: String = "E1001"): HouseDetailActivity {
        val a = open(HouseDetailActivity::class.java) {
            ARouter.getInstance().build("/home/HouseDetailActivity").withString("estateId", estateId).navigation()
        }
        idle { a.findViewById<RecyclerView>(R.id.rvAroundHouseList).adapter != null && a.findViewById<RecyclerView>(R.id.rvSurroundList).adapter != null }
        return a
    }

    private fun Activity.txt(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun detail(id: String = "E1001") =
        api.getHouseInfoDetailById(mapOf("estateId" to id).toFormBody()).blockingFirst().data.houseInfoDetail!!
    private fun collected() = api.getCollectedEstate(mapOf("pageNum" to 1, "pageSize" to 10).toFormBody()).blockingFirst().data.list!!.map { it.estateId }

    @Test
    fun detailLoadsEverySectionOnFirstOpenAndRecordsABrowse() {
        logIn("13900000101")
        val a = openDetail()
        assertEquals("锦江天悦府", a.txt(R.id.actvHouseName))
        assertEquals("32000", a.txt(R.id.actvPrice))
        assertEquals("销售状态：在售", a.txt(R.id.actvSaleStatus))
        assertEquals("开  发  商：华润置地", a.txt(R.id.actvBuildingCompany))
        assertTrue(a.txt(R.id.actvLabel1).isNotEmpty())
        // the video first, then every album's pictures (3 + 2 + 3)
        assertEquals(9, a.findViewById<ViewPager2>(R.id.vpMedia).adapter!!.itemCount)
        assertEquals(3, a.list(R.id.rvRoomTypeList).count())
        a.click(R.id.acrbTheBleRoom)
        idle { a.list(R.id.rvRoomTypeList).count() == 1 }
        assertEquals(2, a.list(R.id.rvSurroundList).count())
        assertEquals(2, a.list(R.id.rvQAList).count())
        assertEquals(2, a.list(R.id.rvHouseDynamicList).count())
        assertEquals(3, a.list(R.id.rvAroundHouseList).count())
        idle { a.text("张敏") != null }
        val browsed = api.getBrowseRecords(mapOf("pageNum" to 1, "pageSize" to 10).toFormBody()).blockingFirst().data
        assertEquals("E1001", browsed.list!!.first().estateId)
    }

    @Test
    fun collectAsksForLoginThenCollectsAndUncollects() {
        val a = openDetail()
        a.click(R.id.acivLike)
        a.tap(com.gardavia.common.R.id.actvChangeLoginWay)
        idle { a.text("登录买房管家，咨询楼盘详情") != null }

        logIn("13900000102")
        a.click(R.id.acivLike)
        a.tap("收藏")
        idle { collected() == listOf("E1001") }
        idle { shadowOf(a.findViewById<View>(R.id.acivLike).background).createdFromResId == R.mipmap.ic_like_checked }
        a.click(R.id.acivLike)
        idle { collected().isEmpty() }
        idle { shadowOf(a.findViewById<View>(R.id.acivLike).background).createdFromResId == R.mipmap.ic_like_unchecked }
    }

    @Test
    fun priceOpeningAndDynamicsSubscriptionsAreFollowedAndCancelled() {
        logIn("13900000103")
        val a = openDetail()
        a.click(R.id.llcPriceChangeRemind)
        a.tap("订阅")
        idle { a.txt(R.id.actvPriceChange) == "取消变价提醒" }
        assertEquals(1, detail().changeFollowStatus)
        a.click(R.id.llcStartSaleRemind)
        a.tap("订阅")
        idle { a.txt(R.id.actvStartSaleRemind) == "取消开盘提醒" }
        assertEquals(1, detail().openFollowStatus)
        a.click(R.id.actvSubscribe)
        a.tap("确认")
        idle { records("follows", "13900000103").any { it["infoType"].asInt == 3 } }

        a.click(R.id.llcPriceChangeRemind)
        a.tap("确定")
        idle { a.txt(R.id.actvPriceChange) == "变价提醒" }
        assertNull(detail().changeFollowStatus)
        a.click(R.id.llcStartSaleRemind)
        a.tap("确定")
        idle { a.txt(R.id.actvStartSaleRemind) == "开盘提醒" }
        assertNull(detail().openFollowStatus)
    }

    @Test
    fun eachRequestRecordsItsVisitTypeAfterTheDialogLoggingInFirst() {
        val phone = "13900000104"
        val a = openDetail()
        // logged out: book a viewing goes through the SMS login first
        a.click(R.id.acivFreeSeeHouse)
        a.tap(com.gardavia.common.R.id.actvChangeLoginWay)
        idle { a.window.decorView.findViewById<View>(com.gardavia.common.R.id.acetMobile) != null }
        a.window.decorView.findViewById<EditText>(com.gardavia.common.R.id.acetMobile).setText(phone)
        a.tap(com.gardavia.common.R.id.actvGetCode)
        idle { TestBackend.server.smsCode(phone) != null }
        a.window.decorView.findViewById<EditText>(com.gardavia.common.R.id.acetVerifyCode).setText(TestBackend.server.smsCode(phone))
        a.tap(com.gardavia.common.R.id.bLogin)
        a.tap("确认")
        idle { visitTypes(phone) == listOf(12) }
        // logged in: sign up, first payment, cash-back activity, cash-back details, remaining rooms
        var expected = listOf(12)
        for ((id, type) in listOf(R.id.enlistFloorBt to 12, R.id.actvQualification to 7, R.id.acivCashBack to 8,
                R.id.actvConsultCashback to 10, R.id.actvConsultRemainHouse to 3)) {
            a.click(id)
            a.tap("确认")
            expected = expected + type
            idle { visitTypes(phone) == expected }
        }
        idle { a.text("提交成功") != null }
    }

    @Test
    fun eachMoreOpensItsScreenWithItsExtras() {
        logIn("13900000105")
        val a = openDetail()
        fun opens(target: String, vararg extras: Pair<String, Any?>, action: () -> Unit): Intent {
            action()
            val intent = started()
            assertEquals(target, intent.target())
            for ((k, v) in extras) assertEquals(k, v, intent.extras!!.get(k))
            return intent
        }
        val name = "houseName" to "锦江天悦府"
        opens("RoomListActivity", "estateId" to "E1001", name) { a.click(R.id.actvRoomMore) }
        a.click(R.id.acrbTheBleRoom)
        idle { a.list(R.id.rvRoomTypeList).count() == 1 }
        opens("RoomDetailActivity", "roomId" to "R100102") { a.list(R.id.rvRoomTypeList).row(0).performClick() }
        opens("MapPeripheralSupportActivity", "estateId" to "E1001", name, "latitude" to 30.653, "longitude" to 104.093) { a.click(R.id.addressBt) }
        opens("HouseQAActivity", "estateId" to "E1001", "from" to "1", name) { a.click(R.id.actQAMore) }
        opens("HouseQAQuestionActivity", "id" to "E1001", "from" to "1", name) { a.click(R.id.actQABt) }
        val qa = api.getHouseQAByEstateId(mapOf("estateId" to "E1001", "pageNum" to 1, "pageSize" to 2).toFormBody()).blockingFirst().data.list!!
        opens("QADetailActivity", "id" to qa[0].id) { a.list(R.id.rvQAList).row(0).performClick() }
        opens("HouseDynamicActivity", "from" to "2", "estateId" to "E1001") { a.click(R.id.actvDynamicMore) }
        val around = (a.list(R.id.rvAroundHouseList).adapter as com.gardavia.common.adapter.HouseListAdapter).data[1].estateId
        opens("HouseDetailActivity", "estateId" to around) { a.list(R.id.rvAroundHouseList).row(1).performClick() }
        opens("OderCarActivity", name) { a.click(R.id.enlistCarBt) }

        val pager = a.findViewById<ViewPager2>(R.id.vpMedia)
        val pages = pager.getChildAt(0) as RecyclerView
        pager.setCurrentItem(0, false)
        opens(PlayerVideoActivity::class.java.simpleName, "url" to detailVideo()) { pages.row(0).performClick() }
        pager.setCurrentItem(1, false)
        pages.row(1).performClick()
        val imgList = opens(ImgListActivity::class.java.simpleName) { a.mViewerPopup!!.getViewAllBtn().performClick() }
        assertEquals(3, imgList.getParcelableArrayListExtra<android.os.Parcelable>("imgList")!!.size)
        shadowOf(a).receiveResult(imgList, Activity.RESULT_OK, Intent().putExtra("index", 4))
        assertEquals(4, ReflectionHelpers.getField<ViewPager>(a.mViewerPopup, "pager").currentItem)
    }

    private fun detailVideo() = api.getHouseInfoDetailById(mapOf("estateId" to "E1001").toFormBody()).blockingFirst().data.videos!![0].url
}
