/*
 * Mutable holder for one version-update configuration record; numeric fields default to 0 and text
 * fields to null until assigned.
 */
package com.talrevo.base.data.makemoneybean

/**
 * @Description: APP版本检查更新的配置信息
 */
class SJWFUpdateBean {
    var id = 0
    var type = 0
    var name: String? = null
    var appSource: String? = null
    var channelName: String? = null
    var configKey: String? = null
    var configValue: String? = null
    var lastValues: String? = null
    var remark: String? = null
    var status = 0
    var deleted = 0
    var createTime: String? = null
    var updateTime: String? = null
}
