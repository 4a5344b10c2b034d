/*
 * Supplies the bottom-level pages to a FragmentNavigator. The four fragments are built once in
 * init, in the order home, hot, news, myself. The navigator then asks for them by position, by
 * count and by tag.
 */
package com.gardavia.house.ui.adapter

import androidx.fragment.app.Fragment
import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter
import com.gardavia.house.ui.fragment.HomeFragment
import com.gardavia.house.ui.fragment.HotFragment
import com.gardavia.house.ui.fragment.MyselfFragment
import com.gardavia.house.ui.fragment.NewsFragment

class FragmentAdapter() : FragmentNavigatorAdapter {

    private var mFragments: ArrayList<Fragment> = ArrayList()

    init {
        mFragments.clear()
        mFragments.add(HomeFragment())
        mFragments.add(HotFragment())
        mFragments.add(NewsFragment())
        mFragments.add(MyselfFragment())
    }

    override fun onCreateFragment(position: Int): Fragment {
        return mFragments[position]
    }

    /**
     * Tags are class simple names, which stay unique because each fragment class appears once.
     */
    override fun getTag(position: Int): String {
        return mFragments[position]::class.java.simpleName
    }

    override fun getCount(): Int {
        return mFragments.size
    }
}
