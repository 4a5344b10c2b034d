/*
 * Checks the map search screen on the test backend. It covers district bubbles, the houses of a
 * tapped district, and the card of a tapped house, and in metro mode a chosen station and its
 * houses. bubbles() reads the name texts shown on the map view, so each step is checked by the
 * labels a user would see. ARouter is destroyed after each test.
 */
package com.gardavia.app.home.ui.activity.map

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mapapi.map.MapView
import com.gardavia.app.home.HomeTestKit
import com.gardavia.app.home.HomeTestKit.tap
import com.gardavia.app.home.R
import com.gardavia.common.view.LayoutPullMenu
import com.gardavia.common.view.LayoutPullMenuList
import com.gardavia.house.TestBackend.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map search. */
@RunWith(RobolectricTestRunner::class)
class MapRoomActivityTest {
    @Before
    fun setUp() = HomeTestKit.setUp()

    @After
    fun tearDown() = ARouter.getInstance().destroy()

    private fun open() = HomeTestKit.launch(MapRoomActivity::class.java, HomeTestKit.started {
        ARouter.getInstance().build("/home/map/MapRoomActivity").navigation()
    })

    private fun bubbles(map: MapView) = HomeTestKit.shownTexts(map, R.id.name)

    @Test
    fun regionsThenHousesThenTheCardOfATappedHouse() {
        HomeTestKit.logIn("13800000003")
        val activity = open()
        val map = activity.findViewById<MapView>(R.id.mapView)
        // On opening, six district bubbles appear.
        idleUntil { bubbles(map).size == 6 }
        assertEquals(listOf("双流", "成华", "武侯", "金牛", "锦江", "青羊"), bubbles(map).sorted())

        tap(map, "锦江")
        // Tapping a district zooms to 14 and replaces its bubble with eight house bubbles.
        idleUntil { map.map.mapStatus.zoom == 14f && bubbles(map).size == 8 && "锦江" !in bubbles(map) }

        tap(map, "锦江天悦府")
        val decor = activity.window.decorView
        idleUntil { HomeTestKit.shownTexts(decor, R.id.actvHouseName).contains("锦江天悦府") }
        // Only a shown like icon is taken. Liking must flip whether the card's house has an id,
        // whichever state it starts in.
        val like = HomeTestKit.views(decor).first { it.id == R.id.acivLike && it.isShown }
        val liked = activity.house!!.id != null
        like.performClick()
        idleUntil { (activity.house!!.id != null) != liked }
        // The card root is the last clickable view that holds an rlIcon, and tapping it opens
        // E1001's detail.
        val cardRoot = HomeTestKit.views(decor).last { it.hasOnClickListeners() && HomeTestKit.views(it).any { c -> c.id == R.id.rlIcon } }
        HomeTestKit.assertOpensHouseDetail(HomeTestKit.started { cardRoot.performClick() }, "E1001")
    }

    @Test
    fun metroModeShowsTheChosenStationAndItsHouses() {
        val activity = open()
        val map = activity.findViewById<MapView>(R.id.mapView)
        idleUntil { bubbles(map).size == 6 }
        val panel = activity.findViewById<LayoutPullMenuList>(R.id.lpmlMenu)
        tap(activity.findViewById<LayoutPullMenu>(R.id.lpmMenu), "区域")
        for (pick in listOf("地铁", "2号线", "春熙路")) {
            idleUntil { HomeTestKit.views(panel).any { it is android.widget.TextView && it.text.toString() == pick && it.isShown } }
            tap(panel, pick)
        }
        panel.findViewById<View>(R.id.acbOk).performClick()
        idleUntil { bubbles(map) == listOf("春熙路") }
        tap(map, "春熙路")
        idleUntil { "春熙里公寓" in bubbles(map) }
    }
}
