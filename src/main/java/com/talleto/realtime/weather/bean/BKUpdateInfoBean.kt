package com.talleto.realtime.weather.bean

/** The JSON held in BKUpdateBean.configValue. */
class BKUpdateInfoBean {
    var versionId: String? = null
    var versionBody: String? = null
    var downloadUrl: String? = null
    var mustUpdate: Boolean? = null
}
