package com.talrevo.base.mode

/** One entry of the bundled config list (XJsonUtils.getConfigList). */
class YConfigBean {
    var key: String? = null
    var value: String? = null
}
