/*
 * Requests update info through the repository on the IO dispatcher and exposes the outcome through
 * data. A Success result sets the update bean for observers; any other result leaves data as it
 * was.
 */
package com.talleto.realtime.weather.vm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.talleto.realtime.weather.bean.BKUpdateBean
import com.talleto.realtime.weather.bean.BKUpdateRequest
import com.talleto.realtime.weather.bean.base.BKResultData
import com.talleto.realtime.weather.repository.BKMainRepository
import com.talleto.realtime.weather.vm.base.BKBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class BKMainViewModel(private val mainRepository: BKMainRepository) : BKBaseViewModel() {
    val data: MutableLiveData<BKUpdateBean> = MutableLiveData()

    fun getMainUpdate(body: BKUpdateRequest): Job = launchUI {
        when (val result = withContext(Dispatchers.IO) {
            mainRepository.getUpdate(body)
        }) {
            is BKResultData.Success -> {
                data.value = result.data
            }

            else -> {
                // Reached for every non-Success result, so the user sees this toast, saying the
                // app is already the latest version, whatever the reason the request did not
                // succeed.
                ToastUtils.showShort("您已是最新版本")
            }
        }

    }
}
