/*
 * Builds Retrofit services on an OkHttpClient whose interceptors add common headers, log traffic
 * and buffer response bodies. getService builds a new client for each call: getClient reads the
 * debug flag and the header map at that moment, then lets the subclass's handleBuilder add its own
 * settings before the client is built. Headers and log level therefore reflect state at build
 * time, not at request time.
 */
package com.talrevo.base.yapi

import android.annotation.SuppressLint

import com.google.gson.Gson
import com.talrevo.base.YSky
import com.blankj.utilcode.util.ObjectUtils
import com.talrevo.base.yuts.YMmkvUtils

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class XBaseRetrofitClient {
    companion object{
        /**
         * Seconds, applied to both connect and read timeouts.
         */
        private const val TIME_OUT = 15
    }

    /**
     * Reads the whole body into a string and rebuilds the response with it, because a body can be
     * consumed only once.
     */
    @SuppressLint("BinaryOperationInTimber")
    private val mLoggingInterceptor = Interceptor { chain ->
       val request = chain.request()
           val t1 = System.nanoTime()
        val response = chain.proceed(chain.request())
        val t2 = System.nanoTime()
        val body = response.body
        val contentType = body?.contentType()
        val content = response.body?.string()

        response.newBuilder()
               .body(content?.toResponseBody(contentType))
               .build()
    }

    /**
     * Application interceptors run in the order added, so the loggers see requests that already
     * carry the common headers.
     */
    private fun getClient(): OkHttpClient{
        val builder = OkHttpClient.Builder()
        val mLogInterceptor = HttpLoggingInterceptor()
        // BODY logs full payloads, BASIC only request and response lines.
        if (YMmkvUtils.getBoolean("app_is_log_debug", false)) {
            mLogInterceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            mLogInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        }
        builder.addInterceptor(XHttpCommonInterceptor(getCommonHeadParams()))
            .addInterceptor(mLogInterceptor)
            .addInterceptor(ErrorzInterceptor())
            .addInterceptor(mLoggingInterceptor)
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)

        // Runs after the defaults, so subclass settings are applied last.
        handleBuilder(builder)
        return builder.build()
    }

    /**
     * hostType is resolved through XApiConstants.getHost, so the base URL follows the environment
     * current at this call.
     */
    fun <S> getService(serviceClass: Class<S>, hostType: Int): S {
        val u = Retrofit.Builder()
        u.client(getClient())
        u.addConverterFactory(GsonConverterFactory.create(Gson()))
        u.baseUrl(XApiConstants.getHost(hostType))
        return u.build().create(serviceClass)
    }

    /**
     * Puts the user id under token only when it is non-empty; this version never returns null,
     * which the header interceptor's non-null assertion relies on.
     */
    open fun getCommonHeadParams():Map<String,Any>?{
        val headParams =HashMap<String,Any>()
        if (!ObjectUtils.isEmpty(YSky.getUserId())) {
            headParams["token"] = YSky.getUserId()
        }
        return headParams
    }

    abstract fun handleBuilder(builder: OkHttpClient.Builder)
}
