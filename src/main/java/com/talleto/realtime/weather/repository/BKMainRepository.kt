/*
 * Forwards the update check to the remote data source's getUpdateStatu and returns its wrapped
 * result as is, with no caching or mapping.
 */
package com.talleto.realtime.weather.repository

import com.talleto.realtime.weather.bean.BKUpdateBean
import com.talleto.realtime.weather.bean.BKUpdateRequest
import com.talleto.realtime.weather.bean.base.BKResultData
import com.talleto.realtime.weather.repository.datasource.BKRemoteDataSource

class BKMainRepository(private val remoteDataSource: BKRemoteDataSource) {
    suspend fun getUpdate(body: BKUpdateRequest): BKResultData<BKUpdateBean> = remoteDataSource.getUpdateStatu(body)
}
