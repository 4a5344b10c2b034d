/*
 * Exercises the local, metro and superior house lists, the search results and the demand wizard
 * against the test backend, each opened through its ARouter route with HomeTestKit. filter()
 * drives the pull-down menu the way a user does. It opens a tab, waits for each choice to be
 * shown, taps it, confirms, and then waits for the count toast, so every assertion after it sees
 * the new list. adCode is reset to 510100 before each test so every list starts from the same
 * city. ARouter is destroyed after each test.
 */
package com.gardavia.app.home.ui.activity.filter

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.home.HomeTestKit
import com.gardavia.app.home.HomeTestKit.tap
import com.gardavia.app.home.R
import com.gardavia.app.home.ui.activity.search.SearchResultActivity
import com.gardavia.common.BaseApplication
import com.gardavia.common.adapter.HouseListAdapter
import com.gardavia.common.model.bean.local.Condition
import com.gardavia.common.tools.event.LikeEvent
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.view.LayoutPullMenu
import com.gardavia.common.view.LayoutPullMenuList
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.house.TestBackend.idleUntil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The local, metro and superior house filters and the demand wizard. */
@RunWith(RobolectricTestRunner::class)
class FilterTest {
    /**
     * Bound through the Preference delegate to the adCode key, so assigning it writes the stored
     * value.
     */
    private var adCode by Preference("adCode", "510100")

    @Before
    fun setUp() {
        HomeTestKit.setUp()
        adCode = "510100"
    }

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    /**
     * Builds the route, takes the intent it starts, and launches that activity class with it.
     */
    private fun <T : android.app.Activity> open(path: String, cls: Class<T>) =
        HomeTestKit.launch(cls, HomeTestKit.started { ARouter.getInstance().build(path).navigation() })

    /**
     * Lays the activity out first, so the row name views are present when their shown texts are
     * read.
     */
    private fun names(activity: android.app.Activity) = HomeTestKit.shownTexts(activity.findViewById<RecyclerView>(R.id.rvList).also { HomeTestKit.layOut(activity) }, R.id.actvHouseName)

    /** Opens the menu tab [tab], taps [picks] in the panel in order, then confirms. */
    private fun filter(activity: android.app.Activity, tab: String, vararg picks: String) {
        val panel = activity.findViewById<LayoutPullMenuList>(R.id.lpmlMenu)
        tap(activity.findViewById<LayoutPullMenu>(R.id.lpmMenu), tab)
        for (pick in picks) {
            idleUntil { HomeTestKit.views(panel).any { it is TextView && it.text.toString() == pick && it.isShown } }
            tap(panel, pick)
        }
        // The toast is cleared before confirming, so the wait below ends only on the toast from
        // this confirmation, not on an earlier one.
        ShadowToast.reset()
        panel.findViewById<View>(R.id.acbOk).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun localHousesFollowEachMenu() {
        val local = open("/home/filter/LocalHouseActivity", LocalHouseActivity::class.java)
        // On opening, all eight houses are listed and the toast reports that count.
        idleUntil { names(local).size == 8 }
        assertEquals("共找到8个楼盘", ShadowToast.getTextOfLatestToast())
        // Filters stack. One-room under 户型 narrows to three houses, unit price 2-3万 leaves two,
        // region 锦江 leaves one, and the developer pick leaves none.
        filter(local, "户型", "一室")
        assertEquals("共找到3个楼盘", ShadowToast.getTextOfLatestToast())
        filter(local, "价格", "单价", "2-3万")
        assertEquals(listOf("春熙里公寓", "金牛国宾府"), names(local).sorted())
        filter(local, "区域", "锦江")
        assertEquals(listOf("春熙里公寓"), names(local))
        filter(local, "更多", "华润置地")
        assertEquals("共找到0个楼盘", ShadowToast.getTextOfLatestToast())
        assertTrue(names(local).isEmpty())
        // An empty result shows the 暂无数据 placeholder inside the list.
        assertTrue(HomeTestKit.views(local.findViewById(R.id.rvList)).any { it is TextView && it.text.toString() == "暂无数据" && it.isShown })
    }

    @Test
    fun resettingTheMorePanelAlsoDropsItsSaleStatus() {
        val local = open("/home/filter/LocalHouseActivity", LocalHouseActivity::class.java)
        idleUntil { names(local).size == 8 }
        // Picking 待售 under 更多 leaves one house and puts that choice on the menu bar, which is why
        // the tab is then found by the label 待售.
        filter(local, "更多", "待售")
        assertEquals("共找到1个楼盘", ShadowToast.getTextOfLatestToast())
        val menu = local.findViewById<LayoutPullMenu>(R.id.lpmMenu)
        tap(menu, "待售")
        // Reset clears the whole 更多 panel, sale status included, so the tab's label is back to 更多.
        // Confirming another tab with no pick must then bring all eight houses back.
        local.findViewById<View>(R.id.rlReset).performClick()
        tap(menu, "更多")
        filter(local, "户型")
        assertEquals("共找到8个楼盘", ShadowToast.getTextOfLatestToast())
    }

    /** Each list screen, sent another screen's like while its first page is still on the way. */
    @Test
    fun aLikeBeforeTheFirstPageLeavesEachListScreenWorking() {
        // Each screen is created but not started, a like is posted while its first page is still
        // on the way, and only then is it started and resumed. The keyword extra is passed to
        // every route.
        for (path in listOf("/home/filter/LocalHouseActivity", "/home/filter/SuperiorHouseActivity", "/home/search/SearchResultActivity")) {
            val intent = HomeTestKit.started { ARouter.getInstance().build(path).withString("keyword", "锦江").navigation() }
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).create()
            EventBus.getDefault().post(LikeEvent("E1001", true))
            screen.start().resume()
        }
        // An error under the EventBus tag is what a throwing subscriber leaves, so none may appear
        // for any of the three screens.
        assertTrue(ShadowLog.getLogsForTag("EventBus").none { it.type == Log.ERROR })
    }

