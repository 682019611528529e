package com.talrevo.base.yapi

import okhttp3.Interceptor
import okhttp3.Response

/** Passes the call on; an HTTP error status reaches the caller as Retrofit's HttpException. */
class ErrorzInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
