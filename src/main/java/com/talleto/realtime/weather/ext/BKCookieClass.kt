package com.talleto.realtime.weather.ext

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** The API clients' cookie jar: keeps, per host and for this process, the cookies the server sets. */
object BKCookieClass {
    private val cookies = HashMap<String, MutableMap<String, Cookie>>()

    private val cookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = synchronized(this@BKCookieClass.cookies) {
            val forHost = this@BKCookieClass.cookies.getOrPut(url.host) { LinkedHashMap() }
            cookies.forEach { forHost[it.name] = it }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(cookies) {
            val now = System.currentTimeMillis()
            cookies[url.host]?.values?.filter { it.expiresAt > now && it.matches(url) } ?: emptyList()
        }
    }

    fun getCookieJar(): CookieJar = cookieJar
}
