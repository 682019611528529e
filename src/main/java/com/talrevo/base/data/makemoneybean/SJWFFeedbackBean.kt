/*
 * Mutable holder for a feedback submission; every field starts null except feedbackType, which
 * defaults to 1.
 */
package com.talrevo.base.data.makemoneybean

/**
 * @Description: 奖励金-意见反馈的信息
 */
class SJWFFeedbackBean {
    var appSource: String? = null
    var appVersion: String? = null
    var deviceId: String? = null
    var content: String? = null
    var contactInformation: String? = null
    var feedbackType = 1
}
