/*
 * Passes a feedback bean straight to the remote data source and returns its result wrapper
 * unchanged.
 */
package com.talleto.realtime.weather.repository

import com.talleto.realtime.weather.bean.BKFeedbackBean
import com.talleto.realtime.weather.bean.base.BKResultData
import com.talleto.realtime.weather.repository.datasource.BKRemoteDataSource

class BKFeedbackRepository(private val remoteDataSource: BKRemoteDataSource) {
    suspend fun feedback(bean: BKFeedbackBean): BKResultData<String> = remoteDataSource.feedback(bean)
}
