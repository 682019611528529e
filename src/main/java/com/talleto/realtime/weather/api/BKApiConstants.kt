package com.talleto.realtime.weather.api

const val IS_DEBUG = false

const val NEW_URL = 2
const val NEW_URL2 = 5


fun getHost(hostType: Int): String {
    // The system property weather.api.host (set by the weather server stand-in) replaces both hosts.
    val newUrl = System.getProperty("weather.api.host") ?: "https://app-api.weather-service.example/"
    val newUrl2 = System.getProperty("weather.api.host") ?: "https://app.weather-portal.example/"
    // An unknown host type leaves host unset, so reading it throws
    lateinit var host: String
    // NEW_URL2 selects the app-api host and NEW_URL selects the portal host.
    when (hostType) {
        NEW_URL2 -> host = newUrl
        NEW_URL -> host = newUrl2
    }
    return host
}
