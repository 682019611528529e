package com.talleto.realtime.weather.api

import com.talleto.realtime.weather.bean.BKAgreementConfig
import com.talleto.realtime.weather.bean.BKFeedbackBean
import com.talleto.realtime.weather.bean.BKUpdateBean
import com.talleto.realtime.weather.bean.BKUpdateRequest
import com.talleto.realtime.weather.bean.IpRegion
import com.talleto.realtime.weather.bean.weather.BKWeather

import retrofit2.http.FieldMap
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Every call wraps its payload in BKApiResult. Read it through apiData(), which throws
 * BKApiException unless the code is 200. @JvmSuppressWildcards keeps Map<String, Any> free of the
 * wildcard Retrofit rejects.
 */
@JvmSuppressWildcards
interface BKApiService {

    /**
     * Paths are relative, so the host comes from the hostType given to BKRetrofitClient.
     */
    @POST("gj_app/v1/configInfo/list.json")
    suspend fun getUpdate(@Body body: BKUpdateRequest): BKApiResult<BKUpdateBean>

    /**天气数据*/
    @FormUrlEncoded
    @POST("gj_app/v1/weather/getWeather.json")
    suspend fun postWeatherInfo(
        @HeaderMap headers: Map<String, Any>,
        @FieldMap map: Map<String, Any>

    ): BKApiResult<BKWeather>

    /**协议*/
    @POST("gj_app/v1/protocol/config/getConfig.json")
    suspend fun getAgreementConfig(): BKApiResult<List<BKAgreementConfig>>


    /**意见反馈*/
    @POST("gj_app/v1/feedback/add.json")
    suspend fun getFeedResult(@Body map: BKFeedbackBean): BKApiResult<String>



    /**IP地址*/
    @GET("app-customer-web/ip-region/view-ip")
    suspend fun getIpRegion(@QueryMap map: Map<String, Any>
    ): BKApiResult<IpRegion>

}
