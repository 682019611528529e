/*
 * Concrete client that adds the shared cookie jar and creates its XApiService once, on the first
 * getService call, for the host type passed in.
 */
package com.talrevo.base.yapi

import okhttp3.OkHttpClient

class XRetrofitClient (hostType:Int) : XBaseRetrofitClient() {


    override fun handleBuilder(builder: OkHttpClient.Builder) {
        builder.cookieJar(XCookieClass.cookieJar)
    }

    @get:JvmName("lazyService")
    private val service: XApiService by lazy {
        getService(XApiService::class.java,hostType)
    }

    fun getService():XApiService {
        return service
    }


}
