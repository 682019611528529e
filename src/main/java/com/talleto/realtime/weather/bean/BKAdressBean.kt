/*
 * Base holder for a code, name and nickname, open for subclasses.
 */
package com.talleto.realtime.weather.bean

open class BKAdressBean {
    var code: String? = null
    var name: String? = null
    var nickname: String? = null
}
