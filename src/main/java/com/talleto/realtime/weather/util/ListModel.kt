package com.talleto.realtime.weather.util

import androidx.lifecycle.LiveData
import com.talleto.realtime.weather.view.loadpage.LoadPageStatus

/**
 * 描述信息：列表使用
 */
data class ListModel<T>(
    val showSuccess: List<T>? = null,
    val showLoading: Boolean = false,
    val showError: String? = null,
    val showEnd: Boolean = false,
    val isRefresh: Boolean = false,
    val isRefreshSuccess: Boolean = true,
    val needLogin: Boolean? = false,
    val loadPageStatus: LiveData<LoadPageStatus>? = null
)
