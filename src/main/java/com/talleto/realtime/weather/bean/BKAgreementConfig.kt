/*
 * Holds nullable source, protocol type, channel and protocol URL values.
 */
package com.talleto.realtime.weather.bean

class BKAgreementConfig {
    var appSource: String? = null
    var protocolType: Int? = null
    var channel: String? = null
    var protocolUrl: String? = null
}
