/*
 * Pager adapter with two fixed tabs: the user's questions and the user's answers. The fragments
 * are created once, when the adapter is built.
 */
package com.gardavia.app.mine.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.gardavia.app.mine.ui.fragment.QAAnswerFragment
import com.gardavia.app.mine.ui.fragment.QAQuestionFragment

class QAManageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Fragment order must match the tab titles: index 0 is questions and index 1 is answers.
     */
    private var mFragments = ArrayList<Fragment>()
    private val tab = arrayOf("我的提问", "我的回答")

    init {
        mFragments.add(QAQuestionFragment())
        mFragments.add(QAAnswerFragment())
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    /**
     * The page count comes from tab, so adding a title without a fragment makes getItem throw
     * IndexOutOfBoundsException.
     */
    override fun getCount(): Int {
        return tab.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tab[position]
    }


}
