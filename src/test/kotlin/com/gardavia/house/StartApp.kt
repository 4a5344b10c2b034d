package com.gardavia.house

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start command (README, "Start"); not part of the test run. It does Android's part only:
 * the App from the manifest, the launcher activity, the main looper run in real time, and every
 * activity the app starts created in turn. Each screen reached is printed (activity, visible
 * texts, toasts) and the last one is drawn to target/start-screen.png. On a first start the
 * agreement dialog waits for a person: the runner taps its "同意" as they would.
 * Seconds to run: system property start.seconds (default 15).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        println("backend stand-in: " + TestBackend.start().baseUrl() + "  app: " + AppRun.app.javaClass.name)
        var activity: Activity = AppRun.launch()
        show(activity)
        // The submit button exists only in the first start's agreement dialog. On a later start
        // nothing is tapped.
        activity.window.decorView.findViewById<View>(R.id.submit)?.let { println("-- tap 同意"); it.performClick() }
        var toasts = 0
        // Ten 100 ms ticks per second. The default of 15 gives 150 ticks.
        repeat(10 * Integer.getInteger("start.seconds", 15)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Real time passes alongside the looper's, so the backend's threads answer at the pace
            // the app's delays expect.
            Thread.sleep(100)
            // Only toasts shown since the last tick are printed.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount()
                println("toast: " + ShadowToast.getTextOfLatestToast())
            }
            // Finished activities are destroyed before the next one is created, as Android orders
            // it.
            AppRun.destroyFinished()
            shadowOf(AppRun.app).nextStartedActivity?.let {
                activity = AppRun.open(it)
                show(activity)
            }
        }
        show(activity)
        val root = activity.window.decorView
        // The decor view must have been laid out. A zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("last screen drawn to ${png.absolutePath}")
    }

    private fun show(activity: Activity) {
        // Pending posts and layout run first, so the printed texts are the current ones.
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""}")
        println(AppRun.texts(activity.window.decorView).joinToString(" | "))
    }
}
