/*
 * Lets the user type a question and submit it through addQuestionById, together with from, id and
 * the stored adCode. The Submit handler in initContentView rejects empty text, asks for login
 * first when no token is held, and then submits. initListener shows a success dialog and clears
 * the field when mFabulousByState reports SUCCESS. mHouseViewModel is assigned in initBaseData and
 * must exist before the button or the observer uses it.
 */
package com.gardavia.app.mine.ui.activity

import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityHouseQaQuestionBinding
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel

class HouseQAQuestionActivity : BaseLoginActivity() {
    lateinit var mBinding: ActivityHouseQaQuestionBinding
    lateinit var mHouseViewModel: HouseViewModel

    /**
     * This is passed as the last argument of every question submission, and the private setter
     * keeps other classes from reassigning it.
     */
    var mAdCode by Preference("adCode", "510100")
        private set

    @JvmField var id: String = ""
    @JvmField var houseName: String = ""
    /**
     * This value is used as the first submission argument when no "from" extra is supplied.
     */
    @JvmField var from: String = "2"

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityHouseQaQuestionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setCenter("提问").setLeftBtnImg(R.mipmap.ic_title_back_gray).setLeftClickListener {
            finish()
        }.setRightText("提交").setRightClickListener {
            if (mBinding.edt.text.toString().isEmpty()) {
                toast("请描述您的问题，买房管家将电话联系您，提供免费的买房服务")
                return@setRightClickListener
            }
            if (mToken.isEmpty()) {
                // The text is read again inside the login callback, so any edits made while
                // logging in are what gets sent.
                login("登录买房管家，一键提问", "一键登录", loginAction = {
                    dismissMessageDialog()
                    mHouseViewModel.addQuestionById(from,id,mBinding.edt.text.toString(),mAdCode)
                })
            } else {
                mHouseViewModel.addQuestionById(from,id,mBinding.edt.text.toString(),mAdCode)
            }
        }
        mBinding.actvTitle.setText(houseName)
    }

    override fun initBaseData() {
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    override fun initListener() {
        super.initListener()
        mHouseViewModel.mFabulousByState.observe(this) {
            it ?: return@observe
            when (it.state) {
                ProcessState.State.SUCCESS -> {
                    showDialogSubSuccess(R.mipmap.ic_collected,"提交成功","您的问题已提交后台审核")
                    mBinding.edt.setText("")
                }
                else -> {

                }
            }
        }
    }
}
