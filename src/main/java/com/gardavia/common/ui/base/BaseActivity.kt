/*
 * Gives activities a shared setup and a set of helpers. onCreate injects route extras, records
 * screen metrics in the app-wide Const.Phone, then calls the three init hooks in a fixed order;
 * onDestroy calls release before the platform teardown. Subclasses override the hooks and use the
 * helpers for status bar style, toasts, the wait dialog, the keyboard and view models.
 */
package com.gardavia.common.ui.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.WaitDialog
import com.gardavia.common.R
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.viewmodel.ViewModelFactory
import com.scwang.smartrefresh.layout.header.BezierRadarHeader

/**
 * Base for activities, the counterpart of BaseFragment: route extras injected, the screen size
 * recorded in Const.Phone, then initContentView, initBaseData and initListener in that order;
 * release runs when the activity is destroyed.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * NONE takes no lock, so this is meant to be read from one thread; the value is the simple
     * name of the runtime subclass.
     */
    protected val tag: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        javaClass.simpleName
    }

    /**
     * Built on first use, with popup_color as its background and primary color and white as its
     * accent.
     */
    protected val mBezierRadarHeader by lazy {
        BezierRadarHeader(this).apply {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The @Autowired fields must hold the route's extras before the steps below read them.
        ARouter.getInstance().inject(this)
        // Written each time an activity is created, so Const.Phone holds the values of the most
        // recently created activity.
        resources.displayMetrics.let {
            Const.Phone.SCREEN_WIDTH = it.widthPixels
            Const.Phone.SCREEN_HEIGHT = it.heightPixels
            Const.Phone.DENSITY_DPI = it.densityDpi
        }
        // If the framework has no such dimen, the id is 0 and the previous height stays.
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarId > 0) Const.Phone.STATUS_BAR_HEIGHT = resources.getDimensionPixelSize(statusBarId)
        // The hooks run after this setup, so initContentView can read the injected extras and
        // metrics, and initBaseData can use the views it created.
        initContentView()
        initBaseData()
        initListener()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    open fun initContentView() {}

    open fun initBaseData() {}

    open fun initListener() {}

    open fun release() {}

    /**
     * Lays the content under a transparent status bar; dark status bar text on light screens.
     */
    fun statusBarSteepStyle(isDarkFont: Boolean = true) {
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE draws content under the status bar;
        // LIGHT_STATUS_BAR makes its icons dark.
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (isDarkFont) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }

    /**
     * 创建viewModel
     */
    fun <T : ViewModel> createViewModel(viewModelClazz: Class<T>) = ViewModelProviders.of(
        this, ViewModelFactory(this)
    ).get(viewModelClazz)

    /**
     * The toast is centered, shown at once, and returned so the caller can cancel it.
     */
    fun toast(text: String, duration: Int = Toast.LENGTH_SHORT): Toast =
        Toast.makeText(this, text, duration).apply {
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }

    /**
     * 显示弹框
     */
    @MainThread
    fun showMessageDialog(content: String = "加载中...") {
        WaitDialog.show(content)
    }

    /**
     * 消除弹框
     */
    @MainThread
    fun dismissMessageDialog() {
        // If dismiss throws, the stack trace is printed and the dismiss is tried again through the
        // main looper's queue.
        try {
            WaitDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            Handler(Looper.getMainLooper()).post { WaitDialog.dismiss() }
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    protected fun hideKeyboard(focusView: View): Boolean {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.hideSoftInputFromWindow(focusView.windowToken, 0)
    }

    /**
     * 触摸点不在获得焦点的输入框内时需隐藏键盘
     */
    protected fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Only an EditText can ask for the keyboard to be hidden. Edges count as outside: for a
        // field at left 100 with width 200, x 150 gives false and x 300 gives true.
        if (v is EditText) {
            val location = IntArray(2)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            return !(event.x > left && event.x < left + v.width && event.y > top && event.y < top + v.height)
        }
        return false
    }

    /**
     * 显示错误提示
     */
    fun showErrorTip(msg: String) {
        toast(msg)
    }
}
