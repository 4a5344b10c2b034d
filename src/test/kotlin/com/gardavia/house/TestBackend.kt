package com.gardavia.house

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.gardavia.stubs.server.BackendServer
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in, started once for the whole test run: the app's RetrofitManager reads the
 * base-URL setting once, so every test talks to this one server.
 */
object TestBackend {
    val server: BackendServer by lazy {
        // Port 0 lets the system pick a free port. The property is set before RetrofitManager
        // first reads it.
        BackendServer.start(0).also { System.setProperty("house.baseUrl", it.baseUrl()) }
    }

    fun start() = server

    /** Runs the main looper until [done] holds, letting the app's network threads work meanwhile. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Checked after done(), so a condition met at the deadline still passes.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            // Gives the app's network threads time between looper runs.
            Thread.sleep(10)
        }
    }

    /** Runs [action] and returns the next value [live] posts after it. */
    fun <T> LiveData<T>.next(action: () -> Unit): T {
        val values = mutableListOf<T>()
        val observer = Observer<T> { values.add(it) }
        observeForever(observer)
        values.clear() // a value already held is replayed on observe
        action()
        idleUntil { values.isNotEmpty() }
        // Removed so the observer does not keep receiving values in later waits.
        removeObserver(observer)
        // Only the first value posted after the action counts.
        return values.first()
    }
}
