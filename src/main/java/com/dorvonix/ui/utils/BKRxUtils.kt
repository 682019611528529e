/*
 * Turns clicks on a view into callbacks, passing the first click and dropping any others within a
 * window after it. One overload uses a fixed one-second window.
 */
package com.dorvonix.ui.utils

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

object BKRxUtils {
    interface OnEvent {
        fun onEventClick()
    }

    private var onevent: OnEvent? = null
    fun doubleClick(view: View, onEvent: OnEvent) {
        val rxView = RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS)
        rxView.subscribe {
            val event = onevent
            onEvent.onEventClick()
        }
    }

    fun doubleClick(view: View, onEvent: OnEvent, duration: Long) {
        // Duration is in seconds, so 2 drops further clicks for two seconds after each accepted
        // one.
        val rxView = RxView.clicks(view).throttleFirst(duration, TimeUnit.SECONDS)
        rxView.subscribe {
            val event = onevent
            onEvent.onEventClick()
        }
    }
}
