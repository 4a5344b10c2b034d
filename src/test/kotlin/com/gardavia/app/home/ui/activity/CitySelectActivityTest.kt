/*
 * Tests city selection end to end against the test backend. The activity is opened by its route
 * and the grouped list loads. Tapping 绵阳 must store its name, adCode and coordinates in
 * preferences, send a LOCATION_CHANGED broadcast and close the screen. The preference properties
 * read the same keys the activity is expected to write.
 */
package com.gardavia.app.home.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.home.HomeTestKit
import com.gardavia.app.home.HomeTestKit.row
import com.gardavia.app.home.R
import com.gardavia.common.tools.preference.Preference
import com.gardavia.house.TestBackend.idleUntil
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CitySelectActivityTest {
    private val currentCity by Preference("currentCity", "")
    private val adCode by Preference("adCode", "")
    private val longitude by Preference("longitude", "")
    private val latitude by Preference("latitude", "")

    @Before
    fun setUp() = HomeTestKit.setUp()

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    @Test
    fun pickingAnOpenCityStoresItAndBroadcastsTheChange() {
        val activity = HomeTestKit.launch(CitySelectActivity::class.java, HomeTestKit.started {
            ARouter.getInstance().build("/home/CitySelectActivity").navigation()
        })
        val groups = activity.findViewById<RecyclerView>(R.id.cityList)
        // The list fills only after the backend answers; before that the adapter may be null,
        // which counts as zero rows.
        idleUntil { (groups.adapter?.itemCount ?: 0) > 0 }
        // Open cities only, one row per letter: 成都/重庆 under C, 绵阳 under M.
        val letters = (0 until groups.adapter!!.itemCount).map { groups.row(it).findViewById<TextView>(R.id.text).text.toString() }
        assertEquals(listOf("C", "M"), letters)
        // Each letter row holds its own nested list of cities; row 1 is the M group.
        val cities = groups.row(1).findViewById<RecyclerView>(R.id.city)
        assertEquals("绵阳", cities.row(0).findViewById<TextView>(R.id.text).text.toString())

        cities.row(0).performClick()

        // The values are compared in the order city, adCode, longitude, latitude, all read after
        // the click.
        assertEquals(listOf("绵阳", "510700", "104.741722", "31.46402"), listOf(currentCity, adCode, longitude, latitude))
        assertTrue(shadowOf(HomeTestKit.app).broadcastIntents.any { it.action == "LOCATION_CHANGED" })
        assertTrue(activity.isFinishing)
    }
}
