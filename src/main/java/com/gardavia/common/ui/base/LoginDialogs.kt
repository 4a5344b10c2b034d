/*
 * Builds the login and appointment dialogs with DialogX. context is a function, so the host's
 * context is fetched only when a dialog binds; owner scopes the LiveData observers, and toast
 * shows messages in the host's own way. login opens a phone dialog whose only action switches to
 * messageLogin, where code and login requests go through a fresh UserViewModel. The two
 * appointment dialogs only show text and run the host's callbacks.
 */
package com.gardavia.common.ui.base

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.gardavia.common.BaseApplication
import com.gardavia.common.R
import com.gardavia.common.databinding.LayoutDialogAppointmentBinding
import com.gardavia.common.databinding.LayoutDialogAppointmentPreBinding
import com.gardavia.common.databinding.LayoutDialogLoginMessageBinding
import com.gardavia.common.databinding.LayoutDialogLoginPhoneBinding
import com.gardavia.common.model.bean.User
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.ViewModelFactory
import com.gardavia.common.viewmodel.user.UserViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * The login and appointment dialogs that BaseLoginActivity and BaseLoginFragment share. SMS login:
 * phone -> code (UserViewModel.getLoginCode) -> UserViewModel.login(type "2"); on success the
 * token is stored, LOGIN_SUCCESS is broadcast (the main screen reloads the user) and the caller's
 * loginAction runs.
 */
class LoginDialogs(
    private val context: () -> Context,
    private val owner: LifecycleOwner,
    private val toast: (String) -> Unit
) {

    /**
     * Uses the same key as BaseActivity.mToken, so a login here is seen by every screen that reads
     * the token.
     */
    private var mToken: String by Preference("token", "")

    /**
     * One-tap login with the phone's own number is a carrier sign-in service that this app does
     * not have, so its dialog offers only the other way in: the SMS login.
     */
    fun login(title: String, button: String, loginAction: (() -> Unit)? = null) {
        // The change-way link closes this dialog before opening the SMS dialog; a missing
        // loginAction becomes an empty action.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_dialog_login_phone) {
            override fun onBind(dialog: CustomDialog, v: View) {
                LayoutDialogLoginPhoneBinding.bind(v).actvChangeLoginWay.setOnClickListener {
                    dialog.dismiss()
                    messageLogin(title, button, loginAction ?: {})
                }
            }
        })
    }

    fun messageLogin(title: String, button: String, loginAction: () -> Unit) {
        // Each call binds a new dialog with its own view model and observers; those observers stay
        // registered until owner is destroyed, not when the dialog closes.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_dialog_login_message) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // A view model of this dialog's own, so no earlier result is replayed to it.
                val mUserViewModel = ViewModelFactory(context()).create(UserViewModel::class.java)
                val binding = LayoutDialogLoginMessageBinding.bind(v)
                binding.actvTitle.text = title
                binding.bLogin.text = button
                binding.acivClose.setOnClickListener { dialog.dismiss() }
                // Opens AgreementActivity by its route, passing the title and page address that it
                // reads as extras.
                binding.actvPrivacy.setOnClickListener {
                    ARouter.getInstance().build("/common/AgreementActivity")
                        .withString("type", "用户隐私政策")
                        .withString("url", "https://admin.example/agreement/privacyPolicy.html")
                        .navigation()
                }
                // Only an empty field is checked before a code is requested; the number's format
                // is not checked here.
                binding.actvGetCode.setOnClickListener {
                    val phone = binding.acetMobile.text.toString().trim()
                    if (phone.isEmpty()) toast("请输入手机号码") else mUserViewModel.getLoginCode(phone)
                }
                // Only failures of the code request are shown; a success produces no message.
                mUserViewModel.mStringState.observe(owner) {
                    if (it != null && it.state != ProcessState.State.SUCCESS) toast(it.msg)
                }
                binding.bLogin.setOnClickListener {
                    val phone = binding.acetMobile.text.toString().trim()
                    val code = binding.acetVerifyCode.text.toString().trim()
                    // The phone is checked before the code, so an empty form reports the missing
                    // phone first.
                    when {
                        phone.isEmpty() -> toast("请输入手机号码")
                        code.isEmpty() -> toast("请填写手机验证码")
                        else -> mUserViewModel.login(phone, code = code, type = User.LoginType.MESSAGE_CODE)
                    }
                }
                // A null state is ignored. On success, the token is saved before the broadcast so
                // receivers read the new token; the dialog then closes and loginAction runs.
                // data!! throws if a success carries no user. Any other state shows its message.
                mUserViewModel.mUserState.observe(owner) {
                    if (it == null) return@observe
                    if (it.state == ProcessState.State.SUCCESS) {
                        mToken = it.data!!.token
                        context().sendBroadcast(Intent(Const.BroadcastCode.LOGIN_SUCCESS))
                        dialog.dismiss()
                        loginAction()
                    } else {
                        toast(it.msg)
                    }
                }
            }
        })
    }

    /**
     * The logged-in user's confirmation before a request: the book button runs [onBook]; the
     * phone row runs [onChangePhone], for a request under another number.
     */
    fun showDialogSubPrepare(
        icon: Int, title: String, message: String, button: String,
        onChangePhone: () -> Unit, onBook: () -> Unit
    ) {
        // The phone row shows the logged-in user's number from BaseApplication.mUser and is empty
        // when no user is set. Both buttons close the dialog before running their callback.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_dialog_appointment_pre) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = LayoutDialogAppointmentPreBinding.bind(v)
                binding.acivIcon.setImageResource(icon)
                binding.actvTitle.text = title
                binding.actvMessage.text = message
                binding.actvBook.text = button
                binding.actvPhone.text = BaseApplication.mUser?.showPhone()
                binding.acivClose.setOnClickListener { dialog.dismiss() }
                binding.llcPhone.setOnClickListener {
                    dialog.dismiss()
                    onChangePhone()
                }
                binding.actvBook.setOnClickListener {
                    dialog.dismiss()
                    onBook()
                }
            }
        })
    }

    fun showDialogSubSuccess(icon: Int, title: String, message: String) {
        // Close and OK both only dismiss the dialog; neither runs a callback.
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_dialog_appointment) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = LayoutDialogAppointmentBinding.bind(v)
                binding.acivIcon.setImageResource(icon)
                binding.actvTitle.text = title
                binding.actvMessage.text = message
                binding.acivClose.setOnClickListener { dialog.dismiss() }
                binding.actvOk.setOnClickListener { dialog.dismiss() }
            }
        })
    }
}
