/*
 * Shows a web page: the title bar takes its center text from the type extra, its back button
 * finishes the screen, and the web view loads the url extra.
 */
package com.gardavia.common.ui.base

import com.gardavia.common.R
import com.gardavia.common.databinding.ActivityAgreementBinding

/**
 * Route /common/AgreementActivity: shows an agreement page; extras type (the title) and url.
 */
class AgreementActivity : BaseActivity() {
    private lateinit var mBinding: ActivityAgreementBinding

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityAgreementBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter(intent.getStringExtra("type") ?: "")
            .setLeftClickListener { finish() }
        // With no url extra, nothing is loaded and the web view stays blank.
        intent.getStringExtra("url")?.let { mBinding.wvAgreement.loadUrl(it) }
    }
}
