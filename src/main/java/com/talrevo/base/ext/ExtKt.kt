/*
 * Decodes a bitmap from a fixed mipmap resource, and requests the switch config before running a
 * continuation.
 */
package com.talrevo.base.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.talrevo.base.JLJZApi
import com.talrevo.base.mode.YLuckRelevantEntry
import com.talrevo.base.yok.YSwitchCallBack
import com.talrevo.luck.mergedep.R

fun Context.getFakeDrawable(): Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.t_l, null)

/**
 * block runs on success and on error alike. The entry is ignored, and the error log comes after
 * block.
 */
fun getAllConfig(block: () -> Unit) {
    JLJZApi.getInstance().reqYSwitch(-1, object : YSwitchCallBack {
        override fun success(entry: YLuckRelevantEntry?) {
            block()
        }
        override fun error() {
            block()
            Log.e("wey", "getConfig error")
        }

    })
}
