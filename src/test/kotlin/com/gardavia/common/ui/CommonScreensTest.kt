/*
 * Robolectric tests that navigate to three screens of the common module by their ARouter paths,
 * take the intent ARouter handed to the shadow application, then build that activity from the
 * intent and check what it shows. Extras travel with each postcard and must reach the screen: a
 * title and a web view URL, a picture's flat index returned as the result, and the video player's
 * data source. ARouter is destroyed after each test so that the next test's application
 * initialises it again.
 */
package com.gardavia.common.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.R
import com.gardavia.common.model.bean.Media
import com.gardavia.common.model.bean.local.Album
import com.gardavia.common.ui.base.AgreementActivity
import com.gardavia.common.ui.base.ImgListActivity
import com.gardavia.common.ui.base.PlayerVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The common screens, opened by their routes as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class CommonScreensTest {
    /**
     * This is a getter, not a stored value, so every access returns the application Robolectric
     * created for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** ARouter keeps the first test's application; each test's App initialises it afresh. */
    @After
    fun tearDown() = ARouter.getInstance().destroy()

    /** Navigates by route and returns the intent ARouter started. */
    private fun open(build: () -> Unit): Intent {
        build()
        // nextStartedActivity pops the oldest started intent that has not been read yet, and gives
        // null if the route started nothing.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun agreementShowsItsTypeAndLoadsItsUrl() {
        val intent = open {
            ARouter.getInstance().build("/common/AgreementActivity")
                .withString("type", "用户服务协议").withString("url", "https://agreement.test/service.html")
                .navigation()
        }
        // Checks that the path resolved to AgreementActivity before that activity is built from
        // the same intent.
        assertEquals(AgreementActivity::class.java.name, intent.component!!.className)
        // setup() runs create, start and resume, so the extras have been read and the views filled
        // before the asserts run.
        val activity = Robolectric.buildActivity(AgreementActivity::class.java, intent).setup().get()
        assertEquals("用户服务协议", activity.findViewById<TextView>(R.id.actvCenter).text.toString())
        // The shadow WebView records the last URL passed to loadUrl, so the check needs no page to
        // load.
        assertEquals("https://agreement.test/service.html", shadowOf(activity.findViewById<android.webkit.WebView>(R.id.wvAgreement)).lastLoadedUrl)
    }

    @Test
    fun imageListReturnsTheChosenPicturesIndexAcrossAlbums() {
        // There are two albums of two pictures each. A picture's flat index is the count of
        // pictures in earlier albums plus its own position, so the second album's second picture
        // is 2 + 1 = 3.
        val albums = arrayListOf(
            Album("效果图", 1, 2, arrayListOf(Media("a.png"), Media("b.png"))),
            Album("实景图", 2, 2, arrayListOf(Media("c.png"), Media("d.png")))
        )
        val intent = open {
            ARouter.getInstance().build("/common/ImgListActivity").withParcelableArrayList("imgList", albums).navigation()
        }
        val controller = Robolectric.buildActivity(ImgListActivity::class.java, intent).setup()
        val gallery = controller.get().findViewById<RecyclerView>(R.id.rvGalleryList)
        // Robolectric does no layout pass on its own, and before one runs
        // findViewHolderForAdapterPosition returns null.
        gallery.measure(0, 0); gallery.layout(0, 0, 1080, 1920)
        val second = gallery.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvImageList)
        // The second album's nested list needs its own layout pass before its holders exist.
        second.measure(0, 0); second.layout(0, 0, 1080, 600)
        // Position 1 in the nested list is the second album's second picture.
        second.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val result = shadowOf(controller.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The default of -1 makes a missing extra fail the assert instead of reading as 0.
        assertEquals(3, result.resultIntent.getIntExtra("index", -1))
    }

    @Test
    fun videoPlayerIsOpenedWithItsUrl() {
        val intent = open {
            ARouter.getInstance().build("/common/PlayerVideoActivity").withString("url", "video/house1.mp4").navigation()
        }
        val activity = Robolectric.buildActivity(PlayerVideoActivity::class.java, intent).setup().get()
        val player = activity.findViewById<cn.jzvd.JzvdStd>(R.id.mJzvdPlayer)
        // The data source's current URL is compared through toString().
        assertEquals("video/house1.mp4", player.jzDataSource.currentUrl.toString())
    }
}
