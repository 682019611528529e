/*
 * Holds one channel's settings as mutable fields, each nullable but starting at empty text or 0.
 * Callers must still handle null, since any field can be assigned null after construction.
 */
package com.talrevo.base.mode

class YChannelSwitchReviewBean {
    // 渠道的标识
    var channelCode: String? = ""
    var channelName: String? = ""
    var appVersion: String? = ""  // app版本

    /**
     * The statuses and flags are stored as Int rather than Boolean, so values other than 0 and 1
     * can be held.
     */
    var channelSwitchStatus: Int? = 0
    var protocolStatus: Int? = 0
    var installStatus: Int? = 0

    var hasTagApp: Int? = 0
    var hasTagDesktop: Int? = 0
    var noTagApp: Int? = 0
    var noTagDesktop: Int? = 0
    var hasTagIcon: Int? = 0
    var hasTagInstall: Int? = 0
    var noTagIcon: Int? = 0
    var noTagInstall: Int? = 0
    var hasTagDeviceMag: Int? = 0
    var noTagDeviceMag: Int? = 0

    var payChannel: Int? = 0

    var hasTagWallpaper: Int? = 0
    var noTagWallpaper: Int? = 0

    var applyAuth: Int? = 0
    var iosAuditFlag: Int? = 0
    var limitNum: Int? = 0
    var quickappWake: Int? = 0
    var realName: Int? = 0
}
