/*
 * Abstract fragment base that gives subclasses shared helpers: a lazily built refresh header
 * tinted with the popup colour, a token kept through a Preference delegate, view-model creation
 * through ViewModelFactory, centred toasts, a wait dialog and keyboard hiding. On each resume the
 * root view takes focus, so its key listener receives the back key and hands it to onBackPressed,
 * which subclasses override to consume it.
 */
package com.gardavia.common.ui.base

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.kongzue.dialogx.dialogs.WaitDialog
import com.gardavia.common.R
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.viewmodel.ViewModelFactory
import com.scwang.smartrefresh.layout.header.BezierRadarHeader

abstract class BaseFragment : Fragment() {

    /**
     * Resolves to the runtime subclass's simple name, so each subclass gets its own tag without
     * overriding.
     */
    protected open val TAG: String
        get() = this::class.java.simpleName

    /**
     * Built on first access because requireContext throws before the fragment is attached;
     * background and primary colour share popup_color, and the accent is white.
     */
    protected val mBezierRadarHeader by lazy {
        BezierRadarHeader(requireContext()).apply {
            val themeColor = resources.getColor(R.color.popup_color)
            setBackgroundColor(themeColor)
            setPrimaryColor(themeColor)
            setAccentColor(Color.WHITE)
            setEnableHorizontalDrag(true)
        }
    }

    /**
     * 用户 Token
     */
    protected var mToken: String by Preference("token", "")

    /**
     * 创建viewModel
     * @param viewModelClazz Class<T>
     * @return T
     */
    protected fun <T : ViewModel> createViewModel(viewModelClazz: Class<T>) = ViewModelProviders.of(
        this, ViewModelFactory(requireActivity())
    ).get(viewModelClazz)

    override fun onResume() {
        super.onResume()
        // The view must be focusable in touch mode and hold focus, or the key listener below never
        // receives key events on a touch device.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Only the ACTION_DOWN of back is routed, so one press calls onBackPressed once; its
        // result is returned, where true consumes the key and false leaves it to the activity.
        requireView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()
            } else {
                false
            }
        }
    }

    /**
     * False by default, so back keeps its normal handling unless a subclass overrides this.
     */
    protected open fun onBackPressed(): Boolean = false

    fun String.toast(
        context: Context = requireContext(),
        duration: Int = Toast.LENGTH_SHORT
    ): Toast = Toast.makeText(context, this, duration).apply {
        // Centred on screen; the default context comes from requireContext, so calling before
        // attach throws.
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }

    /**
     * 显示弹框
     */
    @MainThread
    protected fun showMessageDialog(content: String = "加载中...") {
        WaitDialog.show(content)
    }

    /**
     * 消除弹框
     */
    @MainThread
    protected fun dismissMessageDialog() {
        try {
            // If the direct dismiss throws, the trace is printed and the same dismiss is retried
            // as a message posted to the main looper.
            WaitDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post(Runnable {
                WaitDialog.dismiss()
            })
        }
    }

    /**
     * True only when the calling thread's looper is the main one; a thread with no looper gets
     * null and yields false.
     */
    val isMainThread: Boolean
        get() = Looper.getMainLooper() == Looper.myLooper()


    /**
     * 隐藏虚拟键盘
     */
    protected fun hideKeyboard(focusView: View): Boolean {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 sets no special hide condition; the result of hideSoftInputFromWindow is
        // returned unchanged.
        return imm.hideSoftInputFromWindow(focusView.windowToken, 0)
    }


}
