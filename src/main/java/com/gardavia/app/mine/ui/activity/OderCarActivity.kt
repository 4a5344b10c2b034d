/*
 * Books a car-accompanied house viewing. The screen prefills the house name, the stored phone
 * number and a title chosen from the stored sex, then lets the user switch the title and pick a
 * date, and sends all of these through UserViewModel.oderCar. The ViewModel's mUserState decides
 * what happens next: success opens a confirmation popup that counts down and closes itself, and
 * failure shows the message as a toast.
 */
package com.gardavia.app.mine.ui.activity

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityOderCarBinding
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.user.UserViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class OderCarActivity : BaseActivity() {

    private lateinit var mBinding:ActivityOderCarBinding
    private lateinit var mUserViewModel:UserViewModel

    /**
     * Both delegates read and write stored preferences under the keys phone and sex, and default
     * to empty strings.
     */
    private var mPhone by Preference("phone", "")
    private var mSex by Preference("sex", "")

    /**
     * Title sent with the booking; initBaseData and both title click handlers keep it matched to
     * the highlighted view.
     */
    private var amentCall = "先生"
    /**
     * Chosen viewing date as year-month-day; empty means no valid date, which blocks submission.
     */
    private var selectTime = ""

    /**
     * A public plain field, so the generated injector can assign it before initBaseData reads it.
     */
    @JvmField
    var houseName:String? = null

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityOderCarBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray).setCenter("专车看房").setLeftClickListener {
            finish()
        }
    }

    override fun initBaseData() {
        mUserViewModel = createViewModel(UserViewModel::class.java)
        houseName?.let {
            mBinding.edt.setText(it)
            mBinding.edt.isCursorVisible = false
        }
        mUserViewModel.mUserState.observe(this, Observer {
            // Null states are ignored, and any state other than SUCCESS shows its message.
            it?:return@Observer
            if(it.state == ProcessState.State.SUCCESS){
                showDialog()
            }else{
                toast(it.msg)
            }
        })
        // "1" is the stored value for a male user
        if("1" == mSex){
            amentCall = "先生"
            mBinding.text1.setTextColor(this.resources.getColor(R.color.white))
            mBinding.text1.setBackgroundResource(R.drawable.shape_text_sex_bg_select)
            mBinding.text2.setTextColor(this.resources.getColor(R.color.color_main_unselect))
            mBinding.text2.setBackgroundResource(R.drawable.shape_text_sex_bg_unselect)
        }else{
            amentCall = "女士"
            mBinding.text1.setTextColor(this.resources.getColor(R.color.color_main_unselect))
            mBinding.text1.setBackgroundResource(R.drawable.shape_text_sex_bg_unselect)
            mBinding.text2.setTextColor(this.resources.getColor(R.color.white))
            mBinding.text2.setBackgroundResource(R.drawable.shape_text_sex_bg_select)
        }
        mBinding.phone.setText(mPhone)
    }

    override fun initListener() {
        mBinding.text1.setOnClickListener {
            amentCall = "先生"
            mBinding.text1.setTextColor(this.resources.getColor(R.color.white))
            mBinding.text1.setBackgroundResource(R.drawable.shape_text_sex_bg_select)
            mBinding.text2.setTextColor(this.resources.getColor(R.color.color_main_unselect))
            mBinding.text2.setBackgroundResource(R.drawable.shape_text_sex_bg_unselect)
        }

        mBinding.text2.setOnClickListener {
            amentCall = "女士"
            mBinding.text1.setTextColor(this.resources.getColor(R.color.color_main_unselect))
            mBinding.text1.setBackgroundResource(R.drawable.shape_text_sex_bg_unselect)
            mBinding.text2.setTextColor(this.resources.getColor(R.color.white))
            mBinding.text2.setBackgroundResource(R.drawable.shape_text_sex_bg_select)
        }

        // The calendar month is zero-based, hence the +1. Parts are not zero-padded, but the
        // lenient yyyy-MM-dd parser in timeCompare still reads them.
        mBinding.calendarView.setOnDateChangeListener { view, year, month, dayOfMonth ->
            selectTime = "$year-${month+1}-$dayOfMonth"
            // A positive result means the picked day is before today, so the choice is cleared and
            // booking is refused.
            if(timeCompare(getCurrentTime(), selectTime)>0){
                toast("看房时间只能选择今天及以后")
                selectTime = ""
            }
        }

        // Defaults to today, which passes the date check, so booking works without touching the
        // calendar.
        selectTime = getCurrentTime()

        mBinding.sureBt.setOnClickListener {
            if(selectTime.isEmpty()){
                toast("请选择今天及以后的看房时间")
                return@setOnClickListener
            }
            mUserViewModel.oderCar(amentCall, mPhone, mBinding.edt.text.toString(), selectTime)
        }
    }

    private fun showDialog(){
        val view  = XPopup.Builder(this).asConfirm("预约成功","本站工作人员将尽快与您联系请保持手机畅通", null,
                null,
                null, null, false,R.layout.xpopup_custom_car).show()

        // Emits 0 through 5 one second apart, so the button counts from 5 down to 0 and the popup
        // is dismissed on completion, about five seconds after it shows.
        Observable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val vw = view.findViewById<AppCompatButton>(R.id.sureBt)
                vw.text = "我知道了(${5-it})"
            }
            .doOnComplete {
                view.dismiss()
            }
            .subscribe()
        val vw = view.findViewById<AppCompatButton>(R.id.sureBt)
        // A tap on the button closes the popup early.
        vw.setOnClickListener {
            view.dismiss()
        }
    }


    private fun getCurrentTime(): String {
        val date = Date() //这是获取当前时间实例
        // Formats with the default locale and time zone, in the same pattern timeCompare parses.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }


    private fun timeCompare(t1: String, t2: String): Int {
        val df = SimpleDateFormat("yyyy-MM-dd")
        // Both calendars start at the current instant. A successful parse resets a calendar to
        // midnight, so two equal days compare as 0, while a failed parse leaves the current
        // instant in place.
        val c1: Calendar = Calendar.getInstance()
        val c2: Calendar = Calendar.getInstance()
        try {
            c1.setTime(df.parse(t1))
            c2.setTime(df.parse(t2))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return c1.compareTo(c2)
    }

}
