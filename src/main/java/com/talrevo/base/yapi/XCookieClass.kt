package com.talrevo.base.yapi

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/** Keeps, per host and for this process, the cookies the server sets (by name, until they expire). */
object XCookieClass {
    private val store = HashMap<String, MutableMap<String, Cookie>>()

    val cookieJar: CookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = synchronized(store) {
            val forHost = store.getOrPut(url.host) { LinkedHashMap() }
            cookies.forEach { forHost[it.name] = it }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(store) {
            val now = System.currentTimeMillis()
            store[url.host]?.values?.filter { it.expiresAt > now && it.matches(url) } ?: emptyList()
        }
    }
}
