/*
 * Measures ad load, show, click and preload durations in milliseconds from wall-clock stamps kept
 * in shared singleton fields. countFillTime turns the caller-set reqLoadTime into a fill duration,
 * countShowTime measures from that fill, and countClickTime measures from the show. For preloads,
 * a caller-set preloadTime start is subtracted from the per-type stamp that countAllPreloadTime
 * records. Missing or out-of-order stamps yield 0.
 */
package com.talrevo.luck.utils

import android.util.Log
import com.talrevo.base.mode.LuckTypeId
import kotlin.math.abs

object CountTime {
    private const val TAG = "CountTime"

    private var adFillTime = 0L
    private var adShowTime = 0L
    private var adClickTime = 0L

    private var fillDoneTime = 0L
    private var showDoneTime = 0L
    private var clickDoneTime = 0L

    /**
     * Request start stamp set by callers, where 0 means none; countFillTime clears it after use.
     */
    var reqLoadTime = 0L

    var splashPreloadFillTime = 0L
    var nativePreloadFillTime = 0L
    var insertPreloadFillTime = 0L
    var rewardPreloadFillTime = 0L

    var preloadFillTime = 0L
    /**
     * Preload start stamp set by callers and cleared by countPreloadTime.
     */
    var preloadTime = 0L


    /**
     * 计算广告展示耗时
     */
    fun countShowTime(): Long {
        showDoneTime = System.currentTimeMillis()
        Log.e(TAG, "preloadFillTime: $preloadFillTime")
        // Before any fill, fillDoneTime is 0, so the difference equals showDoneTime and the result
        // is 0; a fill at 4200 and a show at 5000 give 800.
        adShowTime = if (abs(fillDoneTime - showDoneTime) == showDoneTime) {
            0
        } else {
            abs(fillDoneTime - showDoneTime)
        }
        Log.e(TAG, "广告展示时间：${showDoneTime}, 广告展示耗时：$adShowTime")

        return adShowTime
    }

    /**
     * 计算广告填充耗时
     * return
     */
    fun countFillTime(): Long {
        // 计算填充耗时
        fillDoneTime = System.currentTimeMillis()
        // A request at 1000 and a fill at 1300 give 300; an unset request gives 0, and clearing it
        // stops a repeated call from reusing the old start.
        adFillTime = if (fillDoneTime >= reqLoadTime && reqLoadTime != 0L) {
            fillDoneTime - reqLoadTime
        } else {
            0
        }
        reqLoadTime = 0
        Log.e(TAG, "填充完成时间: ${fillDoneTime}, 填充耗时：$adFillTime")

        return adFillTime
    }

    /**
     * 计算点击广告耗时
     * return
     */
    fun countClickTime(): Long {
        clickDoneTime = System.currentTimeMillis()
        adClickTime = if (clickDoneTime >= showDoneTime) {
            clickDoneTime - showDoneTime
        } else {
            0
        }
        Log.e(TAG, "点击广告时间： $clickDoneTime, 广告点击耗时：$adClickTime")
        return adClickTime
    }

    /**
     * //计算广告预加载时间
     * @param luckTypeId
     */
    fun countPreloadTime(luckTypeId: LuckTypeId): Long {
        val preloadTime: Long

        // Types other than the four stamped by countAllPreloadTime read 0, so the duration falls
        // to 0.
        val preloadFillTime = when (luckTypeId) {
            LuckTypeId.SPLASH -> {
                splashPreloadFillTime
            }

            LuckTypeId.NATIVE -> {
                nativePreloadFillTime
            }

            LuckTypeId.INSERT -> {
                insertPreloadFillTime
            }

            LuckTypeId.REWARD -> {
                rewardPreloadFillTime
            }

            else -> {
                0L
            }
        }

        // The local variable shadows the field, hence this.; a start at 2000 and a fill at 2600
        // give 600.
        preloadTime = if (this.preloadTime != 0L && preloadFillTime >= this.preloadTime) {
            preloadFillTime - this.preloadTime
        } else {
            0L
        }

        Log.e(TAG, "luckTypeId: $luckTypeId, preloadFillTime: $preloadFillTime, this.preloadTime: ${this.preloadTime}, preloadTime: $preloadTime")

        this.preloadTime = 0

        return preloadTime
    }

    /**
     * 记录广告预加载填充时间
     */
    fun countAllPreloadTime(luckTypeId: LuckTypeId) {
        Log.e(TAG, "countAllPreloadTime")
        when (luckTypeId) {
            LuckTypeId.SPLASH -> {
                splashPreloadFillTime = System.currentTimeMillis()
            }

            LuckTypeId.NATIVE -> {
                nativePreloadFillTime = System.currentTimeMillis()
            }

            LuckTypeId.INSERT -> {
                insertPreloadFillTime = System.currentTimeMillis()
            }

            LuckTypeId.REWARD -> {
                rewardPreloadFillTime = System.currentTimeMillis()
            }

            else -> {}
        }
        Log.e(TAG, "splashPreloadFillTime: $splashPreloadFillTime")
    }
}
