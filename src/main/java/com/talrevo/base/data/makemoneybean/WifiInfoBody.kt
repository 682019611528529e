/*
 * Mutable holder for a network's SSID, password and MAC, each starting null.
 */
package com.talrevo.base.data.makemoneybean

class WifiInfoBody {
    var ssid: String? = null

    var password: String? = null

    var mac: String? = null
}
