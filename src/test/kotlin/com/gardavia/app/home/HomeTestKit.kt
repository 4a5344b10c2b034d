package com.gardavia.app.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.gardavia.app.home.ui.activity.CitySelectActivity
import com.gardavia.app.home.ui.activity.filter.DemandHouseActivity
import com.gardavia.app.home.ui.activity.filter.LocalHouseActivity
import com.gardavia.app.home.ui.activity.filter.MetroHouseActivity
import com.gardavia.app.home.ui.activity.filter.SuperiorHouseActivity
import com.gardavia.app.home.ui.activity.map.MapRoomActivity
import com.gardavia.app.home.ui.activity.search.SearchActivity
import com.gardavia.app.home.ui.activity.search.SearchResultActivity
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.tools.preference.Preference
import com.gardavia.house.TestBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Stands under /home/HouseDetailActivity while home part 2's class is not in the build. */
class HouseDetailActivity : Activity()

/** Shared steps of the home screens' tests. */
object HomeTestKit {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    var token: String by Preference("token", "")

    /**
     * The "home" route group is built only once both halves of the module compile; until then the
     * routes of part 1 are registered here as ARouter's generated group would register them.
     */
    fun setUp() {
        TestBackend.start()
        token = ""
        try {
            Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$home")
        } catch (e: ClassNotFoundException) {
            val index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex")
            index.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            (index.get(null) as MutableMap<String, Class<out IRouteGroup>>)["home"] = PartOneRoutes::class.java
        }
    }

    class PartOneRoutes : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            fun put(path: String, cls: Class<*>, params: Map<String, Int>? = null) {
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, cls, path.lowercase(), "home", params?.let { HashMap(it) }, -1, Int.MIN_VALUE)
            }
            put("/home/CitySelectActivity", CitySelectActivity::class.java)
            put("/home/HouseDetailActivity", HouseDetailActivity::class.java, mapOf("estateId" to 8))
            put("/home/filter/DemandHouseActivity", DemandHouseActivity::class.java)
            put("/home/filter/LocalHouseActivity", LocalHouseActivity::class.java)
            put("/home/filter/MetroHouseActivity", MetroHouseActivity::class.java)
            put("/home/filter/SuperiorHouseActivity", SuperiorHouseActivity::class.java)
            put("/home/map/MapRoomActivity", MapRoomActivity::class.java)
            put("/home/search/SearchActivity", SearchActivity::class.java)
            put("/home/search/SearchResultActivity", SearchResultActivity::class.java, mapOf("condition" to 10, "keyword" to 8))
        }
    }

    /** Runs [navigate] and returns the intent it started. */
    fun started(navigate: () -> Unit): Intent {
        navigate()
        return shadowOf(app).nextStartedActivity
    }

    /** Starts the activity the intent names, as the system would, and waits for its first load. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent): T {
        assertStarts(cls, intent)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun assertStarts(cls: Class<*>, intent: Intent) = org.junit.Assert.assertEquals(cls.name, intent.component!!.className)

    /** The detail page of home part 2 was asked for, with this house. */
    fun assertOpensHouseDetail(intent: Intent, estateId: String) {
        org.junit.Assert.assertEquals("HouseDetailActivity", intent.component!!.className.substringAfterLast('.'))
        org.junit.Assert.assertEquals(estateId, intent.getStringExtra("estateId"))
    }

    /** Logs a user in with the backend's SMS code, as the login dialog does. */
    fun logIn(phone: String = "13800000002") {
        val service = RetrofitManager.service
        service.getLoginCode(mapOf("phone" to phone, "countryCode" to "86").toFormBody()).blockingFirst()
        token = service.login(mapOf("type" to "2", "phone" to phone, "code" to TestBackend.server.smsCode(phone)!!).toFormBody()).blockingFirst().data.token
    }

    /** Lays a list out so its rows exist. */
    fun <V : View> V.laidOut(height: Int = 4000): V {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, height)
        return this
    }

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
        var v: View = views(root).filterIsInstance<TextView>().first { it.text.toString() == text && it.isShown }
        while (!v.hasOnClickListeners() && !(v is android.widget.CompoundButton && v.isClickable)) v = v.parent as View
        v.performClick()
    }

    /** The texts of the shown views with [id] under [root]. */
    fun shownTexts(root: View, id: Int) = views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

    /** Logs in through the app's login dialog (phone dialog, then the SMS code dialog). */
    fun logInThroughDialog(activity: Activity, phone: String) {
        val decor = activity.window.decorView
        TestBackend.idleUntil { decor.findViewById<View>(R.id.actvChangeLoginWay) != null }
        decor.findViewById<View>(R.id.actvChangeLoginWay).performClick()
        TestBackend.idleUntil { decor.findViewById<View>(R.id.acetMobile) != null }
        decor.findViewById<EditText>(R.id.acetMobile).setText(phone)
        decor.findViewById<View>(R.id.actvGetCode).performClick()
        TestBackend.idleUntil { TestBackend.server.smsCode(phone) != null }
        decor.findViewById<EditText>(R.id.acetVerifyCode).setText(TestBackend.server.smsCode(phone))
        decor.findViewById<View>(R.id.bLogin).performClick()
        TestBackend.idleUntil { token.isNotEmpty() }
    }
}
