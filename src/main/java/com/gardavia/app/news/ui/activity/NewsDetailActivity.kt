package com.gardavia.app.news.ui.activity

import com.gardavia.app.news.R
import com.gardavia.app.news.databinding.ActivityNewsDetailBinding
import com.gardavia.common.model.bean.basedata.News
import com.gardavia.common.tools.date.DateFormatConfig
import com.gardavia.common.ui.base.BaseActivity
import java.util.Date

class NewsDetailActivity : BaseActivity() {
    private lateinit var mBinding: ActivityNewsDetailBinding

    // 新闻资讯，由 ARouter 从 Intent 的 "news" 参数注入
    @JvmField
    var news: News? = null

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityNewsDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        statusBarSteepStyle()

        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray).setCenter("房产资讯").setLeftClickListener { finish() }

        // The block runs only when injection set news; without it the page shows just the title
        // bar.
        news?.run {
            mBinding.actvNewTitle.text = title
            // addTime is read as epoch milliseconds for Date and shown in the shared Chinese
            // year-month-day format.
            mBinding.actvDate.text = DateFormatConfig.SDF_YMD_CHINESE.format(Date(addTime!!))
            mBinding.actvReadCount.text = views.toString()

            // The content is an HTML string rendered in place, not a URL to fetch; given as is, so
            // '#', '%' and Chinese text are not read as URL escapes.
            mBinding.wvNewsDetail.loadDataWithBaseURL(null, content!!, "text/html", "utf-8", null)
        }

    }


}
