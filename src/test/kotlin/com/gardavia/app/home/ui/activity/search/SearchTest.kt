/*
 * Drives search and its result screen against the test backend. It covers typed and tapped
 * keywords, clearing history, ranking tabs, paging, the no-match case, and liking. history and
 * adCode are Preference-backed and reset before each test, so history starts empty and the city is
 * 510100 unless a test sets another. Screens open through their ARouter routes, and ARouter is
 * destroyed after each test.
 */
package com.gardavia.app.home.ui.activity.search

import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.home.HomeTestKit
import com.gardavia.app.home.HomeTestKit.views
import com.gardavia.app.home.R
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.view.LayoutTextTitle
import com.gardavia.house.AppRun
import com.gardavia.house.TestBackend.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search and its results. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Bound to the SearchHistoryLabels key, so the test can read the history the search screen
     * stored and clear it.
     */
    private var history by Preference("SearchHistoryLabels", "")
    private var adCode by Preference("adCode", "510100")

    @Before
    fun setUp() {
        HomeTestKit.setUp()
        history = ""
        adCode = "510100"
    }

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    private fun openSearch() = HomeTestKit.launch(SearchActivity::class.java, HomeTestKit.started {
        ARouter.getInstance().build("/home/search/SearchActivity").navigation()
    })

    private fun openResults(keyword: String) = HomeTestKit.launch(SearchResultActivity::class.java, HomeTestKit.started {
        ARouter.getInstance().build("/home/search/SearchResultActivity").withString("keyword", keyword).navigation()
    })

    private fun labels(search: SearchActivity) = views(search.findViewById(R.id.aflLabelList)).filterIsInstance<CheckBox>().map { it.text.toString() }

    /**
     * single() fails unless exactly one centre title is shown.
     */
    private fun title(activity: SearchResultActivity) = HomeTestKit.shownTexts(activity.findViewById<LayoutTextTitle>(R.id.lttTitle), R.id.actvCenter).single()

    @Test
    fun typedKeywordsAndLabelsOpenTheirResultsAndTheHistoryCanBeCleared() {
        val search = openSearch()
        // Submitting a query starts the results with the query as keyword, stores it as the only
        // history entry, and adds it to the labels.
        val typed = HomeTestKit.started {
            views(search.findViewById(R.id.lttTitle)).filterIsInstance<SearchView>().single().setQuery("江景", true)
        }
        HomeTestKit.assertStarts(SearchResultActivity::class.java, typed)
        assertEquals("江景", typed.getStringExtra("keyword"))
        assertEquals("江景", history)
        assertTrue("江景" in labels(search))

        val label = views(search.findViewById(R.id.aflLabelList)).filterIsInstance<CheckBox>().first { it.text == "地铁房" }
        // Tapping a label also starts the results, with the label's own text as keyword.
        val tapped = HomeTestKit.started { label.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)) }
        assertEquals("地铁房", tapped.getStringExtra("keyword"))

        // Clearing empties the stored history, drops the typed label, and hides the clear button.
        search.findViewById<View>(R.id.tvDeleteConditions).performClick()
        assertEquals("", history)
        assertFalse("江景" in labels(search))
        assertEquals(View.GONE, search.findViewById<View>(R.id.tvDeleteConditions).visibility)
    }

    @Test
    fun rankingTabsLoadTheirListsAndOpenTheTappedHouse() {
        val search = openSearch()
        val list = search.findViewById<RecyclerView>(R.id.rvRankingList)
        // The default ranking shows eight houses. After 热销榜, 金牛国宾府 comes first, and tapping it
        // opens E1003.
        idleUntil { (list.adapter?.itemCount ?: 0) == 8 }
        HomeTestKit.tap(search.findViewById(R.id.rgRankingType), "热销榜")
        // Best-selling: newest opening first.
        idleUntil { HomeTestKit.shownTexts(list, R.id.actvHouseName).firstOrNull() == "金牛国宾府" }
        HomeTestKit.assertOpensHouseDetail(HomeTestKit.started { HomeTestKit.tap(list, "金牛国宾府") }, "E1003")
    }

    @Test
    fun resultsAreCountedAndPagedWithLoadMore() {
        // City 500100 has eleven 江景 matches. The title counts all eleven while the first page
        // holds ten.
        adCode = "500100"
        val results = openResults("江景")
        val list = results.findViewById<RecyclerView>(R.id.rvRankingList)
        idleUntil { list.adapter?.itemCount == 10 }
        assertEquals("为您匹配房源11套", title(results))
        HomeTestKit.layOut(results)
        // After layout, scrolling far past the end loads the eleventh house. That row is scrolled
        // into view before it is tapped.
        list.scrollBy(0, 1_000_000)
        idleUntil { list.adapter?.itemCount == 11 }
        list.scrollToPosition(10)
        HomeTestKit.assertOpensHouseDetail(HomeTestKit.started { HomeTestKit.tap(list, "渝中菜园坝江景苑") }, "E3011")
    }

    @Test
    fun noMatchShowsTheEmptyText() {
        val results = openResults("没有这样的楼盘")
        // With no match the title reads 无匹配房源 and the placeholder is shown exactly once.
        idleUntil { title(results) == "无匹配房源" }
        assertEquals(listOf("暂无数据"), views(results.findViewById(R.id.rvRankingList)).filterIsInstance<android.widget.TextView>().map { it.text.toString() }.filter { it == "暂无数据" })
    }

    @Test
    fun likeAsksToLogInFirstThenLikesAndUnlikes() {
        val results = openResults("东郊")
        val list = results.findViewById<RecyclerView>(R.id.rvRankingList)
        idleUntil { list.adapter?.itemCount == 1 }
        val house = { (list.adapter as HouseListAdapter).data[0] }
        HomeTestKit.layOut(results)
        // Logged out, liking first asks for login. After logging in on the screen the like goes
        // through and sets the house id, and a second tap clears it.
        list.findViewById<View>(R.id.acivLike).performClick()
        AppRun.loginOnScreen(results, "13900000081")
        idleUntil { house().id != null }
        list.findViewById<View>(R.id.acivLike).performClick()
        idleUntil { house().id == null }
        assertNull(house().id)
    }
}
