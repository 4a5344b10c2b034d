/*
 * Turns user-account actions into request maps, passes them to UserRepository with a callback, and
 * publishes each outcome as a ProcessState on one of four LiveData fields. Login, getUserInfo,
 * updateUserInfo, getCode, cancelUser and oderCar all write mUserState, and only getCode and
 * cancelUser set an actionType, so observers can tell those two apart from the rest. updateAvatar,
 * isOpenCity and getLoginCode share mStringState. getUserInfo also stores the fetched user in
 * BaseApplication.mUser and the phone preference. onCleared hands cleanup to the repository.
 */
package com.gardavia.common.viewmodel.user

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardavia.common.BaseApplication
import com.gardavia.common.model.bean.User
import com.gardavia.common.model.bean.local.PageConsultantDataList
import com.gardavia.common.model.repository.CallBack
import com.gardavia.common.model.repository.UserRepository
import com.gardavia.common.tools.Const
import com.gardavia.common.tools.preference.Preference
import com.gardavia.common.viewmodel.ProcessState
import okhttp3.MultipartBody

class UserViewModel(
    private val context: Context,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Shared by six operations, so an observer sees only the latest value written; a result from
     * one call replaces any earlier result from another before it is read.
     */
    val mUserState = MutableLiveData<ProcessState<User>>()

    /**
     * Written by updateAvatar, isOpenCity and getLoginCode with no actionType, so the state alone
     * does not show which call produced a value.
     */
    val mStringState = MutableLiveData<ProcessState<String>>()

    val mPageConsultantListState = MutableLiveData<ProcessState<PageConsultantDataList>>()

    val mAvatarState = MutableLiveData<ProcessState<List<User>>>()

    /**
     * Delegated to Preference under the key "phone", so an assignment persists the value and a
     * read returns the stored one, or the default if nothing has been stored.
     */
    private var mPhone: String by Preference("phone", "")



    /**
     * The type decides the keys: "2" adds phone and code, "3" adds accessToken, and any other type
     * sends only type. A null argument is sent as an empty string rather than left out, e.g.
     * login(phone = p, type = "2") sends code as "".
     */
    fun login(phone: String? = null, accessToken: String? = null, code: String? = null, type: String) {
        val map = mutableMapOf(
            "type" to type
        )
        if(type=="2"){
            map["phone"] = phone ?: ""
            map["code"] = code ?: ""
        }else if(type=="3"){
            map["accessToken"] = accessToken ?: ""
        }
        // Each override calls super first, so the base CallBack handling runs before the state is
        // published.
        userRepository.login(map, object : CallBack<User>() {
            override fun onSuccess(result: User?, msg: String) {
                super.onSuccess(result, msg)
                // A null result is still published as SUCCESS, with null data.
                mUserState.value = ProcessState(ProcessState.State.SUCCESS, data = result, msg = msg)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mUserState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    //获取用户信息
    fun getUserInfo() {
        userRepository.getUserInfo( object : CallBack<User>() {
            override fun onSuccess(result: User?, msg: String) {
                super.onSuccess(result, msg)
                // The app-wide user is set before mUserState changes, so an observer that reacts
                // to this SUCCESS already finds BaseApplication.mUser updated.
                BaseApplication.mUser = result
                // An empty string is stored when result or its mobile is null.
                mPhone = result?.mobile ?: ""
                mUserState.value = ProcessState(ProcessState.State.SUCCESS, data = result, msg = msg)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                // On failure, BaseApplication.mUser and the stored phone keep their previous
                // values.
                mUserState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    //获取头像列表
    fun getAvatarList() {
        // A null list on success is passed through as null data.
        userRepository.getAvatarList( object : CallBack<List<User>>() {
            override fun onSuccess(result: List<User>?, msg: String) {
                super.onSuccess(result, msg)
                mAvatarState.value = ProcessState(ProcessState.State.SUCCESS, data = result, msg = msg)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mAvatarState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    //上传用户自定义头像
    fun updateAvatar(body: MultipartBody.Part) {
        userRepository.updateAvatar(body, object : CallBack<String>() {
            override fun onSuccess(result: String?, msg: String) {
                super.onSuccess(result, msg)
                mStringState.value = ProcessState(ProcessState.State.SUCCESS, data = result, msg = msg)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mStringState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    /**
     * The single-entry map still infers its value type from cityCode, giving MutableMap<String,
     * String>.
     */
    fun isOpenCity(cityCode:String) {
        val map = mutableMapOf(
            "cityCode" to cityCode,
        )
        userRepository.isOpenCity(map,  object : CallBack<String>() {
            override fun onSuccess(result: String?, msg: String) {
                super.onSuccess(result, msg)
                mStringState.value = ProcessState(ProcessState.State.SUCCESS, data = result, msg = msg)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mStringState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    fun updateUserInfo(imageId: String, name: String, sex: Int) {
        // The values mix String and Int, so the map is inferred as MutableMap<String, Any>, and
        // sex is sent as a number.
        val map = mutableMapOf(
            "imageId" to imageId,
            "name" to name,
            "sex" to sex
        )
        userRepository.updateUserInfo(map,  object : CallBack<User>() {
            override fun onSuccess(result: User?, msg: String) {
                super.onSuccess(result, msg)
                mUserState.value = ProcessState(ProcessState.State.SUCCESS, data = result, msg = msg)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mUserState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    //获取验证码
    fun getCode(phone: String) {
        // The country code is fixed at "86" whatever phone number is given.
        val map = mutableMapOf(
            "phone" to phone,
            "countryCode" to "86"
        )
        userRepository.getCode(map, object : CallBack<User>() {
            override fun onSuccess(result: User?, msg: String) {
                super.onSuccess(result, msg)
                // Tagging with CODE lets observers of the shared mUserState tell this result apart
                // from login or profile results.
                mUserState.value = ProcessState(
                    ProcessState.State.SUCCESS,
                    actionType = ProcessState.ActionType.CODE,
                    data = result,
                    msg = msg)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mUserState.value = ProcessState(
                    ProcessState.State.FAILURE,
                    actionType = ProcessState.ActionType.CODE,
                    msg = msg)
            }
        })
    }

    //登录时获取验证码
    fun getLoginCode(phone: String) {
        val map = mutableMapOf(
            "phone" to phone,
            "countryCode" to "86"
        )
        // This repository call takes lambdas instead of a CallBack, so no super handling runs
        // here.
        userRepository.getLoginCode(
            map,
            onSuccess = {
                mStringState.value = ProcessState(ProcessState.State.SUCCESS)
            },
            onFailure = {
                mStringState.value = ProcessState(ProcessState.State.FAILURE, msg = it ?: "")
            }
        )
    }

    //注销用户信息
    fun cancelUser(reason: String, code:String) {
        val map = mutableMapOf(
            "reason" to reason,
            "code" to code
        )
        userRepository.cancelUser(map, object : CallBack<User>() {
            override fun onSuccess(result: User?, msg: String) {
                super.onSuccess(result, msg)
                // Tagged CANCEL_USER so observers of mUserState can react to account cancellation
                // apart from the other user results.
                mUserState.value = ProcessState(
                    ProcessState.State.SUCCESS,
                    actionType = ProcessState.ActionType.CANCEL_USER,
                    data = result,
                    msg = msg)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mUserState.value = ProcessState(
                    ProcessState.State.FAILURE,
                    actionType = ProcessState.ActionType.CANCEL_USER,
                    msg = msg)
            }
        })
    }

    fun oderCar(amentCall: String,
                phone: String, amentHouseName: String,
                amentTime: String) {
        // type is always sent as the Int 1, and the other fields are sent as given.
        val map = mutableMapOf(
            "type" to 1,
            "amentCall" to amentCall,
            "phone" to phone,
            "amentHouseName" to amentHouseName,
            "amentTime" to amentTime
        )
        userRepository.oderCar(map, object : CallBack<User>() {
            override fun onSuccess(result: User?, msg: String) {
                super.onSuccess(result, msg)
                mUserState.value = ProcessState(ProcessState.State.SUCCESS, data = result, msg = msg)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mUserState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }


    /**
     * With no paging arguments this requests page 1 of Const.Page.PAGE_SIZE entries.
     */
    fun getAgentByEstateId(
        estateId: String,
        pageNum: Int = 1,
        pageSize: Int = Const.Page.PAGE_SIZE,
    ) {
        val map = mutableMapOf(
            "estateId" to estateId,
            "pageNum" to pageNum,
            "pageSize" to pageSize,
        )
        userRepository.getAgentByEstateId(
            map,
            onSuccess = {
                mPageConsultantListState.value = ProcessState(ProcessState.State.SUCCESS,data = it)
            },
            onFailure = {
                mPageConsultantListState.value = ProcessState(ProcessState.State.FAILURE,msg = it ?: "")
            }
        )
    }

    /**
     * Runs when the owner discards this ViewModel and passes the cleanup on to
     * userRepository.clearSubscription.
     */
    override fun onCleared() = userRepository.clearSubscription()
}
