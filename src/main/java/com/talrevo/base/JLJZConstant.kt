package com.talrevo.base

/** Process-wide SDK flags. */
object JLJZConstant {
    /** app_start is tracked once per run. */
    var initAppStartOnceTrack = false

    /** The Shumeng id arrived. */
    var sm_init = false

    @JvmStatic
    fun getInstance(): JLJZConstant = this
}
