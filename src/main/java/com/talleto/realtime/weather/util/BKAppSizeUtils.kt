package com.talleto.realtime.weather.util

/** Version names compared part by part ("1.2.10" > "1.2.9"); a missing or non-numeric part counts as 0. */
object BKAppSizeUtils {
    /** Whether [remoteVersionId] is newer than the installed [localVersionName]. */
    @JvmStatic
    fun isUpdata(localVersionName: String, remoteVersionId: String): Boolean {
        val local = localVersionName.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val remote = remoteVersionId.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(local.size, remote.size)) {
            val l = local.getOrElse(i) { 0 }
            val r = remote.getOrElse(i) { 0 }
            if (r != l) return r > l
        }
        return false
    }
}
