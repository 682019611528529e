package com.talrevo.base.yapi

import com.talrevo.base.data.TokenBean
import com.talrevo.base.data.makemoneybean.IpRegion
import com.talrevo.base.mode.YBJBean
import com.talrevo.base.mode.YDeviceBlackBean

import u41a.u42b.u413
import u41a.u42b.u417_2
import u41a.u42b.u420
import u41a.u42b.u426

/**
 * Paths are relative to the base URL that XApiConstants.getHost picks for the hostType the client
 * was built with.
 */
interface XApiService {

    /**
     * Every call takes its parameters as a map and gets the payload wrapped in YApiResult.
     */
    @u420("user/v1/loginById")
    suspend fun getToken(@u413 map: Map<String,Any>): YApiResult<TokenBean>

    //获取设备黑样本
    @u420("track/device")
    suspend fun deviceBlack(@u413 map: Map<String,Any>): YApiResult<YDeviceBlackBean>

    //广告打点数据上报
    @u420("track/adx/meta")
    suspend fun getAdPlay(@u413 map: Map<String,Any>): YApiResult<YDeviceBlackBean>

    /**
     * 切量配置
     */
    @u417_2("zero/v1/luck/load")
    suspend fun reqSwitch(@u426 map: Map<String,Any>):YApiResult<String>


    /**
     * 埋点打点参数
     */
    @u420("track/v2/register")
    suspend fun deviceTrackRegiste(@u413 map: Map<String,Any>): YApiResult<Any>

    /**
     * 埋点用户上报
     */
    @u420("track/tags")
    suspend fun trackTags(@u413 map: Map<String,Any>): YApiResult<Any>

    /**
     *  地区风火轮接口 /app-customer-web/channel/black-match
     */
    @u417_2("app-customer-web/channel/black-match")
    suspend fun getIpRegion(@u426 map: Map<String,Any>):YApiResult<IpRegion>

    /**
     * 分包后加载配置bj包
     */
    @u417_2("launch/channelV1")
    suspend fun postBj(@u426 map: MutableMap<String, Any>): YApiResult<YBJBean>
}
