/*
 * Shows the user's Q&A screen: a title bar whose back button finishes the activity, and tabs over
 * pages supplied by QAManageAdapter. initContentView inflates the binding and sets the title bar.
 * initBaseData then attaches the adapter to the ViewPager and links that pager to the TabLayout.
 */
package com.gardavia.app.mine.ui.activity

import com.google.android.material.tabs.TabLayout
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityMyQaManageBinding
import com.gardavia.app.mine.ui.adapter.QAManageAdapter
import com.gardavia.common.ui.base.BaseActivity

class MyQAActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMyQaManageBinding
    private lateinit var mAdapter: QAManageAdapter


    override fun initContentView() {
        super.initContentView()

        mBinding = ActivityMyQaManageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("我的问答")
            .setLeftClickListener {
                finish()
            }

    }

    override fun initBaseData() {
        setUpTabLayout()
    }

    private fun setUpTabLayout() {
        mAdapter = QAManageAdapter(supportFragmentManager)
        mBinding.mViewpager.adapter = mAdapter
        // setupWithViewPager builds one tab for each adapter page and takes the tab titles from
        // the adapter's page titles.
        mBinding.mTabLayout.setupWithViewPager(mBinding.mViewpager)
        mBinding.mTabLayout.tabMode = TabLayout.MODE_FIXED
        // Keeps up to two pages on each side of the current one alive, instead of recreating them
        // when the user switches tabs.
        mBinding.mViewpager.offscreenPageLimit = 2
    }
}
