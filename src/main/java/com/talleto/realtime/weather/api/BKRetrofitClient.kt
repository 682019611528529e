/*
 * Supplies a lazily built BKApiService for one host type, adding the shared cookie jar to its
 * OkHttp client.
 */
package com.talleto.realtime.weather.api

import com.talleto.realtime.weather.ext.BKCookieClass

import okhttp3.OkHttpClient

class BKRetrofitClient(hostType: Int) : BKBaseRetrofitClient() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.apply {
            cookieJar(BKCookieClass.getCookieJar())
        }
    }

    val service by lazy { getService(BKApiService::class.java, hostType) }
}
