/*
 * Drives the house detail screen for estate E1001 inside the HomeScreens harness and checks what
 * it shows and what it writes to the test backend. Each test opens the screen through its route
 * with openDetail, which returns only after both nearby lists have adapters. Results are read back
 * through the same api the screen uses (detail, collections, browse records, follows and visit
 * records), so each check compares the screen with what the backend holds. Each test uses its own
 * phone number. The two tests that start without logIn expect the login dialog first.
 */
package com.gardavia.app.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.home.R
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.tools.Const
import com.gardavia.house.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The house detail page, opened from a house list item by its route. */
class HouseDetailActivityTest : HomeScreens() {

    /**
     * Waits until both the around-house and surround lists have adapters, so no test reads a list
     * before it has been set up.
     */
    private fun openDetail() = open(HouseDetailActivity::class.java) {
        ARouter.getInstance().build("/home/HouseDetailActivity").withString("estateId", "E1001").navigation()
    }.also { a -> idle { a.list(R.id.rvAroundHouseList).adapter != null && a.list(R.id.rvSurroundList).adapter != null } }

    /**
     * Reads E1001's detail straight from the backend, blocking on the first emission, so follow
     * checks see the server's flags rather than the screen's labels.
     */
    private fun detail() = api.getHouseInfoDetailById(form("estateId" to "E1001")).blockingFirst().data
    /**
     * Lists the estate ids on the user's first page of collections. The !! requires an empty page
     * to come back as an empty list, not null.
     */
    private fun collected() = api.getCollectedEstate(form("pageNum" to 1, "pageSize" to Const.Page.PAGE_SIZE)).blockingFirst().data.list!!.map { it.estateId }
    /**
     * Reads the drawable resource the like icon's background was created from, as recorded by the
     * shadow. Comparing it with ic_like_checked or ic_like_unchecked tells whether the screen
     * shows the estate as collected.
     */
    private fun Activity.likeIcon() = shadowOf(findViewById<View>(R.id.acivLike).background).createdFromResId

    @Test
    fun detailLoadsEverySectionOnFirstOpenAndRecordsABrowse() {
        logIn("13900000101")
        val a = openDetail()
        // The header values come from E1001's backend data. The sale status and developer rows
        // carry their label prefixes inside the text itself.
        assertEquals(listOf("锦江天悦府", "32000", "销售状态：在售", "开  发  商：华润置地"),
            listOf(R.id.actvHouseName, R.id.actvPrice, R.id.actvSaleStatus, R.id.actvBuildingCompany).map { a.txt(it) })
        // the video, then every album's pictures (3 + 2 + 3)
        assertEquals(9, a.findViewById<ViewPager2>(R.id.vpMedia).adapter!!.itemCount)
        // Expected row counts per list: three room types before a tab is chosen, two each for
        // surround, Q&A and dynamics, and three nearby houses.
        assertEquals(listOf(3, 2, 2, 2, 3), listOf(R.id.rvRoomTypeList, R.id.rvSurroundList, R.id.rvQAList,
            R.id.rvHouseDynamicList, R.id.rvAroundHouseList).map { a.list(it).count() })
        // Choosing this room tab narrows the room-type list from three rows to one.
        a.click(R.id.acrbTheBleRoom)
        idle { a.list(R.id.rvRoomTypeList).count() == 1 }
        idle { a.text("张敏") != null }
        // Opening the page while logged in must put E1001 at the head of this user's browse
        // records.
        assertEquals("E1001", api.getBrowseRecords(form("pageNum" to 1, "pageSize" to Const.Page.PAGE_SIZE)).blockingFirst().data.list!!.first().estateId)
    }

