/*
 * Returns true only when ConnectivityManager reports an active network that is connected; with no
 * active network it returns false.
 */
package com.gardavia.common.tools

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /** Whether the device has a connected network. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
