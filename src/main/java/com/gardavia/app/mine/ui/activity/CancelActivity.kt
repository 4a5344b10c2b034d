/*
 * Shows the account-cancellation screen. Its button asks for confirmation in a popup with an empty
 * title, and only confirming opens the cancellation-reason screen.
 */
package com.gardavia.app.mine.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityCancelBinding
import com.gardavia.common.ui.base.BaseActivity

class CancelActivity : BaseActivity() {


    private lateinit var mBinding: ActivityCancelBinding

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityCancelBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("注销账号")
            .setLeftClickListener { finish() }
    }

    override fun initListener() {
        mBinding.cancelBt.setOnClickListener {
            // The reason screen opens only from the confirm callback. No cancel action is
            // supplied, so closing the popup leaves the user here.
            XPopup.Builder(this).asConfirm("","当前有进行中的订单，注销后您享有的服务将会收到影响，请您查询确认"
            ) {
                // 注销前原因
                ARouter.getInstance().build("/mine/CancelReasonActivity").navigation()
            }
                .show()
        }
    }

}
