/*
 * Shows the details of one house dynamic fetched by id. initListener registers an observer on the
 * view model's detail state and then requests the details. Each success result fills the header
 * text, the media banner and a rotating consultant card. The card is driven by a Timer that moves
 * to the next consultant every 3000 ms on the main thread, cycling through mConsultantList by
 * mConsultantPage. release cancels that timer.
 */
package com.gardavia.app.mine.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityHouseDynamicDetailsBinding
import com.gardavia.common.model.bean.Consultant
import com.gardavia.common.model.bean.Dynamic
import com.gardavia.common.model.bean.Media
import com.gardavia.common.model.bean.local.DynamicData
import com.gardavia.common.ui.base.BaseLoginActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import de.hdodenhof.circleimageview.CircleImageView
import androidx.appcompat.widget.AppCompatTextView
import java.util.Timer
import java.util.TimerTask

/**
 * Reached through ARouter by this path; the generated Autowired class fills id from the "id"
 * extra before the detail request is made.
 */
@Route(path = "/mine/HouseDynamicDetailsActivity")
class HouseDynamicDetailsActivity : BaseLoginActivity() {

    @JvmField
    var id :String? = null
    private lateinit var mBinding: ActivityHouseDynamicDetailsBinding
    private lateinit var mHouseViewModel: HouseViewModel
    private var mTimer:Timer? =null
    private val mDelayedTime:Long = 3000
    /**
     * Starts at -1 so the first nextPage call increments it to index 0.
     */
    private var mConsultantPage = -1//专属顾问 切页下标
    private var mDynamicData: DynamicData? = null //房源动态 数据
    /**
     * Kept so the timer task can read the latest list; it is replaced only when a success result
     * carries a non-empty list.
     */
    private var mConsultantList:List<Consultant>? = null //专属顾问 用户 信息
    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityHouseDynamicDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()

        mBinding.lttTitle.setCenter("动态详情").setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setLeftClickListener {
                finish()
            }
        //专属顾问Viewer 初始化
        mBinding.vsConsultant.setFactory {
            // Supplies the consultant item layout that nextPage fills with data before each
            // switch.
            LayoutInflater.from(this).inflate(R.layout.layout_item_consultant, null)
        }
    }

    override fun initBaseData() {
        //初始化 房源动态 ViewModer
        mHouseViewModel = createViewModel(HouseViewModel::class.java)
    }

    /**
     * The observer is registered before getHouseDynamicDetails is called, so the result of that
     * request reaches it.
     */
    override fun initListener() {
        super.initListener()
        mBinding.acbFreeCar.setOnClickListener {
            // With no token, the same navigation is passed as login's trailing lambda; with a
            // token, it runs at once.
            if (mToken.isEmpty()) login("登录买房管家，免费专车看房", "一键登录") {
                ARouter.getInstance().build("/mine/OderCarActivity").navigation()
            }
            else ARouter.getInstance().build("/mine/OderCarActivity").navigation()
        }
        //房源动态 状态处理
        mHouseViewModel.mDynamicDataState.observe(this) {
            if (it == null) return@observe
            when(it.state) {
                ProcessState.State.SUCCESS -> {
                    mDynamicData = it.data
                    // Each section is filled only when its part of the data is present, so missing
                    // parts leave the current views as they are.
                    if (it.data?.qcHouseDynamic != null) {
                        showTop(it.data?.qcHouseDynamic!!)
                    }
                    if (it.data?.agentHouseList?.isNotEmpty() == true) {
                        mConsultantList = it.data?.agentHouseList
                        showConsultant()
                    }
                    if (it.data?.houseRoomMediaList?.isNotEmpty() == true)showBanner(it.data?.houseRoomMediaList!!)
                }
                else -> {}
            }
        }

        //专属顾问 点击事件
        mBinding.vsConsultant.setOnClickListener{
            // Falls back to a fixed tel: URI when no data or no phone number has arrived yet.
            val phoneNum = mDynamicData?.phoneNum ?: "tel:4000000000"
            phoneCall(phoneNum)
        }


        //获取租房动态详情
        id?.let { mHouseViewModel.getHouseDynamicDetails(it) }
    }

    private fun showTop(mDynamic: Dynamic) {
        mBinding.title.setText(mDynamic.dycTitle)
        mBinding.Date.setText(mDynamic.dycTime)
        mBinding.Content.setText(mDynamic.content)
    }

    //显示专属顾问
    private fun showConsultant() {
        if (mConsultantList.isNullOrEmpty()) return
        // Cancels any earlier timer so repeated success results never leave two timers switching
        // the same view.
        mTimer?.cancel()
        mTimer = Timer("专属顾问计时器").apply {
            // Initial delay 0 shows the first consultant at once, then every mDelayedTime ms.
            scheduleAtFixedRate(object :TimerTask() {
                override fun run() {
                    //切换到Ui线程
                    if(Looper.getMainLooper() == Looper.myLooper()){
                        nextPage()
                    }else{
                        Handler(Looper.getMainLooper()).post{
                            nextPage()
                        }
                    }
                }
            },0,mDelayedTime)
        }
    }

    private fun nextPage() {
        if (mConsultantList.isNullOrEmpty()) return
        var consultant: Consultant
        // Wraps past the end. For example, with 3 consultants the indexes go 0, 1, 2, then 3
        // resets to 0.
        ++mConsultantPage
        if (mConsultantPage > mConsultantList!!.size - 1) {
            mConsultantPage = 0
            consultant = mConsultantList!![mConsultantPage]
        } else{
            consultant = mConsultantList!![mConsultantPage]
        }
        mBinding.vsConsultant.setInAnimation(this, R.anim.slide_in_right)
        mBinding.vsConsultant.setOutAnimation(this, R.anim.slide_out_left)
        // Fills the hidden next view rather than the visible one, so showNext slides the new
        // content in.
        val civFace = mBinding.vsConsultant.nextView.findViewById<CircleImageView>(R.id.civFace)
        val actvName = mBinding.vsConsultant.nextView.findViewById<AppCompatTextView>(R.id.actvName)
        val actvServerInfo =
            mBinding.vsConsultant.nextView.findViewById<AppCompatTextView>(R.id.actvServerInfo)
        val options = RequestOptions()
            .placeholder(R.mipmap.ic_logo)
        Glide.with(this).load(consultant.agentAvatar).apply(options).into(civFace)
        actvName.text = consultant.agentName
        // The tab characters separate the served count from the viewing count on one line.
        actvServerInfo.text =
            "服务：" + consultant.serviceClient + "人\t\t带看" + consultant.freeTakelook + "人"
        mBinding.vsConsultant.showNext()
    }

    //显示房源详情banner
    private fun showBanner(mBanner: List<Media>) {
        mBinding.banner
            .setAdapter(object : BannerImageAdapter<Media>(mBanner) {
                // Each slide loads the media URL center-cropped, with the logo as placeholder and
                // on load error.
                override fun onBindView(holder: BannerImageHolder, data: Media, position: Int, size: Int) {
                    Glide.with(holder.itemView)
                        .load(data.url)
                        .centerCrop()
                        .placeholder(R.mipmap.ic_logo)
                        .error(R.mipmap.ic_logo)
                        .into(holder.imageView)
                }
            }).setIndicator(CircleIndicator(this))
    }
    /**
     * Stops the timer so no further page switches are posted after the activity is released.
     */
    override fun release() {
        super.release()
        mTimer?.cancel()
    }


}
