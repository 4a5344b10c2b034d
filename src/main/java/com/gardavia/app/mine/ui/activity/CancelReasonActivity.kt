/*
 * Lets a user pick reasons for cancelling the account, confirm with a phone code and send the
 * cancellation. Nine reason labels toggle on tap, each adding or removing its text in list.
 * setContent then rebuilds the editable reason field from list, in tap order. Submitting opens a
 * popup that requests a code only for the stored phone number, then calls cancelUser with the
 * field text and the code. The mUserState observer handles the reply, and mBinding must be
 * inflated in initContentView before any listener or setContent touches it.
 */
package com.gardavia.app.mine.ui.activity

import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityCancelReasonBinding
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.user.UserViewModel

class CancelReasonActivity : BaseActivity() {
    /**
     * Assigned only in initContentView; every click handler and setContent read it, so they fail
     * if they run before inflation.
     */
    private lateinit var mBinding: ActivityCancelReasonBinding
    private lateinit var mUserViewModel: UserViewModel

    /**
     * Backed by the Preference delegate under the keys shown, with an empty default. The observer
     * overwrites all four after a successful cancel, and mPhone decides whether a code may be
     * requested.
     */
    private var mAvatar by Preference("avatar", "")
    private var mName by Preference("name", "")
    private var mPhone by Preference("phone", "")
    private var mSex by Preference("sex", "")

