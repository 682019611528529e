package com.talrevo.base.oaid

import android.content.Context

/**
 * OAID lookup. The OAID comes from the phone maker's MSA service, whose SDK is not part of this build:
 * here the lookup reports no OAID (an empty string), the path YConfig takes on phones without one.
 */
class MSAUtils private constructor() {
    fun init(context: Context, callback: (String) -> Unit) {
        callback("")
    }

    companion object {
        private val instance = MSAUtils()

        @JvmStatic
        fun getInstance(): MSAUtils = instance
    }
}
