/*
 * Shows and edits the stored profile: avatar, name, phone and sex are read through
 * Preference-delegated properties, and the edits are kept in newName, newSex and imageId. Tapping
 * the avatar opens another screen with request code 200. onActivityResult takes the returned "url"
 * as the new imageId. Save shows a dialog and sends the three edit values to
 * UserViewModel.updateUserInfo. The mUserState observer writes them back to the stored properties
 * and finishes the screen only when the state is SUCCESS. initListener observes mUserViewModel,
 * which initBaseData creates.
 */
package com.gardavia.app.mine.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.gardavia.app.mine.R
import com.gardavia.app.mine.databinding.ActivityMineBinding
import com.gardavia.common.tools.GlideEngine
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseActivity
import com.gardavia.common.viewmodel.ProcessState
import com.gardavia.common.viewmodel.user.UserViewModel

class MineActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMineBinding
    private lateinit var mUserViewModel: UserViewModel

    /**
     * Each property reads and writes the Preference entry under its key, falling back to the given
     * default. For mSex, "1" means man in initBaseData.
     */
    private var mAvatar by Preference("avatar", "")
    private var mName by Preference("name", "")
    private var mPhone by Preference("phone", "")
    private var mSex by Preference("sex", "1")

    /**
     * Last PictureSelector pick, handed back as selectionData so the gallery reopens with it
     * preselected.
     */
    private var result: List<LocalMedia>? = null
    private var path: String = ""
    /**
     * Starts as the stored avatar and is replaced by an avatar that comes back from request 200.
     * Save sends it, and on success it overwrites mAvatar.
     */
    private var imageId = ""
    /**
     * Follows the name field's text through afterTextChanged.
     */
    private var newName = ""
    /**
     * 1 for man and 0 for woman, as set by the sex buttons. It stays -1 only until initContentView
     * copies mSex.
     */
    private var newSex = -1

    override fun initContentView() {
        super.initContentView()
        mBinding = ActivityMineBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        statusBarSteepStyle()
        mBinding.lttTitle.setLeftBtnImg(R.mipmap.ic_title_back_gray)
            .setCenter("个人资料")
            .setLeftClickListener { finish() }
            .setRightText("保存")
            .setRightClickListener {
                // The dialog is dismissed in the mUserState observer, whether the request succeeds
                // or fails.
                showMessageDialog()
                updateUserInfo()
            }
        // Seeding the edits from the stored values lets Save resend unchanged fields as they are.
        // mSex must hold numeric text, or toInt throws NumberFormatException.
        newName = mName
        newSex = mSex.toInt()
        imageId = mAvatar
    }

    override fun initBaseData() {
        mUserViewModel = createViewModel(UserViewModel::class.java)

        //init avatar
        Glide.with(this)
            .load(mAvatar).centerCrop().placeholder(R.mipmap.ic_avatar)
            .error(R.mipmap.ic_avatar)
            .into(mBinding.avatarView)

        mBinding.name.setText(mName)
        mBinding.phone.setText(mPhone)

        //init sex
        if ("1" == mSex) {
            mBinding.womanIv.setImageResource(R.mipmap.ic_woman_unlight)
            mBinding.manIv.setImageResource(R.mipmap.ic_man_light)
        } else {
            mBinding.womanIv.setImageResource(R.mipmap.ic_woman_light)
            mBinding.manIv.setImageResource(R.mipmap.ic_man_unlight)
        }

    }

    override fun initListener() {

        // open avatar list
        mBinding.avatarView.setOnClickListener {
            // Request code 200 pairs with the onActivityResult branch that reads the "url" extra.
            ARouter.getInstance().build("/mine/SelectAvatarActivity")
                .navigation(this@MineActivity, 200)
        }


        mUserViewModel.mUserState.observe(this) {
            if (it == null) return@observe
            // Stored values change only on success, so a failed save keeps the old profile and
            // leaves the edits on screen.
            if (it.state == ProcessState.State.SUCCESS) {
                mName = newName
                mSex = newSex.toString()
                mAvatar = imageId
                finish()
            }
            // Runs for every non-null state, so the dialog closes and msg is toasted on both
            // failure and success.
            dismissMessageDialog()
            toast(it.msg)
        }

        mBinding.edtBt.setOnClickListener {
            mBinding.name.isFocusable = true
            mBinding.name.isFocusableInTouchMode = true
            // Puts the cursor after the current text; for example, "Ann" gives selection 3.
            mBinding.name.setSelection(newName.length)
            mBinding.name.requestFocus()
            mBinding.name.isCursorVisible = true
        }

        mBinding.name.setOnClickListener {
            mBinding.name.isCursorVisible = true
        }

        mBinding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Any change hides the cursor, resets the edit icon and copies the text into newName.
            override fun afterTextChanged(s: Editable?) {
                mBinding.name.isCursorVisible = false
                mBinding.edtBt.setImageResource(R.mipmap.ic_mine_unedt)
                newName = s.toString()
            }

        })


        // Only the icons and newSex change here; mSex is updated after a successful save.
        mBinding.womanBt.setOnClickListener {
            mBinding.womanIv.setImageResource(R.mipmap.ic_woman_light)
            mBinding.manIv.setImageResource(R.mipmap.ic_man_unlight)
            newSex = 0
        }

        mBinding.manBt.setOnClickListener {
            mBinding.womanIv.setImageResource(R.mipmap.ic_woman_unlight)
            mBinding.manIv.setImageResource(R.mipmap.ic_man_light)
            newSex = 1
        }

        mBinding.cancelBt.setOnClickListener {
            ARouter.getInstance().build("/mine/CancelActivity").navigation()
        }

    }

    private fun selectAvatar() {
        // A single image picked here comes back under PictureConfig.CHOOSE_REQUEST in
        // onActivityResult.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .selectionData(result)
            .forResult(PictureConfig.CHOOSE_REQUEST)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled pick leaves result and imageId as they were.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    result = PictureSelector.obtainMultipleResult(data) as List<LocalMedia>
                }
                200 -> {
                    if (data == null) return
                    // The new avatar is previewed at once, but it is stored in mAvatar only after
                    // the save succeeds.
                    imageId= data?.getStringExtra("url").toString()
                    Glide.with(this)
                        .load(imageId).centerCrop()
                        .into(mBinding.avatarView)
                }

            }
        }
    }


    private fun updateUserInfo() {
        // Sends the current edit state; the outcome arrives through mUserState.
        mUserViewModel.updateUserInfo(imageId, newName, newSex)
    }

}
