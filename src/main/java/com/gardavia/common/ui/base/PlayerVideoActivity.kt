/*
 * Shows a single video with a title bar whose back button finishes the activity, plays the url
 * extra, releases every Jzvd video whenever the activity pauses, and offers back presses to the
 * player first.
 */
package com.gardavia.common.ui.base

import cn.jzvd.Jzvd
import com.gardavia.common.R
import com.gardavia.common.databinding.ActivityPlayerVideoBinding

/**
 * Route /common/PlayerVideoActivity: plays the video at extra url.
 */
class PlayerVideoActivity : BaseActivity() {
    private lateinit var mBinding: ActivityPlayerVideoBinding

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityPlayerVideoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("视频")
            .setLeftClickListener { finish() }
        // A missing url extra becomes an empty string, so setUp still runs.
        mBinding.mJzvdPlayer.setUp(intent.getStringExtra("url") ?: "", "")
    }

    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When Jzvd reports that it handled the press, the activity is not finished.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }
}
