/*
 * Settings screen with a logout button, links to the two agreement pages and the installed version
 * name. The logout button is shown only while the inherited mToken is non-empty. Its click asks
 * for confirmation in a MessageDialog. Confirming empties the token and the preference-backed
 * avatar and name values, then closes the screen. Each agreement button opens the same ARouter
 * route, passing a different title in "type" and a different page in "url".
 */
package com.gardavia.app.mine.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.MessageDialog
import com.gardavia.app.mine.databinding.ActivitySetBinding
import com.gardavia.common.BaseApplication
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.app.mine.R

class SetActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySetBinding

    /**
     * Both values are stored under the "avatar" and "name" keys with an empty default, and this
     * screen only ever clears them.
     */
    private var mAvatar by Preference("avatar", "")
    private var mName by Preference("name", "")

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivitySetBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("设置")
            .setLeftClickListener { finish() }
    }

    override fun initListener() {
        super.initListener()
        // Visibility is decided once here, so a later change to the token does not show or hide
        // the button.
        mBinding.cancelBt.visibility = if (mToken.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.cancelBt.setOnClickListener {
            back()
        }
        mBinding.userAgreementBt.setOnClickListener {
            ARouter.getInstance().build("/common/AgreementActivity")
                .withString("type", "用户服务协议")
                .withString("url", "https://agreements.example/agreement/serviceAgreement.html")
                .navigation()
        }
        mBinding.privateAgreementBt.setOnClickListener {
            ARouter.getInstance().build("/common/AgreementActivity")
                .withString("type", "用户隐私政策")
                .withString("url", "https://agreements.example/agreement/privacyPolicy.html")
                .navigation()
        }
        // Shows the versionName of this app's own package, looked up with no extra flags.
        mBinding.num.text = packageManager.getPackageInfo(
            BaseApplication.context.packageName, 0
        ).versionName
    }

    private fun back() {
        MessageDialog.show("退出登录", "确定退出登录吗？", "确定", "取消")
            .setOkButton { _, _ ->
                mToken = ""
                mAvatar = ""
                mName = ""
                finish()
                // In DialogX, returning false lets the dialog close normally after the OK action.
                false
            }
    }

}
