/*
 * Gives the lowercase hex MD5 of the text's UTF-8 bytes, always 32 characters; null hashes as an
 * empty string.
 */
package com.talrevo.base.yuts

import java.security.MessageDigest

object XMD5Utils {
    @JvmStatic
    fun stringToMD5(text: String?): String {
        val bytes = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
