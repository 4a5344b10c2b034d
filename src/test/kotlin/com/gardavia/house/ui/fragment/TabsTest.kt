/*
 * Robolectric tests of the main screen's four tabs against the test backend, each starting from
 * AppRun.startMain. A click that leaves a tab is judged by RouteRecorder's postcards, its path and
 * extras, because the recorder keeps every navigation even when the target route is not in the
 * build. The helpers here switch tabs, read a BaseQuickAdapter list's data, lay one item out by
 * hand and fetch the collected estates straight from the backend. Likes, views and collections are
 * checked both on screen and through RetrofitManager.
 */
package com.gardavia.house.ui.fragment

import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.basedata.News
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.tools.preference.Preference
import com.gardavia.house.AppRun
import com.gardavia.house.AppRun.clickText
import com.gardavia.house.R
import com.gardavia.house.RouteRecorder
import com.gardavia.house.TestBackend
import com.gardavia.house.TestBackend.idleUntil
import com.gardavia.house.ui.activity.MainActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The four tabs of the main screen, reached from the start. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private var token by Preference("token", "")

    @Before
    fun setUp() {
        TestBackend.start()
        RouteRecorder.install()
    }

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    /**
     * Clicks tab index, idles the main looper so the fragment transaction commits, and returns the
     * view of the one visible fragment. single() throws if no fragment is visible, or more than
     * one is.
     */
    private fun MainActivity.tab(index: Int): View {
        findViewById<ViewGroup>(R.id.atiTabLayout).getChildAt(index).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.single { it.isVisible }.requireView()
    }

    /**
     * Every list tab is expected to use the same rvList id.
     */
    private fun View.list() = findViewById<RecyclerView>(R.id.rvList)

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.data() = (adapter as BaseQuickAdapter<T, *>?)?.data ?: emptyList<T>()

    /** The item view of data position [i], laid out. */
    private fun RecyclerView.item(i: Int): View {
        // Header views shift adapter positions, so data position i sits at i + headerLayoutCount.
        // With one header, data item 0 is adapter position 1.
        val adapter = adapter as BaseQuickAdapter<*, *>
        scrollToPosition(adapter.headerLayoutCount + i)
        // An exact 1080x1920 pass after the scroll binds the holder for that position. Without it,
        // findViewHolderForAdapterPosition returns null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(adapter.headerLayoutCount + i)!!.itemView
    }

    private fun route(click: () -> Unit): String {
        // The idle lets posted work run before the last postcard is read, and last() throws if
        // nothing was recorded.
        click()
        shadowOf(Looper.getMainLooper()).idle()
        return RouteRecorder.last().path
    }

    /**
     * Asks the backend for the logged-in user's first 50 collected estates and returns their ids.
     * The !! fails on a null list or id.
     */
    private fun collected(): List<String> = RetrofitManager.service
        .getCollectedEstate(mapOf("pageNum" to 1, "pageSize" to 50).toFormBody()).blockingFirst().data.list!!.map { it.estateId!! }

    @Test
    fun homeLoadsBannersAndHousesLikesAndOpensEachMenuEntry() {
        val main = AppRun.startMain()
        val home = main.tab(0)
        // The house list and the banner adapter load separately, so the wait covers both.
        idleUntil { home.list().data<House>().isNotEmpty() && home.findViewById<ViewPager2>(R.id.vpBanner).adapter != null }
        val pager = home.findViewById<ViewPager2>(R.id.vpBanner)
        assertEquals(3, pager.adapter!!.itemCount)
        pager.setCurrentItem(2, false)
        // ViewPager2's only child is its inner RecyclerView. Laying out item 2 there makes the
        // third banner's picture clickable.
        route { (pager.getChildAt(0) as RecyclerView).item(2).findViewById<View>(R.id.ivPicture).performClick() }
        assertEquals("成都购房政策解读" to "https://admin.house.example/bannerH5/policy.html", RouteRecorder.last().extras.let { it.getString("type") to it.getString("url") })

        val listed = home.list().data<House>().map { it.estateId }
        home.list().findViewById<View>(R.id.actvChange).performClick()
        // The change button is enabled again once the reload ends, and the test expects the same
        // estate ids back.
        idleUntil { home.list().findViewById<View>(R.id.actvChange).isEnabled }
        assertEquals(listed, home.list().data<House>().map { it.estateId })
        val house = home.list().data<House>()[0].estateId!!

        // This tap is made while logged out. The like is expected to reach the backend only after
        // loginOnScreen completes the dialog it raised.
        home.list().item(0).findViewById<View>(R.id.acivLike).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        AppRun.loginOnScreen(main)
        idleUntil { house in collected() }
        // Waits until the first house has an id before the second tap, which should remove it from
        // the collection.
        idleUntil { home.list().data<House>()[0].id != null }
        home.list().item(0).findViewById<View>(R.id.acivLike).performClick()
        idleUntil { house !in collected() }

        val routes = listOf(R.id.actvLocationSearch to "/home/map/MapRoomActivity", R.id.actvLocalSearch to "/home/filter/LocalHouseActivity",
            R.id.actvMetroSearch to "/home/filter/MetroHouseActivity", R.id.actvSuperiorSearch to "/mine/HouseQAActivity",
            R.id.actvIneedSearch to "/home/filter/DemandHouseActivity", R.id.rlLeft to "/home/CitySelectActivity",
            R.id.actvSearch to "/home/search/SearchActivity")
        // Each menu entry is clicked in turn and judged by the path of the postcard it recorded.
        for ((id, path) in routes) assertEquals(path, route { home.list().findViewById<View>(id).performClick() })
        // The Q&A entry must carry its own from and houseName extras.
        assertEquals("2" to "你问我答", RouteRecorder.postcards.first { it.path == "/mine/HouseQAActivity" }.extras.let { it.getString("from") to it.getString("houseName") })
    }

    @Test
    fun hotListLoadsAndTheRoomFilterNarrowsIt() {
        val main = AppRun.startMain()
        main.findViewById<ViewGroup>(R.id.atiTabLayout).getChildAt(1).performClick()
        main.supportFragmentManager.executePendingTransactions() // the list asks for its first page
        EventBus.getDefault().post(LikeEvent("E1009", true)) // another screen's, before that comes
        // EventBus logs at ERROR under this tag when a subscriber throws, and none may appear for
        // an event posted before the list's data arrives.
        assertTrue(ShadowLog.getLogsForTag("EventBus").none { it.type == Log.ERROR })
        val hot = main.tab(1)
        idleUntil { hot.list().data<House>().isNotEmpty() }
        val all = hot.list().data<House>().size
        // Opens the third filter menu, whose options load before one can be picked.
        hot.findViewById<View>(R.id.fl3).performClick()
        idleUntil { hot.findViewById<RecyclerView>(R.id.rvMenu1).data<Any>().isNotEmpty() }
        hot.findViewById<View>(R.id.rvMenu1).clickText("五室及以上")
        hot.findViewById<View>(R.id.acbOk).performClick()
        // Waits for the result toast and a changed list size. The filtered list must be smaller,
        // and the menu title must show the chosen option.
        idleUntil { ShadowToast.getTextOfLatestToast()?.startsWith("共找到") == true && hot.list().data<House>().size != all }
        assertTrue(hot.list().data<House>().size < all)
        assertEquals("五室及以上", hot.findViewById<android.widget.TextView>(R.id.cb3).text.toString())
    }

    @Test
    fun eachListTabShowsItsListAgainWhenItsViewIsRecreated() {
        val main = AppRun.startMain()
        // Only tabs 0 to 2 are covered, and the Me tab at index 3 is left out.
        for (index in 0..2) {
            main.tab(index)
            val fragment = main.supportFragmentManager.fragments.single { it.isVisible }
            idleUntil { fragment.requireView().list().data<Any>().isNotEmpty() }
            // Detaching and then attaching destroys the fragment's view and creates a new one
            // while the fragment itself stays. The new view's list must fill again.
            main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
            main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
            idleUntil { fragment.requireView().list().data<Any>().isNotEmpty() }
        }
    }

    @Test
    fun newsPagesAndATapOpensTheArticleAndCountsAView() {
        val news = AppRun.startMain().tab(2)
        idleUntil { news.list().data<News>().isNotEmpty() }
        // The first load holds exactly one page. Scrolling far past the end loads the next page,
        // and the test expects 16 items in all.
        assertEquals(Const.Page.PAGE_SIZE, news.list().data<News>().size)
        news.list().scrollBy(0, 100_000)
        idleUntil { news.list().data<News>().size == 16 }

        val first = news.list().data<News>()[0]
        // The view count before the tap. The same list object is expected to rise by one after the
        // article opens.
        val views = first.views!!
        assertEquals("/news/NewsDetailActivity", route { news.list().item(0).performClick() })
        // The article travels as a parcelable extra and is matched by id.
        assertEquals(first.id, RouteRecorder.last().extras.getParcelable<News>("news")!!.id)
        idleUntil { first.views == views + 1 }
        // Reads page one from the backend again, so the added view must be stored on the server as
        // well as in the list item.
        val server = RetrofitManager.service.getNewList(mapOf("pageNum" to 1, "pageSize" to Const.Page.PAGE_SIZE, "cityCode" to "510100").toFormBody()).blockingFirst().data.list!!
        assertEquals(views + 1, server.first { it.id == first.id }.views)
    }

    @Test
    fun meShowsTheStoredUserAndOpensEachEntryLoginFirst() {
        var name by Preference("name", "")
        // Stored before the start, so the Me tab shows it without logging in.
        name = "成都小李"
        val main = AppRun.startMain()
        val me = main.tab(3)
        assertEquals("成都小李", me.findViewById<android.widget.TextView>(R.id.userName).text.toString())
        assertTrue(me.findViewById<android.widget.ImageView>(R.id.avatarView).drawable != null)

        val entries = listOf(R.id.userInfoBt to "/mine/MineActivity", R.id.dynamicBt to "/mine/HouseDynamicActivity",
            R.id.collectionBt to "/mine/CollectedEstateActivity", R.id.recordBt to "/mine/BrowseRecordsActivity",
            R.id.carBt to "/mine/OderCarActivity", R.id.qaBt to "/mine/MyQAActivity")
        for ((i, entry) in entries.withIndex()) {
            me.findViewById<View>(entry.first).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // While logged out, each entry opens another login dialog instead of routing. After
            // the third click, 3 login-way switches are showing.
            assertEquals(i + 1, AppRun.views(main.window.decorView).count { it.id == R.id.actvChangeLoginWay && it.isShown })
        }
        // Nothing under the mine group was recorded while logged out.
        assertTrue(RouteRecorder.postcards.none { it.path.startsWith("/mine/") })
        // The settings entry routes without asking for a login.
        assertEquals("/mine/SetActivity", route { me.findViewById<View>(R.id.backBt).performClick() })
        AppRun.loginDirect()
        // With a token stored, each entry routes to its own path.
        for ((id, path) in entries) assertEquals(path, route { me.findViewById<View>(id).performClick() })
        assertEquals("1", RouteRecorder.postcards.first { it.path == "/mine/HouseDynamicActivity" }.extras.getString("from"))
    }
}
