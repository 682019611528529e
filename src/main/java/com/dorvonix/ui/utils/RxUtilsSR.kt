/*
 * Delivers clicks on a view to a callback, passing the first click and ignoring any more in the
 * two seconds after it.
 */
package com.dorvonix.ui.utils

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

object RxUtilsSR {
    interface OnEvent {
        fun onEventClick()
    }

    private var onevent: OnEvent? = null
    fun doubleClick(view: View, onEvent: OnEvent) {
        val rxView = RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS)
        rxView.subscribe {
            val event = onevent
            onEvent.onEventClick()
        }
    }

}
