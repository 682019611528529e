package com.talrevo.base.mode

/** Answer of launch/channelV1 (config of the split "bj" package). */
class YBJBean {
    var pkg: String? = null
    var url: String? = null
}
