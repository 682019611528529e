/*
 * Carries three optional string keys, all null by default.
 */
package com.talrevo.base.data.makemoneybean

class SJWFUpdateRequest {
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
}
