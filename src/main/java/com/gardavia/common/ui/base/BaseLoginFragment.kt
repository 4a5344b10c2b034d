/*
 * Gives fragments the login and appointment dialogs by forwarding each call to one LoginDialogs,
 * the same helper BaseLoginActivity uses. This fragment is passed as the lifecycle owner, and
 * messages go through the String toast extension.
 */
package com.gardavia.common.ui.base

/**
 * Base for fragments that ask for login before some actions (see LoginDialogs).
 */
abstract class BaseLoginFragment : BaseFragment() {

    /**
     * Built on first use; requireContext runs only when a dialog needs a context, and it throws if
     * the fragment is detached at that point.
     */
    private val mLoginDialogs by lazy { LoginDialogs({ requireContext() }, this) { it.toast() } }

    fun login(title: String, button: String, loginAction: (() -> Unit)? = null) =
        mLoginDialogs.login(title, button, loginAction)

    fun messageLogin(title: String, button: String, loginAction: () -> Unit) =
        mLoginDialogs.messageLogin(title, button, loginAction)

    fun showDialogSubPrepare(
        icon: Int, title: String, message: String, button: String,
        onChangePhone: () -> Unit, onBook: () -> Unit
    ) = mLoginDialogs.showDialogSubPrepare(icon, title, message, button, onChangePhone, onBook)

    fun showDialogSubSuccess(icon: Int, title: String, message: String) =
        mLoginDialogs.showDialogSubSuccess(icon, title, message)

    fun toast(text: String) = text.toast()
}
