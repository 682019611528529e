package com.talleto.realtime.weather.bean

/**
 *  请求体
 */
class BKFeedbackBean {
    var deviceId: String? = null//	设备标识
    var appVersion: String? = null//	用户反馈APP版本
    var appSource: String? = null//	产品来源标识
    var content: String? = null//反馈内容
    var contactInformation: String? = null//	联系方式
    /**
     * Defaults to 1 rather than 0 when the caller leaves it unset.
     */
    var feedbackType: Int = 1//	反馈类型
}
