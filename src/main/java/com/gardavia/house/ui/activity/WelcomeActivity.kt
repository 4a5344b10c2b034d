/*
 * Runs a splash screen that waits up to five seconds while a location lookup checks that the
 * province list holds the named province and that its city list holds the named city, then opens
 * the main screen or quits with a message. The two observers set in initListener move the shared
 * mLocationInit field out of INITIALIZING, and the countdown reads that field to decide. On first
 * launch, as the isFirst preference records, an agreement dialog must be accepted before the
 * countdown starts.
 */
package com.gardavia.house.ui.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.log.Log
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.common.LocationViewModel
import com.gardavia.house.R
import com.gardavia.house.databinding.ActivityWelcomeBinding

/**
 * 欢迎界面
 */
class WelcomeActivity : BaseActivity() {

    private lateinit var mBinding: ActivityWelcomeBinding
    private lateinit var mLocationViewModel: LocationViewModel
    private var mCountDownTimer: CountDownTimer? = null
    private val mPermissions = arrayOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.CALL_PHONE"
    )

    /**
     * Only the city observer sets INIT_SUCCESS; either observer may set INIT_FAILURE, and a
     * province match leaves the value at INITIALIZING.
     */
    private enum class InitState {
        INITIALIZING,
        INIT_SUCCESS,
        INIT_FAILURE
    }

    private var mLocationInit = InitState.INITIALIZING
    /**
     * Stored flag read through the Preference delegate under key "isFirst", true when never
     * stored; it picks between the dialog and the timer in initListener.
     */
    private var isFirst by Preference("isFirst", true)

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
    }

    override fun onResume() {
        super.onResume()
        // Sizes the slogan image from screen width on every resume: for a 1080 px screen the width
        // is 1080 / 2.7 = 400 and the height is 400 * 632 / 407 = 621 after integer division.
        var ivSloganLayoutParams = mBinding.ivSlogan.layoutParams as FrameLayout.LayoutParams
        ivSloganLayoutParams.width = (Const.Phone.SCREEN_WIDTH / 2.7).toInt()
        ivSloganLayoutParams.height = ivSloganLayoutParams.width * 632 / 407
        mBinding.ivSlogan.layoutParams = ivSloganLayoutParams

        // The bottom image spans the full width with a 231:750 height ratio, e.g. 1080 * 231 / 750
        // = 332; the cast throws unless its parent uses LinearLayoutCompat params.
        var ivBottomLayoutParams =
            mBinding.ivBottom.layoutParams as androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
        ivBottomLayoutParams.width = Const.Phone.SCREEN_WIDTH
        ivBottomLayoutParams.height = ivBottomLayoutParams.width * 231 / 750
        mBinding.ivBottom.layoutParams = ivBottomLayoutParams
    }

    override fun initBaseData() {
        mLocationViewModel = createViewModel(LocationViewModel::class.java)
    }

    override fun initListener() {
        // A matching province requests that province's cities, and return@observe leaves this
        // lambda before the failure lines. A successful result with null data throws at the !!
        // assertion.
        mLocationViewModel.mProvinceListState.observe(this) {
            it?.let { liveData ->
                when (liveData.state) {
                    ProcessState.State.SUCCESS -> {
                        liveData.data!!.let { list ->
                            list.forEach { province ->
                                if (province.name == "四川省") {
                                    mLocationViewModel.getCityByProvince(province.id)
                                    return@observe
                                }
                            }
                            mLocationInit = InitState.INIT_FAILURE
                            this@WelcomeActivity.toast("获取省份信息异常")
                        }
                    }
                    else -> {
                        this@WelcomeActivity.toast(liveData.msg)
                        mLocationInit = InitState.INIT_FAILURE
                    }
                }
            }
        }
        // Second step of the chain: a city list containing the expected name completes the check;
        // a list without it, or a non-success state, marks failure.
        mLocationViewModel.mCityListState.observe(this) {
            it?.let { liveData ->
                when (liveData.state) {
                    ProcessState.State.SUCCESS -> {
                        liveData.data!!.let { list ->
                            list.forEach { city ->
                                if (city.name == "成都市") {
                                    mLocationInit = InitState.INIT_SUCCESS
                                    return@observe
                                }
                            }
                            mLocationInit = InitState.INIT_FAILURE
                            this@WelcomeActivity.toast("获取城市信息异常")
                        }
                    }
                    else -> {
                        this@WelcomeActivity.toast(liveData.msg)
                        mLocationInit = InitState.INIT_FAILURE
                    }
                }
            }
        }

        // Observers are already registered here, so the province result can trigger the city
        // request.
        mLocationViewModel.getProvinceAll()

        if (isFirst) {
            showDialog()
        }else{
            initTimer()
        }
    }

    /**
     * Shows a modal agreement dialog that setCancelable(false) keeps open until a button is
     * pressed. Both link texts open the shared agreement screen through ARouter with a title and
     * page address; cancel finishes the activity, and submit dismisses the dialog before starting
     * the countdown.
     */
    private fun showDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_dialog_agreement) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val tvUserAgreement: TextView = v.findViewById(R.id.tv_user_agreement)
                val tvPrivateAgreement: TextView = v.findViewById(R.id.tv_private_agreement)
                val cancel: TextView = v.findViewById(R.id.cancel)
                val submit: TextView = v.findViewById(R.id.submit)
                tvUserAgreement.setOnClickListener {
                    ARouter.getInstance().build("/common/AgreementActivity")
                        .withString("type", "用户服务协议")
                        .withString(
                            "url",
                            "https://admin.example/agreement/serviceAgreement.html"
                        )
                        .navigation()
                }
                tvPrivateAgreement.setOnClickListener {
                    ARouter.getInstance().build("/common/AgreementActivity")
                        .withString("type", "用户隐私政策")
                        .withString(
                            "url",
                            "https://admin.example/agreement/privacyPolicy.html"
                        )
                        .navigation()
                }
                cancel.setOnClickListener {
                    this@WelcomeActivity.finish()
                }
                submit.setOnClickListener {
                    dialog.dismiss()
                    initTimer()
                }
            }
        }).setMaskColor(getColor(R.color.dialog_mask)).setCancelable(false)

    }

    /**
     * Ticks arrive about once a second over 5000 ms, and only those with under 3000 ms left act,
     * so the earliest exit comes after about two seconds. Ticks ignore INITIALIZING, but onFinish
     * treats it like failure, so a check still running at the end exits with the error toast.
     */
    fun initTimer() {
        mCountDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(tag, "millisUntilFinished = $millisUntilFinished")
                if (millisUntilFinished < 3000) {
                    when (mLocationInit) {
                        InitState.INIT_SUCCESS -> {
                            ARouter.getInstance().build("/ui/main/MainActivity").navigation()
                            this@WelcomeActivity.finish()
                        }
                        InitState.INIT_FAILURE -> {
                            this@WelcomeActivity.toast("数据初始化异常，请稍后重试或联系客服！")
                            this@WelcomeActivity.finish()
                        }
                        else -> {

                        }
                    }
                }
            }

            override fun onFinish() {
                Log.d(tag, "onFinish")
                when (mLocationInit) {
                    InitState.INIT_SUCCESS -> {
                        ARouter.getInstance().build("/ui/main/MainActivity").navigation()
                        this@WelcomeActivity.finish()
                    }
                    else -> {
                        this@WelcomeActivity.toast("数据初始化异常，请稍后重试或联系客服！")
                        this@WelcomeActivity.finish()
                    }
                }
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Cancels the countdown and drops the reference, so no pending tick or onFinish navigates or
     * finishes after this runs.
     */
    override fun release() {
        super.release()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

}
