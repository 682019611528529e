/*
 * Fetches the IP region through the splash repository and publishes it to observers through
 * LiveData. getIpRegion runs the repository call on the IO dispatcher, then branches on the three
 * BKResultData cases. A success updates ipRegionBean, and each kind of failure is logged and shown
 * as a toast.
 */
package com.talleto.realtime.weather.vm

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.talrevo.base.data.makemoneybean.DeviceIdBean
import com.talleto.realtime.weather.bean.IpRegion
import com.talleto.realtime.weather.bean.base.BKResultData
import com.talleto.realtime.weather.repository.BKSplashRepository
import com.talleto.realtime.weather.vm.base.BKBaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import com.blankj.utilcode.util.ToastUtils

class BKSplashViewModel(private val BKSplashRepository: BKSplashRepository) : BKBaseViewModel() {

    var ipRegionBean: MutableLiveData<IpRegion> = MutableLiveData()

    var loginDeviceBean: MutableLiveData<DeviceIdBean> = MutableLiveData()

    fun getIpRegion(map: Map<String, Any>): Job = launchUI {
        when (val result = withContext(Dispatchers.IO) {
            // The repository call runs on Dispatchers.IO, and the result is handled back in the
            // coroutine started by launchUI, where the LiveData value is set.
            BKSplashRepository.getIpRegion(map)
        }) {
            is BKResultData.Success -> {
                ipRegionBean.value = result.data
            }

            is BKResultData.Error -> {
                // Both error kinds are logged and their text is shown as a toast.
                Log.e("wey", "exception: ${result.exception}")
                ToastUtils.showShort(result.exception.toString())
            }

            is BKResultData.ErrorMessage -> {
                Log.e("wey", "exception: ${result.message}")
                ToastUtils.showShort(result.message)
            }
        }
    }
}
