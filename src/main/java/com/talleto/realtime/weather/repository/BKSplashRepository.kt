/*
 * Forwards the IP-region lookup's parameter map to the remote data source and returns the wrapped
 * result unchanged.
 */
package com.talleto.realtime.weather.repository

import com.talleto.realtime.weather.bean.IpRegion
import com.talleto.realtime.weather.bean.base.BKResultData
import com.talleto.realtime.weather.repository.datasource.BKRemoteDataSource

class BKSplashRepository(private val remoteDataSource: BKRemoteDataSource) {
    suspend fun getIpRegion(map: Map<String, Any>): BKResultData<IpRegion> = remoteDataSource.getIpRegion(map)
}
