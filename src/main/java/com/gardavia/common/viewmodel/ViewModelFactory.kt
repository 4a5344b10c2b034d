/*
 * Builds the app's view models for a ViewModelProvider, giving each one the Context passed to this
 * factory and a newly created repository of the matching kind. The provider calls create with the
 * requested class, and the first matching branch decides which view model is built. Any class
 * outside the six listed ends in an exception.
 */
package com.gardavia.common.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardavia.common.model.repository.CommonRepository
import com.gardavia.common.model.repository.ConfigRepository
import com.gardavia.common.model.repository.HouseRepository
import com.gardavia.common.model.repository.LocationRepository
import com.gardavia.common.model.repository.NewsRepository
import com.gardavia.common.model.repository.UserRepository
import com.gardavia.common.viewmodel.common.CommonViewModel
import com.gardavia.common.viewmodel.common.ConfigViewModel
import com.gardavia.common.viewmodel.common.LocationViewModel
import com.gardavia.common.viewmodel.common.NewsViewModel
import com.gardavia.common.viewmodel.house.HouseViewModel
import com.gardavia.common.viewmodel.user.UserViewModel

/**
 * 自定义ViewModelFactory，传入ViewModel所需的参数
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    /**
     * Branches are tested from top to bottom with isAssignableFrom, which is true when the listed
     * view model is the requested class or a subclass of it. Asking for ViewModel itself would
     * therefore match the first branch and return a UserViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when{
            // Every call constructs a fresh repository, so view models built here never share one.
            modelClass.isAssignableFrom(UserViewModel::class.java) -> UserViewModel(context, UserRepository())
            modelClass.isAssignableFrom(CommonViewModel::class.java) -> CommonViewModel(context, CommonRepository())
            modelClass.isAssignableFrom(HouseViewModel::class.java) -> HouseViewModel(context, HouseRepository())
            modelClass.isAssignableFrom(LocationViewModel::class.java) -> LocationViewModel(context, LocationRepository())
            modelClass.isAssignableFrom(ConfigViewModel::class.java) -> ConfigViewModel(context, ConfigRepository())
            modelClass.isAssignableFrom(NewsViewModel::class.java) -> NewsViewModel(context, NewsRepository())
            // 其他
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
