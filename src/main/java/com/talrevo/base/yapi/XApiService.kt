/*
 * Declares the Retrofit endpoints as suspend functions, each returning its data wrapped in
 * YApiResult. POST calls send the map as a JSON body through the Gson converter the client
 * installs, and GET calls spread it into query parameters. Paths are relative, so they resolve
 * against the base URL chosen for the client's host type.
 */
package com.talrevo.base.yapi

import com.talrevo.base.data.TokenBean
import com.talrevo.base.data.makemoneybean.IpRegion
import com.talrevo.base.mode.YBJBean
import com.talrevo.base.mode.YDeviceBlackBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Stops Kotlin from emitting Map<String, ? extends Object> for Map<String, Any> parameters, since
 * Retrofit rejects parameter types containing wildcards.
 */
@JvmSuppressWildcards
interface XApiService {

    @POST("user/v1/loginById")
    suspend fun getToken(@Body map: Map<String,Any>): YApiResult<TokenBean>

    //获取设备黑样本
    @POST("track/device")
    suspend fun deviceBlack(@Body map: Map<String,Any>): YApiResult<YDeviceBlackBean>

    //广告打点数据上报
    @POST("track/adx/meta")
    suspend fun getAdPlay(@Body map: Map<String,Any>): YApiResult<YDeviceBlackBean>

    /**
     * 切量配置
     */
    @GET("zero/v1/luck/load")
    suspend fun reqSwitch(@QueryMap map: Map<String,Any>):YApiResult<String>


    /**
     * 埋点打点参数
     */
    @POST("track/v2/register")
    suspend fun deviceTrackRegiste(@Body map: Map<String,Any>): YApiResult<Any>

    /**
     * 埋点用户上报
     */
    @POST("track/tags")
    suspend fun trackTags(@Body map: Map<String,Any>): YApiResult<Any>

    /**
     *  地区风火轮接口 /app-customer-web/channel/black-match
     */
    @GET("app-customer-web/channel/black-match")
    suspend fun getIpRegion(@QueryMap map: Map<String,Any>):YApiResult<IpRegion>

    /**
     * 分包后加载配置bj包
     */
    @GET("launch/channelV1")
    suspend fun postBj(@QueryMap map: MutableMap<String, Any>): YApiResult<YBJBean>
}
