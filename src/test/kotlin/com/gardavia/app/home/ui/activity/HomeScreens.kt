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

/** Steps shared by the tests of home part 2's screens, opened by route against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class HomeScreens {
    protected val app get() = ApplicationProvider.getApplicationContext<Application>()
    protected val api get() = RetrofitManager.service
    protected var token by Preference("token", "")

    @Before
    fun setUp() {
        TestBackend.start()
        token = ""
    }

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    /** Logs a user of [phone] in with the backend's SMS code and keeps the token as the app does. */
    protected fun logIn(phone: String) {
        api.getLoginCode(mapOf("phone" to phone, "countryCode" to "86").toFormBody()).blockingFirst()
        token = api.login(mapOf("type" to "2", "phone" to phone, "code" to TestBackend.server.smsCode(phone)!!).toFormBody()).blockingFirst().data.token
    }

    /** Runs [navigate], checks the intent it started names [cls], then creates that activity. */
    protected fun <T : Activity> open(cls: Class<T>, navigate: () -> Unit): T {
        navigate()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { layOut(it.window.decorView) }
    }

    /** The next intent the app started: its target's simple name (a route's class) and its extras. */
    protected fun started(): Intent = shadowOf(app).nextStartedActivity

    protected fun Intent.target() = component!!.className.split('.', '$').last()

    protected fun idle(done: () -> Boolean) = TestBackend.idleUntil(done = done)

    protected fun layOut(v: View, height: Int = 6000) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, 1080, height)
    }

    protected fun RecyclerView.row(position: Int): View {
        layOut(this)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** The shown view (dialogs included) whose text is [text], or null. */
    protected fun Activity.text(text: String): TextView? {
        fun find(v: View): TextView? {
            if (v is TextView && v.text.toString() == text && v.isShown) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(window.decorView)
    }

    /** Waits for a shown view with [text] (a dialog's button) and taps it. */
    protected fun Activity.tap(text: String) {
        idle { this.text(text) != null }
        this.text(text)!!.performClick()
    }

    /** Waits for a view with [id] in this activity's window (dialogs included) and taps it. */
    protected fun Activity.tap(id: Int) {
        idle { window.decorView.findViewById<View>(id)?.isShown == true }
        window.decorView.findViewById<View>(id).performClick()
    }

    /** The backend's records of one kind ("visits", "follows") of the user logged in as [phone]. */
    @Suppress("UNCHECKED_CAST")
    protected fun records(kind: String, phone: String): List<JsonObject> {
        val server = TestBackend.server
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        fun field(name: String) = store.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(store)
        synchronized(store) {
            val uid = (field("users") as Map<String, JsonObject>).values.first { it["mobile"].asString == phone }["id"].asString
            return (field(kind) as List<JsonObject>).filter { it["userId"].asString == uid }.map { it.deepCopy() }
        }
    }

    protected fun visitTypes(phone: String) = records("visits", phone).map { it["clickType"].asInt }
}
