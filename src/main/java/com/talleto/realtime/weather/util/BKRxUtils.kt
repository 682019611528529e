/*
 * Wraps a view's clicks in an RxJava stream that lets only the first click in each time window
 * reach the callback.
 */
package com.talleto.realtime.weather.util

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * @Description: 防止控件连续点击
 */
object BKRxUtils {

    fun doubleClick(view: View, onEvent: OnEvent) {
        RxView.clicks(view)
            .throttleFirst(1, TimeUnit.SECONDS)//1秒中以内不能重复点击
            .subscribe { onEvent.onEventClick() }
    }

    /**
     * The duration is in seconds, so with 3, taps at 0s, 2s and 3.5s fire twice.
     */
    fun doubleClick(view: View, onEvent: OnEvent, duration: Long) {
        RxView.clicks(view)
            .throttleFirst(duration, TimeUnit.SECONDS)//自定义重复点击间隔
            .subscribe { onEvent.onEventClick() }
    }

    interface OnEvent {

        fun onEventClick()
    }

    var onevent: OnEvent? = null

}
