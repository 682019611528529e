/*
 * Holds a device check result. Unlike the other beans, its fields are non-null, defaulting to
 * false or empty text.
 */
package com.talrevo.base.mode

class YDeviceBlackBean {
    var black: Boolean = false
    var result: String = ""
    var aid: String = ""
    var aidName: String = ""
    var adxId: String = ""
    var platform: String = ""//平台
    var bizId: String = ""//业务id
}
