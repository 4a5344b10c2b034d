/*
 * Loads paged news for a city and reports view-count increments, wrapping each outcome in
 * ProcessState on LiveData. Both calls go through NewsRepository, and both success and failure
 * post to the matching LiveData.
 */
package com.gardavia.common.viewmodel.common

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gardavia.common.model.bean.local.PageNewsDataList
import com.gardavia.common.model.repository.CallBack
import com.gardavia.common.model.repository.NewsRepository
import com.gardavia.common.tools.Const
import com.gardavia.common.viewmodel.ProcessState

class NewsViewModel(private val context: Context, private val newsRepository: NewsRepository) : ViewModel() {

    /**
     * 新闻列表返回状态
     */
    val mPageNewsListState = MutableLiveData<ProcessState<PageNewsDataList>>()

    /**
     * 通用返回状态
     */
    val mIntState = MutableLiveData<ProcessState<Int>>()

    /**
     * 获取新闻（Page）
     * @param pageNum 页码
     * @param cityCode 城市id
     */
    fun getNewList(pageNum: Int, cityCode: String) {
        // The page size always comes from Const.Page.PAGE_SIZE; only the page number and city code
        // change between calls.
        val map = mutableMapOf<String, Any>("pageNum" to pageNum, "pageSize" to Const.Page.PAGE_SIZE, "cityCode" to cityCode)
        newsRepository.getNewList(map, object : CallBack<PageNewsDataList>() {
            override fun onSuccess(result: PageNewsDataList?, msg: String) {
                super.onSuccess(result, msg)
                mPageNewsListState.value = ProcessState(ProcessState.State.SUCCESS, data = result)
            }

            override fun onFailure(msg: String) {
                super.onFailure(msg)
                mPageNewsListState.value = ProcessState(ProcessState.State.FAILURE, msg = msg)
            }
        })
    }

    /**
     * 增加新闻观看量
     * @param id 新闻ID
     */
    fun addNewViews(id: Int) {
        // On success the posted data is the id passed in, so observers can tell which news item
        // was counted. A null failure message is posted as an empty string.
        newsRepository.addNewViews(mutableMapOf("id" to id), {
            mIntState.value = ProcessState(ProcessState.State.SUCCESS, data = id)
        }, {
            mIntState.value = ProcessState(ProcessState.State.FAILURE, msg = it ?: "")
        })
    }

    /**
     * Clearing the ViewModel calls the repository's clearSubscription.
     */
    override fun onCleared() = newsRepository.clearSubscription()
}
