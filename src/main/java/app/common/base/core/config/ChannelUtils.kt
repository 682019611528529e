package app.common.base.core.config

import android.content.Context
import android.content.pm.PackageManager

/**
 * The distribution channel, from the manifest's <meta-data android:name="CHANNEL">; empty when the
 * build names none.
 */
object ChannelUtils {
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString() ?: ""
    }

    fun getChannelName(context: Context): String = getChannel(context)

    fun getChannelCode(context: Context): String = getChannel(context)
}

typealias ChannelCodeUtils = ChannelUtils
