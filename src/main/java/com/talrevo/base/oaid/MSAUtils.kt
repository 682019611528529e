package com.talrevo.base.oaid

import android.content.Context
import java.util.UUID

/**
 * OAID lookup: a stand-in for the phone maker's MSA service, whose SDK is not part of this build.
 * It answers a random id; YConfig keeps the first one, so the OAID stays the same for the install.
 */
class MSAUtils private constructor() {
    fun init(context: Context, callback: (String) -> Unit) {
        callback(UUID.randomUUID().toString())
    }

    companion object {
        private val instance = MSAUtils()

        @JvmStatic
        fun getInstance(): MSAUtils = instance
    }
}
