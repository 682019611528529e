package com.talleto.realtime.weather.ext

import com.talrevo.base.yapi.XCookieClass
import okhttp3.CookieJar

/** The weather client's cookies: the SDK's per-host cookie jar. */
object BKCookieClass {
    fun getCookieJar(): CookieJar = XCookieClass.cookieJar
}
