/*
 * Carries a single nullable app source string.
 */
package com.talleto.realtime.weather.bean

/**
 *  请求体
 */
class BKAppListRequest {
    var appSource: String? = null
}
