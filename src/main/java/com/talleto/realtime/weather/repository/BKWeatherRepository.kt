/*
 * Forwards the header and query maps of a weather request to the remote data source and returns
 * its wrapped BKWeather without change.
 */
package com.talleto.realtime.weather.repository

import com.talleto.realtime.weather.bean.base.BKResultData
import com.talleto.realtime.weather.bean.weather.BKWeather
import com.talleto.realtime.weather.repository.datasource.BKRemoteDataSource

class BKWeatherRepository(private val remoteDataSource: BKRemoteDataSource) {
    suspend fun getWeatherInfo(headers: Map<String, Any>, map: Map<String, Any>): BKResultData<BKWeather> =
        remoteDataSource.getWeatherInfo(headers, map)
}
