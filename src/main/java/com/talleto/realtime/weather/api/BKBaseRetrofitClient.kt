package com.talleto.realtime.weather.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a Retrofit service for one host type (see getHost), with Gson and the common-header
 * interceptor; subclasses add to the OkHttp builder in handleBuilder.
 */
abstract class BKBaseRetrofitClient {
    companion object {
        /** Connect and read timeout, in seconds. */
        private const val TIME_OUT = 15L
    }

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    fun <S> getService(serviceClass: Class<S>, hostType: Int): S {
        val builder = OkHttpClient.Builder()
            .addInterceptor(BKHttpCommonInterceptor(HashMap()))
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
        handleBuilder(builder)
        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(getHost(hostType))
            .build()
            .create(serviceClass)
    }
}
