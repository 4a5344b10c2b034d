/*
 * Lets the user write an answer for the item whose id was passed in, with houseName shown as the
 * header. The Submit button wired in initContentView checks the text, shows a login prompt first
 * when no token is held, and then calls addAnswerById. initListener watches mFabulousByState and
 * confirms success. Both paths use mHouseViewModel, which only initBaseData assigns, so it must
 * run before either.
 */
package com.gardavia.app.mine.ui.activity

import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityHouseQaAnswerBinding
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel

class HouseQAAnswerActivity : BaseLoginActivity() {
    lateinit var mBinding: ActivityHouseQaAnswerBinding
    lateinit var mHouseViewModel: HouseViewModel

    /**
     * This is set from the launch extra "id" and stays 0 when that extra is absent.
     */
    @JvmField var id: Int = 0
    @JvmField var houseName: String = ""

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityHouseQaAnswerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setCenter("回答").setLeftBtnImg(R.mipmap.ic_title_back_gray).setLeftClickListener {
            finish()
        }.setRightText("提交").setRightClickListener {
            // Only an empty field is rejected here. Any non-empty text goes on to be sent.
            if (mBinding.edt.text.toString().isEmpty()) {
                toast("请添加回答，不少于5个字符哦~")
                return@setRightClickListener
            }
            if (mToken.isEmpty()) {
                // The login callback reads the field again, so it sends the text present when
                // login completes.
                login("登录买房管家，一键回答", "一键登录", loginAction = {
                    dismissMessageDialog()
                    mHouseViewModel.addAnswerById(id,mBinding.edt.text.toString())
                })
            } else {
                mHouseViewModel.addAnswerById(id,mBinding.edt.text.toString())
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
            // Null updates are skipped and only SUCCESS reacts. Clearing the field lets the next
            // answer start blank.
            when (it.state) {
                ProcessState.State.SUCCESS -> {
                    showDialogSubSuccess(R.mipmap.ic_collected,"提交成功","您的回答已提交后台审核")
                    mBinding.edt.setText("")
                }
                else -> {

                }
            }
        }
    }
}
