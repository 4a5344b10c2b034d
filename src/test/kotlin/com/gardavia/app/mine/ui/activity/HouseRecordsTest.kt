/*
 * Robolectric tests for the house-dynamics, collected-houses and browse-records screens. Each test
 * seeds the backend through `api` as a logged-in user, then opens the screen by its route. It
 * waits with `idle` until the list adapter holds the expected rows, acts on rows or buttons, and
 * checks both the shown rows and the backend through `collected()`. `beforeFirstPage` splits the
 * activity lifecycle so that a `LikeEvent` can be posted after the screen has asked for data but
 * before the data arrives.
 */
package com.gardavia.app.mine.ui.activity

import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.gardavia.app.mine.R
import com.gardavia.common.model.bean.House
import com.gardavia.common.model.bean.HouseDynamic
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.event.LikeEvent
import com.youth.banner.Banner
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** House dynamics, collected houses and browse records. */
class HouseRecordsTest : ScreenTest() {

    /**
     * Adds each estate to the current user's collection in argument order, blocking on every reply
     * so that all of them exist on the backend before any screen opens.
     */
    private fun collect(vararg estateIds: String) =
        estateIds.forEach { api.addUserCollect(form("estateId" to it)).blockingFirst() }

    /**
     * Reads only the first page of the user's collection and returns the estate ids; `!!` fails
     * the test if the reply carries no list.
     */
    private fun collected() = api.getCollectedEstate(form("pageNum" to 1, "pageSize" to Const.Page.PAGE_SIZE))
        .blockingFirst().data.list!!.map { it.estateId }

    /** Opens the screen at [path], running [meanwhile] once it has asked for its first page and before that comes. */
    private fun <T : android.app.Activity> beforeFirstPage(cls: Class<T>, path: String, meanwhile: () -> Unit): T {
        // Navigation only makes the app start the activity; Robolectric records the intent, and
        // the next line takes it from the application shadow.
        route(path).navigation()
        // Only `create()` runs here, so the screen has requested its first page while the reply is
        // still queued on the main looper.
        val screen = Robolectric.buildActivity(cls, shadowOf(app).nextStartedActivity).create()
        meanwhile()
        // The remaining lifecycle steps run after `meanwhile`, and the decor view is laid out so
        // that list rows get view holders.
        return screen.start().resume().visible().get().also { layout(it) }
    }

    @Test
    fun dynamicsPageAndADynamicShowsMediaRotatesConsultantsAndBooksACar() {
        login("13900001401")
        // Six collected estates give this user 12 dynamics in all. The first page holds 10 of
        // them, and the rest arrive only through load-more.
        collect("E1001", "E1002", "E1003", "E1004", "E1005", "E1006")
        val mine = open(HouseDynamicActivity::class.java, route("/mine/HouseDynamicActivity").withString("from", "1"))
        idle { mine.rows<HouseDynamic>(R.id.rvList).size == 10 }
        // A 600-pixel-high layout makes the list shorter than its content, so the large `scrollBy`
        // reaches the end and triggers loading of the next page.
        mine.view<RecyclerView>(R.id.rvList).run { layout(mine, 600); scrollBy(0, 100000) }
        idle { mine.rows<HouseDynamic>(R.id.rvList).size == 12 }

        // Opened with from "2" and an estate id, the screen lists only that estate's dynamics,
        // which is two rows here.
        val estate = open(HouseDynamicActivity::class.java, route("/mine/HouseDynamicActivity")
            .withString("from", "2").withString("estateId", "E1001"))
        idle { estate.rows<HouseDynamic>(R.id.rvList).size == 2 }
        estate.row(R.id.rvList, 0).performClick()
        val details = next(HouseDynamicDetailsActivity::class.java).get()
        // The consultant names alternate inside a `ViewSwitcher`; the test waits until both names
        // have been seen to prove that the switcher rotates.
        val consultants = details.view<ViewSwitcher>(R.id.vsConsultant)
        // Robolectric's ViewAnimator shadow keeps its own current child, so both views are read.
        val seen = mutableSetOf<String>()
        // Every call adds the names in both children to `seen`, so a name counts as shown once it
        // has appeared at any point, whichever child is current.
        fun shown(name: String): Boolean {
            (0..1).forEach { seen += consultants.getChildAt(it).findViewById<TextView>(R.id.actvName).text.toString() }
            return name in seen
        }
        idle { shown("张敏") }
        assertEquals(listOf("2号楼加推", "2025-05-20"), listOf(details.text(R.id.title), details.text(R.id.Date)))
        assertTrue(details.view<Banner<*, *>>(R.id.banner).realCount > 0)
        idle { shown("李航") }
        // The free-car button must start the car-booking screen; `next` asserts the class of the
        // started activity.
        details.click(R.id.acbFreeCar)
        next(OderCarActivity::class.java)
    }

    @Test
    fun collectedHousesLoseARowOnlyWhenUncollectedOnTheBackend() {
        login("13900001402")
        collect("E1002", "E1003")
        // The event concerns an estate that is not in this list and arrives before the first page,
        // when the adapter may still be empty.
        val list = beforeFirstPage(CollectedEstateActivity::class.java, "/mine/CollectedEstateActivity") {
            EventBus.getDefault().post(LikeEvent("E1009", false)) // another screen's
        }
        // EventBus logs an exception thrown by a subscriber under its own tag at error level, so
        // no error entries means the screen's handler coped with the early event.
        assertTrue(ShadowLog.getLogsForTag("EventBus").none { it.type == Log.ERROR })
        // The collected list shows the newest first: E1003 was added after E1002, so it comes
        // first.
        idle { list.rows<House>(R.id.rvList).map { it.estateId } == listOf("E1003", "E1002") }
        // A "liked" event for a row that is already shown must not add a duplicate row.
        EventBus.getDefault().post(LikeEvent("E1003", true))
        assertEquals(2, list.rows<House>(R.id.rvList).size)
        // Tapping the like icon on the first row uncollects E1003; the row disappears only once
        // the backend reply has been handled.
        list.row(R.id.rvList, 0).findViewById<View>(R.id.acivLike).performClick()
        idle { list.rows<House>(R.id.rvList).map { it.estateId } == listOf("E1002") }
        assertEquals(listOf("E1002"), collected())
    }

    @Test
    fun browseRecordsListOpenedHousesAndCollectAndUncollectThem() {
        login("13900001403")
        // Each browse record is stored as soon as its call returns, so E1005 is the newer one and
        // is shown first.
        listOf("E1004", "E1005").forEach { api.addUserBrowse(form("estateId" to it)).blockingFirst() }
        val list = beforeFirstPage(BrowseRecordsActivity::class.java, "/mine/BrowseRecordsActivity") {
            EventBus.getDefault().post(LikeEvent("E1009", true)) // another screen's
        }
        assertTrue(ShadowLog.getLogsForTag("EventBus").none { it.type == Log.ERROR })
        idle { list.rows<House>(R.id.rvList).map { it.estateId } == listOf("E1005", "E1004") }
        // On this screen a tap on the like icon collects the house; the row's `id` becomes
        // non-null once the backend has answered.
        list.row(R.id.rvList, 0).findViewById<View>(R.id.acivLike).performClick()
        idle { list.rows<House>(R.id.rvList)[0].id != null }
        assertEquals(listOf("E1005"), collected())
        // A second tap uncollects the same house, which clears the row's `id` and leaves the
        // backend collection empty.
        list.row(R.id.rvList, 0).findViewById<View>(R.id.acivLike).performClick()
        idle { list.rows<House>(R.id.rvList)[0].id == null }
        assertEquals(emptyList<String>(), collected())
    }
}
