/*
 * Glide's app-level module, which picks the default bitmap decode format by device memory class.
 * Low-RAM devices decode to RGB_565 and others to ARGB_8888. Hardware bitmaps are turned off, and
 * the result becomes the default options for every request.
 */
package com.talleto.realtime.weather.app

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

class BKMyGlideModule : AppGlideModule() {

    /**
     * Glide does not scan the manifest for further modules, so this class alone supplies the
     * options.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Example: a 1080×1920 image takes 8,294,400 bytes at ARGB_8888 and 4,147,200 bytes at
        // RGB_565, which keeps no alpha.
        val format = if (activityManager.isLowRamDevice) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888
        requestOptions.swap(format, builder)
    }

    @SuppressLint("CheckResult")
    fun RequestOptions.swap(format: DecodeFormat, builder: GlideBuilder) {
        format(format)
        // Decoded bitmaps stay in ordinary memory, where they can be read and drawn in software.
        disallowHardwareConfig()
        builder.setDefaultRequestOptions(this)
    }

}
