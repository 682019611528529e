package com.talleto.realtime.weather.ext

import com.talrevo.base.yapi.XCookieClass
import okhttp3.CookieJar

/** The API clients' cookie jar: the SDK's per-host jar. */
object BKCookieClass {
    fun getCookieJar(): CookieJar = XCookieClass.cookieJar
}
