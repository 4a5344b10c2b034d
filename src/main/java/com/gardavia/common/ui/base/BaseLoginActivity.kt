package com.gardavia.common.ui.base

import android.content.Intent
import android.net.Uri

/**
 * Base for screens that ask for login before some actions (see LoginDialogs).
 */
abstract class BaseLoginActivity : BaseActivity() {

    /**
     * Created on first use, after onCreate. This activity is both the context and the lifecycle
     * owner for the dialogs' observers.
     */
    private val mLoginDialogs by lazy { LoginDialogs({ this }, this) { toast(it) } }

    /**
     * Set once a screen has reloaded its data for a user who logged in while it was open.
     */
    protected var mLoginDataInitEd = false

    /**
     * Opens the dialler with [tel], a "tel:" URI.
     */
    fun phoneCall(tel: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(tel)))

    /**
     * With a null loginAction, a successful login only stores the token and broadcasts.
     */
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
}
