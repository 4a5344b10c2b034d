/*
 * Shows the user's profile page and sends its buttons to the mine screens. The avatar and name
 * come from Preference-delegated properties and are put into the view binding when the view is
 * created and again on every resume. Most buttons check the inherited token first: an empty token
 * starts the login flow, otherwise ARouter opens the matching route. The binding exists only
 * between onCreateView and onDestroyView, so view access is null-checked.
 */
package com.gardavia.house.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.ui.base.BaseLoginFragment
import com.gardavia.house.R
import com.gardavia.house.databinding.FragmentMyselfBinding

class MyselfFragment : BaseLoginFragment() {

    private var mBinding: FragmentMyselfBinding? = null

    /**
     * Delegated to Preference with the keys "avatar" and "name", each with an empty default.
     */
    private var mAvatar by Preference("avatar", "")
    private var mName by Preference("name", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached to the container here; the fragment host adds the returned root.
        mBinding = FragmentMyselfBinding.inflate(inflater, container, false)
        initClick()
        initView()
        return mBinding!!.root
    }

    /**
     * Refreshes the avatar and name on each resume, so values stored while another screen was open
     * appear on return.
     */
    override fun onResume() {
        super.onResume()
        initView()
    }

    fun initView(){
        // initView is public and may run when no view exists, so it does nothing without a
        // binding.
        if (mBinding != null) {
            // Shows ic_avatar while the image loads and also if the load fails.
            Glide.with(this)
                .load(mAvatar)
                .centerCrop()
                .placeholder(R.mipmap.ic_avatar)
                .error(R.mipmap.ic_avatar)
                .into(mBinding!!.avatarView)

            mBinding!!.userName.text = mName
        }
    }

    private fun initClick() {
        mBinding?.userInfoBt?.setOnClickListener {
            // mToken comes from BaseLoginFragment; an empty token sends the user to login with the
            // same prompt texts as the other guarded buttons.
            if (mToken.isEmpty()) {
                login("快速注册/登录", "授权一键注册/登录", null)
            } else {
                ARouter.getInstance().build("/mine/MineActivity").navigation()
            }
        }

        mBinding?.dynamicBt?.setOnClickListener {
            if (mToken.isEmpty()) {
                login("快速注册/登录", "授权一键注册/登录", null)
            } else {
                ARouter.getInstance().build("/mine/HouseDynamicActivity")
                    .withString("from", "1")//1 我的跳转
                    .navigation()
            }
        }

        mBinding?.collectionBt?.setOnClickListener {
            if (mToken.isEmpty()) {
                login("快速注册/登录", "授权一键注册/登录", null)
            } else {
                ARouter.getInstance().build("/mine/CollectedEstateActivity").navigation()
            }
        }

        mBinding?.recordBt?.setOnClickListener {
            if (mToken.isEmpty()) {
                login("快速注册/登录", "授权一键注册/登录", null)
            } else {
                ARouter.getInstance().build("/mine/BrowseRecordsActivity").navigation()
            }
        }

        mBinding?.carBt?.setOnClickListener {
            if (mToken.isEmpty()) {
                login("快速注册/登录", "授权一键注册/登录", null)
            } else {
                ARouter.getInstance().build("/mine/OderCarActivity").navigation()
            }
        }

        mBinding?.qaBt?.setOnClickListener {
            if (mToken.isEmpty()) {
                login("快速注册/登录", "授权一键注册/登录", null)
            } else {
                ARouter.getInstance().build("/mine/MyQAActivity").navigation()
            }
        }

        // Settings opens without a token check, unlike the other buttons.
        mBinding?.backBt?.setOnClickListener {
            ARouter.getInstance().build("/mine/SetActivity").navigation()
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to destroyed views.
        mBinding = null
        super.onDestroyView()
    }
}
