/*
 * Shows a four-column grid of avatar images and hands the chosen one back to the calling screen.
 * initBaseData creates the UserViewModel and asks it for the avatar list, and initListener
 * observes mAvatarState for the answer. Because initListener reads the lateinit mUserViewModel,
 * initBaseData must run first. On a SUCCESS state a new AvatarAdapter is built and attached.
 * Tapping an item finishes the activity with RESULT_OK and the item's imageId in the "url" extra.
 */
package com.gardavia.app.mine.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.gardavia.app.mine.databinding.ActivitySelectAvatarBinding
import com.gardavia.app.mine.ui.adapter.AvatarAdapter
import com.gardavia.common.model.bean.User
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.user.UserViewModel
import com.gardavia.app.mine.R

class SelectAvatarActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySelectAvatarBinding

    private lateinit var mUserViewModel: UserViewModel

    /**
     * Null until the first SUCCESS state, and stays null if that state carries null data.
     */
    private var mAdapter: AvatarAdapter? = null

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivitySelectAvatarBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("修改头像")
            .setLeftClickListener { finish() }
    }

    override fun initBaseData() {
        mUserViewModel = createViewModel(UserViewModel::class.java)
        mUserViewModel.getAvatarList()
    }

    override fun initListener() {
        // Only SUCCESS states do anything, and each one replaces the adapter and layout manager.
        // Any other state leaves the current grid as it is.
        mUserViewModel.mAvatarState.observe(this@SelectAvatarActivity) { state ->
            if (state == null) {
                return@observe
            }
            if (state.state == ProcessState.State.SUCCESS) {
                // With null data the adapter becomes null, and assigning it below empties the
                // grid.
                mAdapter = state.data?.let { AvatarAdapter(it.toMutableList()) }
                // Picking an avatar returns its image url to the caller
                mAdapter?.setOnItemClickListener { adapter, _, position ->
                    val user = adapter.data[position] as User
                    val intent = Intent()
                    // The caller gets the avatar's imageId under the key "url", so it must read
                    // that key.
                    intent.putExtra("url", user.imageId)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                // Four avatars per row; for example, 10 avatars take three rows of 4, 4 and 2.
                mBinding.avatarList.layoutManager = GridLayoutManager(this@SelectAvatarActivity, 4)
                mBinding.avatarList.adapter = mAdapter
            }
        }
    }

}
