/*
 * Checks whether the live wallpaper currently set belongs to this app.
 */
package com.talrevo.base.yuts

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context

object XOARmUtils {
    /**
     * 判断此应用是否是除系统外首选的三方壁纸
     */
    fun isOwnLiveWallpaper(context: Context): Boolean {
        val wpm = WallpaperManager.getInstance(context)
        // wallpaperInfo is null for a static wallpaper, which gives false.
        val wi: WallpaperInfo? = wpm.wallpaperInfo
        if (wi != null && wi.packageName == context.packageName) {
            return true
        }
        return false
    }

}