    @Test
    fun collectAsksForLoginThenCollectsAndUncollects() {
        val a = openDetail()
        a.click(R.id.acivLike)
        // Logged out, the like tap shows the login dialog. Switching its login way must show the
        // estate-consultation prompt.
        a.tap(com.gardavia.common.R.id.actvChangeLoginWay)
        idle { a.text("登录买房管家，咨询楼盘详情") != null }
        // After logging in through the harness, the same like tap now asks for confirmation with
        // 收藏.
        logIn("13900000102")
        a.click(R.id.acivLike)
        a.tap("收藏")
        // The backend list and the icon must both change, so a screen that only flips the icon
        // fails here.
        idle { collected() == listOf("E1001") && a.likeIcon() == R.mipmap.ic_like_checked }
        // The second tap uncollects without any confirmation dialog, because no tap follows it.
        a.click(R.id.acivLike)
        idle { collected().isEmpty() && a.likeIcon() == R.mipmap.ic_like_unchecked }
    }

    @Test
    fun priceOpeningAndDynamicsSubscriptionsAreFollowedAndCancelled() {
        logIn("13900000103")
        val a = openDetail()
        // Each remind row asks for 订阅 and then switches its label to the cancel wording.
        a.click(R.id.llcPriceChangeRemind)
        a.tap("订阅")
        idle { a.txt(R.id.actvPriceChange) == "取消变价提醒" }
        a.click(R.id.llcStartSaleRemind)
        a.tap("订阅")
        idle { a.txt(R.id.actvStartSaleRemind) == "取消开盘提醒" }
        // After both subscriptions the backend holds 1 for the change follow and 1 for the opening
        // follow.
        assertEquals(1 to 1, detail().houseInfoDetail!!.run { changeFollowStatus to openFollowStatus })
        // The general subscribe button adds a third follow. The follow types are sorted so the
        // order they were stored in does not matter.
        a.click(R.id.actvSubscribe)
        a.tap("确认")
        idle { records("follows", "13900000103").map { it["infoType"].asInt }.sorted() == listOf(1, 2, 3) }

        // Tapping an already followed row asks for 确定 instead, then cancels the follow and
        // restores the plain label.
        a.click(R.id.llcPriceChangeRemind)
        a.tap("确定")
        idle { a.txt(R.id.actvPriceChange) == "变价提醒" }
        a.click(R.id.llcStartSaleRemind)
        a.tap("确定")
        idle { a.txt(R.id.actvStartSaleRemind) == "开盘提醒" }
        // Cancelling must bring both flags back to null, not 0. The elvis operator yields null
        // only when both are null.
        assertNull(detail().houseInfoDetail!!.run { changeFollowStatus ?: openFollowStatus })
    }

    @Test
    fun eachRequestRecordsItsVisitTypeAfterTheDialogLoggingInFirst() {
        val phone = "13900000104"
        val a = openDetail()
        // logged out, booking a viewing goes through the SMS login first
        a.click(R.id.acivFreeSeeHouse)
        a.tap(com.gardavia.common.R.id.actvChangeLoginWay)
        // The login dialog lives in the window's decor view, not in the activity content, so the
        // phone field is looked up there once it has been inflated.
        idle { a.window.decorView.findViewById<EditText>(com.gardavia.common.R.id.acetMobile) != null }
        a.window.decorView.findViewById<EditText>(com.gardavia.common.R.id.acetMobile).setText(phone)
        a.tap(com.gardavia.common.R.id.actvGetCode)
        // The code is taken from the test backend once it has recorded one for this phone, so
        // login goes through the same SMS path a user takes.
        idle { TestBackend.server.smsCode(phone) != null }
        a.window.decorView.findViewById<EditText>(com.gardavia.common.R.id.acetVerifyCode).setText(TestBackend.server.smsCode(phone))
        a.tap(com.gardavia.common.R.id.bLogin)
        // After login the pending viewing request still needs its 确认. It then records type 12 for
        // this phone.
        a.tap("确认")
        idle { visitTypes(phone) == listOf(12) }
        // then sign-up, first payment, cash-back activity, cash-back details, remaining rooms
        var expected = listOf(12)
        for ((id, type) in listOf(R.id.enlistFloorBt to 12, R.id.actvQualification to 7, R.id.acivCashBack to 8,
                R.id.actvConsultCashback to 10, R.id.actvConsultRemainHouse to 3)) {
            a.click(id)
            a.tap("确认")
            expected = expected + type
            idle { visitTypes(phone) == expected }
        }
    }

