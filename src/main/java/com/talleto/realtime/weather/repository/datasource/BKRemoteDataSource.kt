/*
 * Wraps four remote calls (feedback, update status, weather and IP region) so that each returns a
 * BKResultData instead of a raw response. Each public suspend method hands a private worker to
 * safeApiCall. The worker builds a fresh BKRetrofitClient, awaits the service call and maps the
 * response code. Code 200 yields Success carrying response.data, and other codes become an Error
 * wrapping an IOException built from response.message, except in the IP region lookup.
 */
package com.talleto.realtime.weather.repository.datasource

import android.util.Log

import com.talleto.realtime.weather.api.BKRetrofitClient
import com.talleto.realtime.weather.bean.BKFeedbackBean
import com.talleto.realtime.weather.bean.BKUpdateBean
import com.talleto.realtime.weather.bean.BKUpdateRequest
import com.talleto.realtime.weather.bean.IpRegion
import com.talleto.realtime.weather.bean.base.BKResultData
import com.talleto.realtime.weather.bean.weather.BKWeather
import com.talleto.realtime.weather.util.safeApiCall

import java.io.IOException

class BKRemoteDataSource {
    /**
     * Returned as an ErrorMessage by ipRegion for response code 501, so callers can compare the
     * message against this value.
     */
    val TOKEN_FAIL = "501"
    suspend fun feedback(bean: BKFeedbackBean) :BKResultData<String>{
        return safeApiCall {
            requestFeedback(bean)
        }
    }
    private suspend fun requestFeedback(bean: BKFeedbackBean) :BKResultData<String>{
        // A new client is built on every call; the argument is 5 here and in the other two such
        // workers, but 2 for the IP region lookup.
        val response = BKRetrofitClient(5).service.getFeedResult(bean)
        return if(response.code == 200){
            BKResultData.Success(response.data)
        }else{
            BKResultData.Error(IOException("Failed to get feedback"+response.message))
        }
    }

    suspend fun getUpdateStatu(body: BKUpdateRequest): BKResultData<BKUpdateBean> {
        return safeApiCall {
            updateStatu(body)
        }
    }
    private suspend fun updateStatu(body: BKUpdateRequest): BKResultData<BKUpdateBean> {
        val response = BKRetrofitClient(5).service.getUpdate(body)
        return if (response.code == 200){
            BKResultData.Success(response.data)
        }else{
            BKResultData.Error(IOException("Failed to "+response.message))
        }
    }

    suspend fun getWeatherInfo(headers: Map<String, Any>, map: Map<String, Any>): BKResultData<BKWeather> {
        return safeApiCall {
            getWeather(headers,map)
        }
    }
    private suspend fun getWeather(headers: Map<String, Any>, map: Map<String, Any>): BKResultData<BKWeather> {
        val response = BKRetrofitClient(5).service.postWeatherInfo(headers,map)
        // Logs the response code at error level on every call, successful ones included.
        Log.e("天气数据","获取数据"+response.code)
        return if (response.code == 200){
            BKResultData.Success(response.data)
        }else{
            BKResultData.Error(IOException("Failed to get weather"+response.message))
        }
    }

    suspend fun getIpRegion(map: Map<String, Any>): BKResultData<IpRegion>{
        return safeApiCall {
            ipRegion(map)
        }
    }

    private suspend fun ipRegion(map: Map<String, Any>): BKResultData<IpRegion> {
        val response = BKRetrofitClient(2).service.getIpRegion(map)
        // Codes 5000 and 5002 return fixed Chinese messages, for a user refused by risk control or
        // disabled, rather than an exception.
        return when(response.code){
            200 ->{
                BKResultData.Success(response.data)
            }
            501 ->{
                BKResultData.ErrorMessage(TOKEN_FAIL)
            }
            5000 ->{
                BKResultData.ErrorMessage("该用户已被风控拒绝")
            }
            5002 ->{
                BKResultData.ErrorMessage("该用户已被禁用")
            }
            else ->{
                BKResultData.Error(IOException("Failed to "+response.message))
            }
        }
    }



}
