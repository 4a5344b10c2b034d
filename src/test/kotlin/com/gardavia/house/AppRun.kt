package com.gardavia.house

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.BaseApplication
import com.gardavia.common.R
import com.gardavia.common.model.ModelConst.toFormBody
import com.gardavia.common.model.net.RetrofitManager
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.LocationViewModel
import com.gardavia.house.TestBackend.idleUntil
import com.gardavia.house.ui.activity.MainActivity
import com.gardavia.house.ui.activity.WelcomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app run as Android runs it: launcher activity, welcome countdown, the activities it starts. */
object AppRun {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Robolectric does not destroy a finished activity on its own, so every created controller is
     * kept here for destroyFinished.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> create(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    fun launch(): WelcomeActivity {
        // A new run starts with the welcome screen. Controllers from an earlier run are dropped,
        // not destroyed.
        controllers.clear()
        return create(WelcomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
    }

    /** Android's part once an activity has finished: it is destroyed. */
    fun destroyFinished() {
        // filter works on a copy, so removing from controllers inside the loop does not disturb
        // the iteration.
        for (controller in controllers.filter { it.get().isFinishing }) {
            controller.pause().stop().destroy()
            controllers.remove(controller)
        }
    }

    /** Lets welcome's data check answer, then runs its countdown; returns the intent it started, if any. */
    fun countdown(welcome: WelcomeActivity): Intent? {
        val viewModel = ViewModelProvider(welcome)[LocationViewModel::class.java]
        // The data check has answered once the city list arrives or the province list fails.
        // Welcome goes on either way.
        idleUntil { viewModel.mCityListState.value != null || viewModel.mProvinceListState.value?.state == ProcessState.State.FAILURE }
        // At most five seconds of looper time. Stepping stops once welcome is finishing, so
        // nothing queued after that runs here.
        repeat(5) { if (!welcome.isFinishing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        destroyFinished()
        // Null when welcome started nothing.
        return shadowOf(app).nextStartedActivity
    }

    /** Creates the activity an intent names, as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T = create(Class.forName(intent.component!!.className) as Class<T>, intent)

    /** A later start (agreement accepted before): welcome, then the main screen with its first fix handled. */
    fun startMain(): MainActivity {
        // Stored as false before launch, so welcome takes the later-start path.
        var isFirst by Preference("isFirst", true)
        isFirst = false
        // countdown must have started an activity, or the !! throws. The idle runs the main
        // screen's pending work.
        return open<MainActivity>(countdown(launch())!!).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Depth-first, each parent before its children.
     */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it !is EditText && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    fun View.clickText(text: String) {
        // Takes the first match in depth-first order. It throws NoSuchElementException when no
        // shown view has this text.
        views(this).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in through the login dialogs on screen (SMS way), as a person would. */
    fun loginOnScreen(activity: Activity, phone: String = "13900000007") {
        val decor = activity.window.decorView
        decor.findViewById<View>(R.id.actvChangeLoginWay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        decor.findViewById<EditText>(R.id.acetMobile).setText(phone)
        // The code held before the request is kept, so the wait is for a new code and not a stale
        // one from an earlier login.
        val before = TestBackend.server.smsCode(phone)
        decor.findViewById<View>(R.id.actvGetCode).performClick()
        idleUntil { TestBackend.server.smsCode(phone).let { it != null && it != before } }
        decor.findViewById<EditText>(R.id.acetVerifyCode).setText(TestBackend.server.smsCode(phone))
        // Broadcasts already sent are counted so that only those after the tap are searched.
        val sent = shadowOf(app).broadcastIntents.size
        decor.findViewById<View>(R.id.bLogin).performClick()
        // The login dialog's success broadcast: the token itself is stored earlier, from the reply's cookie.
        idleUntil { shadowOf(app).broadcastIntents.drop(sent).any { it.action == "LOGIN_SUCCESS" } }
    }

    /** A token from the backend, stored where the app keeps it. */
    fun loginDirect(phone: String = "13800000001") {
        val service = RetrofitManager.service
        // blockingFirst makes each request finish on the test thread before the next line runs.
        service.getLoginCode(mapOf("phone" to phone, "countryCode" to "86").toFormBody()).blockingFirst()
        var token by Preference("token", "")
        // Fails with a NullPointerException if the backend stored no code for this phone.
        token = service.login(mapOf("type" to "2", "phone" to phone, "code" to TestBackend.server.smsCode(phone)!!).toFormBody()).blockingFirst().data.token
    }
}

/**
 * Records every postcard ARouter is asked to navigate (path and extras), whether or not the
 * target's route group is in the build yet: ARouter's pretreatment hook, registered the way
 * BaseApplication registers the route index.
 */
class RouteRecorder : PretreatmentService, IProviderGroup {
    override fun init(context: Context?) {}

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        postcards += postcard
        // Returning true lets the navigation continue after it is recorded.
        return true
    }

    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        // Keyed by the interface name, because ARouter looks up its pretreatment provider by that
        // type.
        providers[PretreatmentService::class.java.name] = META
    }

    companion object {
        val postcards = mutableListOf<Postcard>()
        /**
         * The recorder's own path and group, so it is resolvable like any provider.
         */
        private val META = RouteMeta.build(RouteType.PROVIDER, RouteRecorder::class.java, "/housetest/recorder", "housetest", null, -1, Int.MIN_VALUE)

        /**
         * Also initialises ARouter afresh for this test's App, as the App does: a test class that
         * did not destroy ARouter leaves it holding that class's App (and starting activities there).
         */
        fun install() {
            // Destroyed first, so the init below binds ARouter to this test's App.
            ARouter.getInstance().destroy()
            BaseApplication::class.java.getDeclaredMethod("aRouterInit").apply { isAccessible = true }.invoke(AppRun.app)
            postcards.clear()
            // Without this group ARouter cannot resolve the recorder's path when it builds the
            // provider.
            ARouter.getInstance().addRouteGroup { it[META.path] = META }
            // Registers the recorder as a provider group, the way the route index registers its
            // classes.
            LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
                .apply { isAccessible = true }.invoke(null, RouteRecorder::class.java.name)
        }

        /**
         * Throws NoSuchElementException when nothing has been recorded.
         */
        fun last(): Postcard = postcards.last()
    }
}