    @Test
    fun eachMoreOpensItsScreenWithItsExtras() {
        logIn("13900000105")
        val a = openDetail()
        // Runs action, then takes the next started intent and checks its target name and each
        // extra with equals. The types must match, so 30.653 must arrive as a Double and the from
        // values as strings.
        fun opens(target: String, vararg extras: Pair<String, Any?>, action: () -> Unit): Intent {
            action()
            return started().also { intent ->
                assertEquals(target, intent.target())
                for ((k, v) in extras) assertEquals(k, v, intent.extras!!.get(k))
            }
        }
        // The estate name extra that most of these screens receive.
        val name = "houseName" to "锦江天悦府"
        opens("RoomListActivity", "estateId" to "E1001", name) { a.click(R.id.actvRoomMore) }
        // After this tab the single room row is R100102, and the room detail intent must carry
        // that id.
        a.click(R.id.acrbTheBleRoom)
        idle { a.list(R.id.rvRoomTypeList).count() == 1 }
        opens("RoomDetailActivity", "roomId" to "R100102") { a.list(R.id.rvRoomTypeList).row(0).performClick() }
        opens("MapPeripheralSupportActivity", "estateId" to "E1001", name, "latitude" to 30.653, "longitude" to 104.093) { a.click(R.id.addressBt) }
        opens("HouseQAActivity", "estateId" to "E1001", "from" to "1", name) { a.click(R.id.actQAMore) }
        // The ask button passes the estate id under the key id, while the Q&A list screen gets it
        // as estateId.
        opens("HouseQAQuestionActivity", "id" to "E1001", "from" to "1", name) { a.click(R.id.actQABt) }
        // A backend page of size 2 gives the question the first Q&A row shows, so its id is what
        // that row must pass on.
        val qa = api.getHouseQAByEstateId(form("estateId" to "E1001", "pageNum" to 1, "pageSize" to 2)).blockingFirst().data.list!!
        opens("QADetailActivity", "id" to qa[0].id) { a.list(R.id.rvQAList).row(0).performClick() }
        opens("HouseDynamicActivity", "from" to "2", "estateId" to "E1001") { a.click(R.id.actvDynamicMore) }
        // The second nearby house is read from the adapter, so the check holds whatever estate the
        // backend puts there. Tapping that row reopens the detail screen for it.
        val around = (a.list(R.id.rvAroundHouseList).adapter as HouseListAdapter).data[1].estateId
        opens("HouseDetailActivity", "estateId" to around) { a.list(R.id.rvAroundHouseList).row(1).performClick() }
        opens("OderCarActivity", name) { a.click(R.id.enlistCarBt) }

        // The media pager keeps its pages in a RecyclerView, its first child. Page 0 is the video,
        // which must open the player with the detail's first video url.
        val pager = a.findViewById<ViewPager2>(R.id.vpMedia)
        val pages = pager.getChildAt(0) as RecyclerView
        pager.setCurrentItem(0, false)
        opens("PlayerVideoActivity", "url" to detail().videos!![0].url) { pages.row(0).performClick() }
        // Page 1 is the first picture. Tapping it opens the viewer popup, whose view-all button
        // lists that album's three pictures.
        pager.setCurrentItem(1, false)
        pages.row(1).performClick()
        val imgList = opens("ImgListActivity") { a.mViewerPopup!!.getViewAllBtn().performClick() }
        assertEquals(3, imgList.getParcelableArrayListExtra<android.os.Parcelable>("imgList")!!.size)
        // Returning index 4 as the ImgListActivity result must move the popup's pager to that
        // picture. The pager is read through reflection.
        shadowOf(a).receiveResult(imgList, Activity.RESULT_OK, Intent().putExtra("index", 4))
        assertEquals(4, ReflectionHelpers.getField<ViewPager>(a.mViewerPopup, "pager").currentItem)
    }
}
