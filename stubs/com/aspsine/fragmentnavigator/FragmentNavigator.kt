/*
 * Stand-in for FragmentNavigator's FragmentNavigator (com.aspsine.fragmentnavigator, not served):
 * shows one of the adapter's fragments in the container and hides the others. A fragment is added
 * under its tag the first time it is shown and found by that tag afterwards (also after the
 * activity is recreated). The current position is kept in the saved state.
 */
package com.aspsine.fragmentnavigator

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentNavigator(
    private val fragmentManager: FragmentManager,
    private val adapter: FragmentNavigatorAdapter,
    @IdRes private val containerViewId: Int
) {
    /** The position shown when there is no saved state. */
    var defaultPosition = 0

    private var position = -1

    val currentPosition: Int get() = if (position >= 0) position else defaultPosition

    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) position = savedInstanceState.getInt(KEY_CURRENT_POSITION, defaultPosition)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_POSITION, currentPosition)
    }

    /** Shows the fragment at position and hides the others; done by the time this returns. */
    fun showFragment(position: Int) {
        this.position = position
        val transaction = fragmentManager.beginTransaction()
        for (i in 0 until adapter.getCount()) {
            val tag = adapter.getTag(i)
            val fragment = fragmentManager.findFragmentByTag(tag)
            if (i == position) {
                if (fragment == null) transaction.add(containerViewId, adapter.onCreateFragment(i), tag)
                else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNow()
    }

    /** The fragment at position if it has been added, else null. */
    fun getFragment(position: Int): Fragment? = fragmentManager.findFragmentByTag(adapter.getTag(position))

    private companion object {
        const val KEY_CURRENT_POSITION = "com.aspsine.fragmentnavigator.currentPosition"
    }
}