    /**
     * Holds the selected reason texts in tap order. A text is added only when its flag turns from
     * true to false and removed only when it turns back. So no text appears twice, and remove
     * always finds the text it looks for.
     */
    private var list = ArrayList<String>()
    /**
     * Holds one flag per label, text1 through text9; true means unselected. In each click handler
     * the flag, the label's colours and list membership change together.
     */
    private var isTouch1 = true
    private var isTouch2 = true
    private var isTouch3 = true
    private var isTouch4 = true
    private var isTouch5 = true
    private var isTouch6 = true
    private var isTouch7 = true
    private var isTouch8 = true
    private var isTouch9 = true

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityCancelReasonBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle
            .setLeftBtnImg(R.mipmap.ic_title_back_gray).setCenter("注销账号").setLeftClickListener { finish() }

    }

    /**
     * Joins list into the field and moves the cursor to the end. Each reason ends with a comma, so
     * the result is comma-joined with a trailing comma. For example, tapping text3 then text1
     * gives text3's reason followed by text1's. Anything typed by hand is replaced on every
     * toggle.
     */
    private fun setContent() {
        val sb = StringBuffer()
        for (i in list) {
            sb.append(i)
        }
        mBinding.edt.setText(sb.toString())
        mBinding.edt.setSelection(sb.length)
    }

    override fun initBaseData() {
        mUserViewModel = createViewModel(UserViewModel::class.java)

        mUserViewModel.mUserState.observe(this) {
            // Null emissions are ignored; every other state reaches the toast below.
            if (it == null) return@observe

            // Only a successful CANCEL_USER result clears the login and stored profile and leaves for the
            // finish screen; other states and actions just show their message.
            if (it.state == ProcessState.State.SUCCESS && it.actionType == ProcessState.ActionType.CANCEL_USER) {
                mToken = ""
                mAvatar = ""
                mName = ""
                mPhone = ""
                // mSex is set to "1", unlike the other three fields, which are emptied.
                mSex = "1"

                ARouter.getInstance().build("/mine/CancelFinishActivity").navigation()
            }
            // Runs for every non-null state, so on success the message is shown after navigation
            // has been started.
            toast(it.msg)
        }
    }


    override fun initListener() {
        // All nine handlers follow the same toggle. The first tap highlights the label and appends
        // its reason; the second restores the frame style and removes the reason; either way
        // setContent then refreshes the field.
        mBinding.text1.setOnClickListener {
            if (isTouch1) {
                isTouch1  = false
                mBinding.text1.setBackgroundResource(R.color.color_mine_tip)
                mBinding.text1.setTextColor(resources.getColor(R.color.white))
                list.add("不需要买房了,")
            } else {
                isTouch1  = true
                mBinding.text1.setBackgroundResource(R.drawable.straight_text_frame)
                mBinding.text1.setTextColor(resources.getColor(R.color.color_myself_name))
                list.remove("不需要买房了,")
            }
            setContent()
        }
        mBinding.text2.setOnClickListener {
            if (isTouch2) {
                isTouch2  = false
                mBinding.text2.setBackgroundResource(R.color.color_mine_tip)
                mBinding.text2.setTextColor(resources.getColor(R.color.white))
                list.add("返现力度不及预期,")
            } else {
                isTouch2  = true
                mBinding.text2.setBackgroundResource(R.drawable.straight_text_frame)
                mBinding.text2.setTextColor(resources.getColor(R.color.color_myself_name))
                list.remove("返现力度不及预期,")
            }
            setContent()
        }
        mBinding.text3.setOnClickListener {
            if (isTouch3) {
                isTouch3  = false
                mBinding.text3.setBackgroundResource(R.color.color_mine_tip)
                mBinding.text3.setTextColor(resources.getColor(R.color.white))
                list.add("电话不断,")
            } else {
                isTouch3  = true
                mBinding.text3.setBackgroundResource(R.drawable.straight_text_frame)
                mBinding.text3.setTextColor(resources.getColor(R.color.color_myself_name))
                list.remove("电话不断,")
            }
            setContent()
        }
        mBinding.text4.setOnClickListener {
            if (isTouch4) {
                isTouch4  = false
                mBinding.text4.setBackgroundResource(R.color.color_mine_tip)
                mBinding.text4.setTextColor(resources.getColor(R.color.white))
                list.add("找不到要找的房子,")
            } else {
                isTouch4  = true
                mBinding.text4.setBackgroundResource(R.drawable.straight_text_frame)
                mBinding.text4.setTextColor(resources.getColor(R.color.color_myself_name))
                list.remove("找不到要找的房子,")
            }
            setContent()
        }
        mBinding.text5.setOnClickListener {
            if (isTouch5) {
                isTouch5  = false
                mBinding.text5.setBackgroundResource(R.color.color_mine_tip)
                mBinding.text5.setTextColor(resources.getColor(R.color.white))
                list.add("咨询师讲不清,")
            } else {
                isTouch5  = true
                mBinding.text5.setBackgroundResource(R.drawable.straight_text_frame)
                mBinding.text5.setTextColor(resources.getColor(R.color.color_myself_name))
                list.remove("咨询师讲不清,")
            }
            setContent()
        }
        mBinding.text6.setOnClickListener {
            if (isTouch6) {
                isTouch6  = false
                mBinding.text6.setBackgroundResource(R.color.color_mine_tip)
                mBinding.text6.setTextColor(resources.getColor(R.color.white))
                list.add("咨询师态度差,")
            } else {
                isTouch6  = true
                mBinding.text6.setBackgroundResource(R.drawable.straight_text_frame)
                mBinding.text6.setTextColor(resources.getColor(R.color.color_myself_name))
                list.remove("咨询师态度差,")
            }
            setContent()
        }
        mBinding.text7.setOnClickListener {
            if (isTouch7) {
                isTouch7  = false
                mBinding.text7.setBackgroundResource(R.color.color_mine_tip)
                mBinding.text7.setTextColor(resources.getColor(R.color.white))
                list.add("消息提示太多,")
            } else {
                isTouch7  = true
                mBinding.text7.setBackgroundResource(R.drawable.straight_text_frame)
                mBinding.text7.setTextColor(resources.getColor(R.color.color_myself_name))
                list.remove("消息提示太多,")
            }
            setContent()
        }
        mBinding.text8.setOnClickListener {
            if (isTouch8) {
                isTouch8  = false
                mBinding.text8.setBackgroundResource(R.color.color_mine_tip)
                mBinding.text8.setTextColor(resources.getColor(R.color.white))
                list.add("客服服务差,")
            } else {
                isTouch8  = true
                mBinding.text8.setBackgroundResource(R.drawable.straight_text_frame)
                mBinding.text8.setTextColor(resources.getColor(R.color.color_myself_name))
                list.remove("客服服务差,")
            }
            setContent()
        }
        mBinding.text9.setOnClickListener {
            if (isTouch9) {
                isTouch9  = false
                mBinding.text9.setBackgroundResource(R.color.color_mine_tip)
                mBinding.text9.setTextColor(resources.getColor(R.color.white))
                list.add("功能不好用,")
            } else {
                isTouch9  = true
                mBinding.text9.setBackgroundResource(R.drawable.straight_text_frame)
                mBinding.text9.setTextColor(resources.getColor(R.color.color_myself_name))
                list.remove("功能不好用,")
            }
            setContent()
        }
        //提交
        mBinding.commitBt.setOnClickListener {
            // Only an empty field blocks submission, so the reason can come from the labels, from
            // typing, or both.
            if (mBinding.edt.text.toString().isEmpty()) {
                toast("请选择或者填写注销原因")
            } else {
                // Opens a confirm popup built from the custom code layout. Its codeBt, phone, code
                // and confirm views are wired below, and each tap on submit creates a new popup.
                val mPopupView = XPopup.Builder(this).asConfirm("验证手机",null,null,null,null,null,false,com.gardavia.app.mine.R.layout.xpopup_custom_code).show()
                mPopupView.findViewById<View>(R.id.codeBt).setOnClickListener {
                    val phone = mPopupView.findViewById<EditText>(R.id.phone).text.toString()
                    // A code is requested only when the typed number matches the stored mPhone
                    // exactly. Nothing is trimmed, so a number with extra spaces does not match.
                    if (mPhone == phone) {
                        mUserViewModel.getCode(phone)
                    } else {
                        toast("请输入本机号码")
                    }
                }
                mPopupView.findViewById<View>(R.id.confirm).setOnClickListener {
                    val code = mPopupView.findViewById<EditText>(R.id.code).text.toString()
                    // An empty code stops here with a toast; any non-empty value is passed on
                    // without further checks.
                    if (code.isEmpty()){
                        toast("请填写手机验证码")
                    }else{
                        // Sends the field text as the reason, together with the code. The popup
                        // closes at once, and the outcome arrives later through the mUserState
                        // observer.
                        mUserViewModel.cancelUser(mBinding.edt.text.toString(),code)
                        mPopupView.dismiss()
                    }
                }
            }
        }
    }
}
