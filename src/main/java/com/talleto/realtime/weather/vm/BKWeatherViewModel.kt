/*
 * Loads weather info through a repository and posts the outcome into a single LiveData that
 * carries either the data or an exception, so observers must check its type. It also holds the
 * selected address and two lists of 15-day entries. The getters return the backing lists
 * themselves, so callers read and change them directly.
 */
package com.talleto.realtime.weather.vm

import androidx.lifecycle.MutableLiveData

import com.talleto.realtime.weather.bean.BKAdressManagerBean
import com.talleto.realtime.weather.bean.BKWeather15DayBean
import com.talleto.realtime.weather.bean.base.BKResultData
import com.talleto.realtime.weather.repository.BKWeatherRepository
import com.talleto.realtime.weather.repository.datasource.BKRemoteDataSource
import com.talleto.realtime.weather.vm.base.BKBaseViewModel

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

// The default repository lets ViewModelProvider.NewInstanceFactory create it too (the home page's shared instance).
class BKWeatherViewModel(private val weatherRepository: BKWeatherRepository = BKWeatherRepository(BKRemoteDataSource())) : BKBaseViewModel() {
    // Holds either the weather data or the exception from the last request
    private val weather: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Returns the mutable LiveData itself, so callers can write to it as well as observe it.
     */
    fun getWeather(): MutableLiveData<Any?> = weather

    var addressBean: BKAdressManagerBean = BKAdressManagerBean("","")
    private val lessWeatherData: MutableList<BKWeather15DayBean> = mutableListOf()
    private val moreWeatherData: MutableList<BKWeather15DayBean> = mutableListOf()
    fun getLessWeatherData(): MutableList<BKWeather15DayBean> = lessWeatherData
    fun getMoreWeatherData(): MutableList<BKWeather15DayBean> = moreWeatherData

    fun getWeatherInfo(headers: Map<String, Any>, map: Map<String, Any>): Job = launchUI {
        // Any other result, such as ErrorMessage, is posted as an IOException.
        when (val result = withContext(Dispatchers.IO) {
            // The headers and query map are passed to the repository unchanged, off the main
            // thread.
            weatherRepository.getWeatherInfo(headers, map)
        }) {
            is BKResultData.Success -> {
                // A successful result with null data is posted as an IOException, so observers
                // never receive null from a request.
                if (result.data == null) {
                    weather.value = IOException("Failed to get data")
                } else {
                    weather.value = result.data
                }
            }

            is BKResultData.Error -> {
                weather.value = result.exception
            }

            else -> {
                weather.value = IOException("Failed to get data")
            }
        }
    }
}
