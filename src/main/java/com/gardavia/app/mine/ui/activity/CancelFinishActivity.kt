/*
 * Shows the account-cancellation result screen, with a title bar whose back button routes to the
 * main screen.
 */
package com.gardavia.app.mine.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityCancelFinishBinding
import com.gardavia.common.ui.base.BaseActivity

class CancelFinishActivity : BaseActivity() {

    private lateinit var mBinding: ActivityCancelFinishBinding

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityCancelFinishBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("注销账号")
            .setLeftClickListener {
                // Back opens the main screen through the router path instead of calling finish().
                ARouter.getInstance()
                    .build("/ui/main/MainActivity")
                    .navigation()
            }
    }
}
