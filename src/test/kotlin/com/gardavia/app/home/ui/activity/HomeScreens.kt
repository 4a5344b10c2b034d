/*
 * Base for Robolectric screen tests. Each test starts the test backend with an empty token and
 * opens activities by running a navigation and building the intent it started. Windows are laid
 * out 1080px wide so lists create rows, and views are found and tapped by text or id once they
 * show. The backend's stored records are read by reflection, and controllers from open are torn
 * down after the test together with ARouter.
 */
package com.gardavia.app.home.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.tools.preference.Preference
import com.gardavia.house.TestBackend
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Steps shared by the tests of the house and room screens, opened by route against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class HomeScreens {
    protected val app get() = ApplicationProvider.getApplicationContext<Application>()
    protected val api get() = RetrofitManager.service
    /**
     * Emptied before each test and set by logIn to the token the backend returns.
     */
    protected var token by Preference("token", "")
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        TestBackend.start()
        token = ""
    }

    /** The screens opened are destroyed, so their timers stop before the next test. */
    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        ARouter.getInstance().destroy()
    }

    /**
     * Pairs become a map and then a form body; a repeated key keeps its last value.
     */
    protected fun form(vararg p: Pair<String, Any>) = mapOf(*p).toFormBody()

    protected fun logIn(phone: String) {
        api.getLoginCode(form("phone" to phone, "countryCode" to "86")).blockingFirst()
        // The !! fails if the backend holds no SMS code for this phone after the code request.
        token = api.login(form("type" to "2", "phone" to phone, "code" to TestBackend.server.smsCode(phone)!!)).blockingFirst().data.token
    }

    /** Runs [navigate], checks the intent it started names [cls], then creates that activity. */
    protected fun <T : Activity> open(cls: Class<T>, navigate: () -> Unit): T {
        navigate()
        val intent = started()
        assertEquals(cls.name, intent.component!!.className)
        // setup runs the activity from creation through resume; the window is then laid out so
        // later lookups see measured views.
        return Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get().also { layOut(it.window.decorView) }
    }

    /**
     * Takes the next intent recorded by the application; if none was started, the non-null return
     * type makes the call throw.
     */
    protected fun started(): Intent = shadowOf(app).nextStartedActivity
    protected fun Intent.target() = component!!.className.substringAfterLast('.')
    protected fun idle(done: () -> Boolean) = TestBackend.idleUntil(done = done)

    protected fun layOut(v: View, height: Int = 6000) {
        // Width is exactly 1080 and height at most the given value, then the view is laid out over
        // the full height so a list can bind rows down to 6000px.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, height)
    }

    protected fun Activity.list(id: Int): RecyclerView = findViewById(id)
    protected fun Activity.txt(id: Int) = findViewById<TextView>(id).text.toString()
    protected fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    protected fun RecyclerView.count() = adapter?.itemCount ?: 0
    /**
     * Lays the list out first; the !! fails when the position has no holder within the laid-out
     * height.
     */
    protected fun RecyclerView.row(position: Int): View = also { layOut(it) }.findViewHolderForAdapterPosition(position)!!.itemView

    /** The shown view under [root] (this window's by default, dialogs included) whose text is [text]. */
    protected fun Activity.text(text: String, root: View = window.decorView): TextView? {
        // Depth-first in child order, checking a view before its children, so the first matching
        // shown view wins; isShown also requires every ancestor to be visible.
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        return (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(text, g.getChildAt(it)) } }
    }

    /** Waits for a dialog's view with this text (or id) and taps it. */
    protected fun Activity.tap(text: String) = idle { this.text(text) != null }.also { this.text(text)!!.performClick() }
    protected fun Activity.tap(id: Int) = idle { window.decorView.findViewById<View>(id)?.isShown == true }
        .also { window.decorView.findViewById<View>(id).performClick() }

    /** The backend's records of one kind ("visits", "follows") of the user logged in as [phone]. */
    @Suppress("UNCHECKED_CAST")
    protected fun records(kind: String, phone: String): List<JsonObject> {
        val server = TestBackend.server
        // Reads the server's private store field; its users map and per-kind lists are read the
        // same way.
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        fun field(name: String) = store.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(store)
        // Reads while holding the store's lock and returns deep copies, so later changes to the
        // store don't alter the returned objects.
        synchronized(store) {
            // first throws NoSuchElementException when no user has this mobile.
            val uid = (field("users") as Map<String, JsonObject>).values.first { it["mobile"].asString == phone }["id"].asString
            return (field(kind) as List<JsonObject>).filter { it["userId"].asString == uid }.map { it.deepCopy() }
        }
    }

    protected fun visitTypes(phone: String) = records("visits", phone).map { it["clickType"].asInt }
}
