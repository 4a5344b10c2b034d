/*
 * Robolectric tests of the welcome and main screens, run end to end against the test backend
 * through AppRun. launch opens the launcher activity, countdown waits for the base-data load and
 * then the timer, and startMain skips the agreement by clearing the first-start preference. Each
 * test reinstalls the route recorder and empties the Room cache first, and clears the location
 * properties a test may set afterwards, so one test's fix settings cannot reach the next. The
 * tests cover the agreement links, the stored province and city data, tab switching, the city
 * chosen from a location fix, and back.
 */
package com.gardavia.house.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.baidu.location.LocationClient
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.BaseApplication
import com.gardavia.common.tools.preference.Preference
import com.gardavia.house.AppRun
import com.gardavia.house.AppRun.clickText
import com.gardavia.house.R
import com.gardavia.house.RouteRecorder
import com.gardavia.house.TestBackend
import com.gardavia.house.TestBackend.idleUntil
import com.gardavia.common.ui.base.AgreementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** First start through the welcome screen, and the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * These are bound by key to the values the app stores, and the tests poll them inside
     * idleUntil.
     */
    private var currentCity by Preference("currentCity", "")
    private var adCode by Preference("adCode", "")
    private var name by Preference("name", "")

    @Before
    fun setUp() {
        // The server starts lazily on the first call, and later calls return the same instance.
        TestBackend.start()
        // Destroys ARouter, initialises it again for this test's application and clears the
        // recorded postcards.
        RouteRecorder.install()
        // Room outlives a test (BaseApplication keeps it): each test starts from an empty cache.
        BaseApplication.mBasedataRoom!!.clearAllTables()
    }

    @After
    fun tearDown() {
        ARouter.getInstance().destroy()
        System.clearProperty("location.adCode")
        System.clearProperty("location.city")
        System.clearProperty("location.locType")
    }

    @Test
    fun firstStartAgreementLinksThenDataThenMainScreen() {
        val welcome = AppRun.launch()
        val decor = welcome.window.decorView
        // Each link must start AgreementActivity with its type title and a URL that ends in the
        // page name. Each loop pass reads exactly one started intent.
        for ((id, type, page) in listOf(Triple(R.id.tv_user_agreement, "用户服务协议", "serviceAgreement"), Triple(R.id.tv_private_agreement, "用户隐私政策", "privacyPolicy"))) {
            decor.findViewById<View>(id).performClick()
            val intent = shadowOf(AppRun.app).nextStartedActivity
            assertEquals(AgreementActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getStringExtra("type"))
            assertEquals("https://admin.example/agreement/$page.html", intent.getStringExtra("url"))
        }
        // Accepting the agreement starts the base-data load that countdown waits for.
        decor.findViewById<View>(R.id.submit).performClick()
        // The !! fails the test if the countdown started nothing.
        val main = AppRun.countdown(welcome)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(welcome.isFinishing)
        // Province and city rows should be written during the countdown, and the city is looked up
        // by its province's code.
        assertTrue(BaseApplication.mBasedataRoom!!.provinceDao.findAll().any { it.name == "四川省" })
        assertTrue(BaseApplication.mBasedataRoom!!.cityDao.findByProvince("510000").any { it.name == "成都市" })
    }

    @Test
    fun cancellingTheAgreementEndsTheApp() {
        val welcome = AppRun.launch()
        welcome.window.decorView.findViewById<View>(R.id.cancel).performClick()
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun tabsSwitchAndUserInfoLoadsAfterLogin() {
        val main = AppRun.startMain()
        val tabs = main.findViewById<android.view.ViewGroup>(R.id.atiTabLayout)
        val names = listOf("HomeFragment", "HotFragment", "NewsFragment", "MyselfFragment")
        // After each click, single() fails unless exactly one fragment is visible, and that
        // fragment's tag must match the clicked tab.
        for (i in names.indices.reversed()) {
            tabs.getChildAt(i).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(names[i], main.supportFragmentManager.fragments.single(Fragment::isVisible).tag)
        }
        AppRun.loginDirect("13800000001")
        // Sends the same action the login dialog broadcasts, so the main screen loads the user
        // info with the token that loginDirect stored.
        main.sendBroadcast(Intent("LOGIN_SUCCESS"))
        idleUntil { name == "成都小李" }
    }

    @Test
    fun locationFixSetsAnOpenCityAndAClosedOneFallsBackToChengdu() {
        // For a fix with adCode 510703, the test expects the city name to be kept and 510700 to be
        // stored as the adCode.
        System.setProperty("location.adCode", "510703")
        System.setProperty("location.city", "绵阳市")
        AppRun.startMain()
        idleUntil { currentCity.isNotEmpty() }
        assertEquals("绵阳市" to "510700", currentCity to adCode)

        // The second start expects the fallback pair, so the wait is for the stored city to move
        // away from the first one.
        System.setProperty("location.adCode", "510302")
        System.setProperty("location.city", "自贡市")
        AppRun.startMain()
        idleUntil { currentCity != "绵阳市" }
        assertEquals("成都市" to "510100", currentCity to adCode)
    }

    @Test
    fun backAsksBeforeLeavingAndLeavingStopsTheLocationRequests() {
        System.setProperty("location.locType", "167") // no usable fix, so the requests go on
        val main = AppRun.startMain()
        // The first back press only brings up a confirmation, and the activity stays.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isFinishing)
        main.window.decorView.clickText("确定")
        assertTrue(main.isFinishing)
        // destroyFinished drives pause, stop and destroy, and after that the private location
        // client must no longer be started.
        AppRun.destroyFinished()
        assertFalse(ReflectionHelpers.getField<LocationClient>(main, "locationClient").isStarted)
    }
}