    @Test
    fun localLikeAsksToLogInFirstThenLikesAndUnlikes() {
        val local = open("/home/filter/LocalHouseActivity", LocalHouseActivity::class.java)
        val list = local.findViewById<RecyclerView>(R.id.rvList)
        idleUntil { (list.adapter?.itemCount ?: 0) == 8 }
        HomeTestKit.layOut(local)
        // Logged out, the first like tap shows the login dialog.
        list.findViewById<View>(R.id.acivLike).performClick()
        assertNotNull(local.window.decorView.findViewById<View>(R.id.actvChangeLoginWay))
        HomeTestKit.logIn()
        // A house counts as liked when its id is set. liked records the starting state, so the
        // test works whichever way the backend starts.
        val house = { (list.adapter as HouseListAdapter).data[0] }
        val liked = house().id != null
        // Two taps must flip the like state and then flip it back.
        list.findViewById<View>(R.id.acivLike).performClick()
        idleUntil { (house().id != null) != liked }
        list.findViewById<View>(R.id.acivLike).performClick()
        idleUntil { (house().id != null) == liked }
    }

    @Test
    fun metroLineAndStationFilterTheHousesWithTheirDistance() {
        val metro = open("/home/filter/MetroHouseActivity", MetroHouseActivity::class.java)
        idleUntil { names(metro).isNotEmpty() }
        filter(metro, "地铁", "2号线", "春熙路")
        val labels = HomeTestKit.shownTexts(metro.findViewById(R.id.rvList), R.id.actvLabel1)
        assertTrue(labels.isNotEmpty() && labels.all { it.matches(Regex("跑离春熙路站\\d+米")) })
        assertEquals("共找到${labels.size}个楼盘", ShadowToast.getTextOfLatestToast())
        assertEquals("春熙里公寓", names(metro).first())
    }

    @Test
    fun superiorHousesAreTheGoodOnesAndFollowTheMenus() {
        val superior = open("/home/filter/SuperiorHouseActivity", SuperiorHouseActivity::class.java)
        // The superior list starts with four houses, two of them in 武侯.
        idleUntil { names(superior).size == 4 }
        filter(superior, "区域", "武侯")
        assertEquals(listOf("天府金融城壹号", "武侯棕北雅苑"), names(superior).sorted())
    }

