package com.gardavia.app.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.gardavia.app.home.ui.activity.HouseDetailActivity
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.tools.preference.Preference
import com.gardavia.house.TestBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Shared steps of the home screens' tests. */
object HomeTestKit {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * This is read and written through Preference under the key "token", the same key HomeScreens
     * uses.
     */
    var token: String by Preference("token", "")

    fun setUp() {
        TestBackend.start()
        // Each test starts with the token cleared, so it begins logged out.
        token = ""
    }

    /** Runs [navigate] and returns the intent it started. */
    fun started(navigate: () -> Unit): Intent {
        navigate()
        // nextStartedActivity removes the intent it returns, so a second call gives the next
        // started intent or null.
        return shadowOf(app).nextStartedActivity
    }

    /** Starts the activity the intent names, as the system would, and waits for its first load. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent): T {
        // The target is checked before creation, so a wrong route fails as a class-name mismatch
        // rather than opening another screen.
        assertStarts(cls, intent)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * An intent with no component fails here on the non-null assertion.
     */
    fun assertStarts(cls: Class<*>, intent: Intent) = org.junit.Assert.assertEquals(cls.name, intent.component!!.className)

    /** The detail page was asked for, with this house. */
    fun assertOpensHouseDetail(intent: Intent, estateId: String) {
        assertStarts(HouseDetailActivity::class.java, intent)
        org.junit.Assert.assertEquals(estateId, intent.getStringExtra("estateId"))
    }

    /** Logs a user in with the backend's SMS code, as the login dialog does. */
    fun logIn(phone: String = "13800000002") {
        val service = RetrofitManager.service
        service.getLoginCode(mapOf("phone" to phone, "countryCode" to "86").toFormBody()).blockingFirst()
        // The non-null assertion fails if the backend holds no code for this phone, for example
        // when the code request above did not register it.
        token = service.login(mapOf("type" to "2", "phone" to phone, "code" to TestBackend.server.smsCode(phone)!!).toFormBody()).blockingFirst().data.token
    }

    /** Lays a list out so its rows exist. */
    fun <V : View> V.laidOut(height: Int = 4000): V {
        // The width is fixed at 1080 px and the height is at most [height]. Rows beyond that
        // height get no view holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, height)
        return this
    }

    /**
     * A position outside the laid-out height has no holder, so the non-null assertion throws.
     */
    fun RecyclerView.row(position: Int): View = laidOut().findViewHolderForAdapterPosition(position)!!.itemView

    /** Every view under [root] (including it). */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun layOut(activity: Activity) = layOut(activity.window.decorView)

    fun layOut(decor: View) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
    }

    /** Lays the whole window out at phone size, then taps the shown view with [text] under [root] (or its nearest clickable parent). */
    fun tap(root: View, text: String) {
        layOut(root.rootView)
        // This throws NoSuchElementException if no shown TextView has exactly this text.
        var v: View = views(root).filterIsInstance<TextView>().first { it.text.toString() == text && it.isShown }
        // If no ancestor has a listener, the cast fails once the climb leaves the view tree.
        while (!v.hasOnClickListeners() && !(v is android.widget.CompoundButton && v.isClickable)) v = v.parent as View
        v.performClick()
    }

    /** The texts of the shown views with [id] under [root]. */
    fun shownTexts(root: View, id: Int) = views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }
}
