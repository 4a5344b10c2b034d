/*
 * Loads the home banner list through the repository and publishes the outcome as a ProcessState in
 * a LiveData for observers. getBannerList starts the request, and the callback fills
 * mBannerListState on success or failure. onCleared hands cleanup back to the repository.
 */
package com.gardavia.common.viewmodel.common

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardavia.common.model.bean.Banner
import com.gardavia.common.model.repository.CallBack
import com.gardavia.common.model.repository.CommonRepository
import com.gardavia.common.viewmodel.ProcessState

/**
 * 数据中心
 */
class CommonViewModel(private val context : Context, private val commonRepository: CommonRepository) : ViewModel() {

    /**
     * Observers tell outcomes apart by state, because actionType here is always BANNER_LIST.
     */
    val mBannerListState : MutableLiveData<ProcessState<List<Banner>>> = MutableLiveData()

    /**
     * 轮播图列表
     * @param bannerType  轮播图类型
     */
    fun getBannerList(bannerType : Int) {
        // The banner type is sent to the repository under the key "type".
        val map = mutableMapOf<String, Any>("type" to bannerType)
        commonRepository.getBannerList(map, object : CallBack<List<Banner>>(){

            override fun onSuccess(result: List<Banner>?, msg: String) {
                super.onSuccess(result, msg)
                // Assigning value must happen on the main thread, so the repository has to deliver
                // this callback there.
                mBannerListState.value = ProcessState(
                    state = ProcessState.State.SUCCESS,
                    data = result,
                    msg = msg,
                    actionType = ProcessState.ActionType.BANNER_LIST
                )
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                // On failure data is null and msg carries the repository's message.
                mBannerListState.value = ProcessState(
                    state = ProcessState.State.FAILURE,
                    data = null,
                    msg = msg,
                    actionType = ProcessState.ActionType.BANNER_LIST
                )
            }
        })

    }

    /**
     * Hands cleanup to the repository's clearSubscription when the ViewModel is cleared.
     */
    override fun onCleared() = commonRepository.clearSubscription()
}