    @Test
    fun demandWizardRefusesAnEmptyStepThenOpensTheResultsForItsCondition() {
        val demand = open("/home/filter/DemandHouseActivity", DemandHouseActivity::class.java)
        val list = demand.findViewById<RecyclerView>(R.id.rvList)
        val question = demand.findViewById<TextView>(R.id.actvWhatYouWant)
        val next = demand.findViewById<View>(R.id.acbContinue)
        // The first step offers five answers. Continuing with none picked is refused with a toast,
        // and the first question stays.
        idleUntil { list.adapter?.itemCount == 5 }
        next.performClick()
        assertEquals("请选择您的需求！", ShadowToast.getTextOfLatestToast())
        assertEquals("您的需求是？", question.text.toString())
        // Each pick must lead to the named next question. The answer is waited for and the list
        // laid out before tapping, because each step's answers must be shown first.
        for ((pick, nextQuestion) in listOf("投资" to "买房预算", "不差钱" to "倾向的户型是？", "一室" to "面积不小于？", "没要求" to "喜欢的地段是?", "锦江" to "喜好的标签是?")) {
            idleUntil { HomeTestKit.views(list).any { it is TextView && it.text.toString() == pick && it.isShown }.also { HomeTestKit.layOut(demand) } }
            tap(list, pick)
            next.performClick()
            assertEquals(nextQuestion, question.text.toString())
        }
        idleUntil { HomeTestKit.views(demand.findViewById(R.id.aflLabelList)).any { it is TextView && it.text.toString() == "双卫" } }
        next.performClick() // tags are optional: on to the summary
        // The summary's continue button starts SearchResultActivity with a Condition built from
        // the picks.
        val intent = HomeTestKit.started { next.performClick() }
        HomeTestKit.assertStarts(SearchResultActivity::class.java, intent)
        val condition = intent.getParcelableExtra<Condition>("condition")!!
        // 不差钱 and 没要求 come through as -1, the one-room pick as roomNum 1, and 锦江 as region 510104.
        assertEquals(listOf("投资", "-1", 1, "-1", "510104"), listOf(condition.buyerGroups, condition.budgetStr, condition.roomNum, condition.areaStr, condition.regionIds))

        // Launching the results with that intent narrows the list to the one matching house.
        val results = HomeTestKit.launch(SearchResultActivity::class.java, intent)
        val houses = results.findViewById<RecyclerView>(R.id.rvRankingList)
        idleUntil { houses.adapter?.itemCount == 1 }
        assertEquals(listOf("春熙里公寓"), HomeTestKit.shownTexts(houses.also { HomeTestKit.layOut(results) }, R.id.actvHouseName))
    }

    @Test
    fun aListThatComesAfterItsPageWasLeftIsNotDrawnOnTheShownPage() {
        BaseApplication.mBasedataRoom!!.clearAllTables() // menus kept by earlier tests would come at once
        val demand = open("/home/filter/DemandHouseActivity", DemandHouseActivity::class.java)
        val list = demand.findViewById<RecyclerView>(R.id.rvList)
        idleUntil { list.adapter?.itemCount == 5 }
        HomeTestKit.layOut(demand)
        tap(list, "投资")
        demand.findViewById<View>(R.id.acbContinue).performClick() // page 2 asks for the budgets
        demand.onBackPressed() // and is left before they come
        // Taken from the activity's own store, so this is the ViewModel the screen uses. The wait
        // ends once the budget answer has reached its state.
        val config = ViewModelProvider(demand)[ConfigViewModel::class.java]
        idleUntil { config.mMenuListState.value?.actionType == ProcessState.ActionType.MENU_DEMAND_BUDGET }
        // The late budget list must not replace page 1: the first question and its 投资 answer stay
        // shown.
        assertEquals("您的需求是？", demand.findViewById<TextView>(R.id.actvWhatYouWant).text.toString())
        HomeTestKit.layOut(demand)
        assertTrue(HomeTestKit.views(list).any { it is TextView && it.text.toString() == "投资" && it.isShown })
    }
}
