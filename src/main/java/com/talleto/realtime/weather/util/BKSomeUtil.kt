/*
 * Maps an air-quality grade label to its display colours and background drawable, and converts an
 * integer wind speed into a wind level from 0 to 12. Each grade function matches the exact label
 * text and falls back to a default for any other string.
 */
package com.talleto.realtime.weather.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.talleto.realtime.weather.R

/**
 * 空气等级图标颜色
 */
fun getAqiIndexIcon(aqiQuality: String): Int {
    // An unrecognised label gets the same colour as the most severe grade.
    return when (aqiQuality) {
        "优" -> Color.parseColor("#11D593")
        "良" -> Color.parseColor("#FFD212")
        "轻度污染" -> Color.parseColor("#FF911E")
        "中度污染" -> Color.parseColor("#FF524F")
        "重度污染" -> Color.parseColor("#A053B1")
        "严重污染" -> Color.parseColor("#AF2F58")
        else -> Color.parseColor("#AF2F58")
    }
}

/**
 * 空气等级背景
 */
fun getAqiIndexDrawable(context: Context, aqiQuality: String): Drawable {
    // The two best grades and unknown labels share the green background, and all four pollution
    // grades share the pink one. The !! throws if the resource lookup returns null.
    return when (aqiQuality) {
        "优" -> ResourcesCompat.getDrawable(
            context.resources, R.drawable.bg_green_gradient,
            null
        )!!
        "良" -> ResourcesCompat.getDrawable(
            context.resources, R.drawable.bg_green_gradient,
            null
        )!!
        "轻度污染", "重度污染", "中度污染", "严重污染" -> ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.bg_pink_gradient,
            null
        )!!
        else -> ResourcesCompat.getDrawable(
            context.resources, R.drawable.bg_green_gradient,
            null
        )!!
    }
}

/**
 * 空气等级颜色(没有透明度)
 */
fun getAqiIndexColor(aqiQuality: String): Int {
    // Only two colours are used for known labels: one for the two best grades and one for the four
    // pollution grades. Unknown labels get a third colour.
    return when (aqiQuality) {
        "优" -> Color.parseColor("#569CF6")
        "良" -> Color.parseColor("#569CF6")
        "轻度污染" -> Color.parseColor("#9A52A8")
        "中度污染" -> Color.parseColor("#9A52A8")
        "重度污染" -> Color.parseColor("#9A52A8")
        "严重污染" -> Color.parseColor("#9A52A8")
        else -> Color.parseColor("#AF2F58")
    }
}

/**
 * 空气等级颜色（带透明度）
 */
fun getAqiIndexColor2(aqiQuality: String): Int {
    // These are the same hues as getAqiIndexColor, but with 0x15 as the alpha byte of #AARRGGBB,
    // which is about 8% opacity. The fallback has six digits, so it is opaque.
    return when (aqiQuality) {
        "优" -> Color.parseColor("#15569CF6")
        "良" -> Color.parseColor("#15569CF6")
        "轻度污染" -> Color.parseColor("#159A52A8")
        "中度污染" -> Color.parseColor("#159A52A8")
        "重度污染" -> Color.parseColor("#159A52A8")
        "严重污染" -> Color.parseColor("#159A52A8")
        else -> Color.parseColor("#AF2F58")
    }
}

/**
 * 风力等级计算
 */
fun getWindLevel(speed: Int): Int {
    // The ranges run without gaps from Int.MIN_VALUE to Int.MAX_VALUE. For example, a speed of 30
    // falls in 29..38 and gives level 5, and any negative speed gives 0.
    return when (speed) {
        in Int.MIN_VALUE..0 -> 0
        in 1..5 -> 1
        in 6..11 -> 2
        in 12..19 -> 3
        in 20..28 -> 4
        in 29..38 -> 5
        in 39..49 -> 6
        in 50..61 -> 7
        in 62..74 -> 8
        in 75..88 -> 9
        in 89..102 -> 10
        in 103..116 -> 11
        in 117..Int.MAX_VALUE -> 12
        else -> 3
    }
}
