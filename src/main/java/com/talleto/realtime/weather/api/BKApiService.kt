package com.talleto.realtime.weather.api

import com.talleto.realtime.weather.bean.BKAgreementConfig
import com.talleto.realtime.weather.bean.BKFeedbackBean
import com.talleto.realtime.weather.bean.BKUpdateBean
import com.talleto.realtime.weather.bean.BKUpdateRequest
import com.talleto.realtime.weather.bean.IpRegion
import com.talleto.realtime.weather.bean.weather.BKWeather

import u41a.u42b.u401_2
import u41a.u42b.u413
import u41a.u42b.u416_2
import u41a.u42b.u417_2
import u41a.u42b.u41b_2
import u41a.u42b.u420
import u41a.u42b.u426

/**
 * Every call wraps its payload in BKApiResult. Read it through apiData(), which throws
 * BKApiException unless the code is 200.
 */
interface BKApiService {

    /**
     * Paths are relative, so the host comes from the hostType given to BKRetrofitClient.
     */
    @u420("gj_app/v1/configInfo/list.json")
    suspend fun getUpdate(@u413 body: BKUpdateRequest): BKApiResult<BKUpdateBean>

    /**天气数据*/
    @u416_2
    @u420("gj_app/v1/weather/getWeather.json")
    suspend fun postWeatherInfo(
        @u41b_2 headers: Map<String, Any>,
        @u401_2 map: Map<String, Any>

    ): BKApiResult<BKWeather>

    /**协议*/
    @u420("gj_app/v1/protocol/config/getConfig.json")
    suspend fun getAgreementConfig(): BKApiResult<List<BKAgreementConfig>>


    /**意见反馈*/
    @u420("gj_app/v1/feedback/add.json")
    suspend fun getFeedResult(@u413 map: BKFeedbackBean): BKApiResult<String>



    /**IP地址*/
    @u417_2("app-customer-web/ip-region/view-ip")
    suspend fun getIpRegion(@u426 map: Map<String, Any>
    ): BKApiResult<IpRegion>

}
