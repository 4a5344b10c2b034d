/*
 * Stand-in for FragmentNavigator's FragmentNavigatorAdapter (com.aspsine.fragmentnavigator, not
 * served): the fragments a FragmentNavigator switches between, and their tags.
 */
package com.aspsine.fragmentnavigator

import androidx.fragment.app.Fragment

interface FragmentNavigatorAdapter {
    fun onCreateFragment(position: Int): Fragment

    fun getTag(position: Int): String

    fun getCount(): Int
}
