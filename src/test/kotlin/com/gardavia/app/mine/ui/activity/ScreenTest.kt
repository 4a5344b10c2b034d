/*
 * Shared base class for the screen tests. It runs under Robolectric, starts `TestBackend` before
 * each test and destroys `ARouter` after it. Tests open screens by route: `navigation()` makes the
 * app start the activity, and `next` takes that recorded intent, asserts its class, runs the
 * lifecycle through `setup()`, and lays the window out at 1080 pixels wide. `idle` pumps until a
 * condition holds, so asynchronous replies have been applied. The `Preference`-delegated
 * properties read and write the stored keys the app uses, and let tests preset or check login
 * state.
 */
package com.gardavia.app.mine.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.bean.User
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.tools.preference.Preference
import com.gardavia.house.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Screens opened by their routes as the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    /**
     * These getters are read on each access, so they always refer to the current test's
     * application, service and server.
     */
    protected val app get() = ApplicationProvider.getApplicationContext<Application>()
    protected val api get() = RetrofitManager.service
    protected val server get() = TestBackend.server
    protected var token by Preference("token", "")
    protected var phone by Preference("phone", "")
    protected var name by Preference("name", "")
    protected var avatar by Preference("avatar", "")
    protected var sex by Preference("sex", "")
    /**
     * This is the text of the most recent toast, or null if none has been shown.
     */
    protected val toast: String? get() = ShadowToast.getTextOfLatestToast()

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    /**
     * Pairs become a form body through a map, so a repeated key keeps only its last value.
     */
    protected fun form(vararg p: Pair<String, Any>) = mapOf(*p).toFormBody()

    /** Logs [mobile] in through the backend (code from its SMS log) and stores what the app stores. */
    protected fun login(mobile: String): User {
        // A code is requested first so that the backend has one on record for `smsCode` to return;
        // `!!` fails the test if none was sent.
        api.getLoginCode(form("phone" to mobile, "countryCode" to "86")).blockingFirst()
        val user = api.login(form("type" to "2", "phone" to mobile, "code" to server.smsCode(mobile)!!)).blockingFirst().data
        // Only the token and phone are stored, so tests set name, sex or avatar themselves when a
        // screen needs them.
        token = user.token
        phone = mobile
        return user
    }

    protected fun route(path: String): Postcard = ARouter.getInstance().build(path)

    /** The activity the app started last (by route or intent), checked to be [cls], then created. */
    protected fun <T : Activity> next(cls: Class<T>, intent: Intent? = shadowOf(app).nextStartedActivity): ActivityController<T> {
        assertEquals(cls.name, intent!!.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().also { layout(it.get()) }
    }

    protected fun <T : Activity> open(cls: Class<T>, postcard: Postcard): T {
        postcard.navigation()
        return next(cls).get()
    }

    /**
     * Without an explicit measure and layout no views are positioned, so a `RecyclerView` binds no
     * view holders and `row` would find none.
     */
    protected fun layout(a: Activity, height: Int = 1920) {
        val spec = { s: Int -> View.MeasureSpec.makeMeasureSpec(s, View.MeasureSpec.EXACTLY) }
        a.window.decorView.run { measure(spec(1080), spec(height)); layout(0, 0, 1080, height) }
    }

    protected fun idle(done: () -> Boolean) = TestBackend.idleUntil(done = done)

    protected fun <V : View> Activity.view(id: Int): V = window.decorView.findViewById(id)
    protected fun Activity.click(id: Int) = view<View>(id).performClick()
    protected fun Activity.text(id: Int) = view<TextView>(id).text.toString()

    /** The shown view under this one that shows [text], if any. */
    protected fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Whether a view showing [text] is on screen (dialogs included). */
    protected fun Activity.shows(text: String) = window.decorView.withText(text) != null

    /**
     * An unset adapter gives an empty list; the element type is not checked here, so a wrong `T`
     * only fails where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> Activity.rows(id: Int): List<T> =
        ((view<RecyclerView>(id).adapter as BaseQuickAdapter<T, *>?)?.data ?: emptyList())

    protected fun Activity.row(id: Int, position: Int): View {
        // Scrolling and laying out again makes the row at `position` bound before its holder is
        // looked up; `!!` fails if it still is not.
        val list = view<RecyclerView>(id).apply { scrollToPosition(position) }
        layout(this)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A list the backend stand-in keeps (orders, visits...), read to check what a screen stored. */
    protected fun backend(list: String): List<com.google.gson.JsonObject> =
        ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(server, "store"), list)
}
