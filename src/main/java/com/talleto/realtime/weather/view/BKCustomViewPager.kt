/*
 * Lets user paging be switched off: while the flag is false, touches are consumed without turning
 * pages and are never taken from children. IllegalArgumentException from the base touch handling
 * is swallowed and reported as unhandled. After each measure, any registered listener receives the
 * measured height.
 */
package com.talleto.realtime.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 矫正viewpager的失误触发.
 */
class BKCustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(
        context, attrs) {
    private var scrollEnabled = true
    private var measureListener: OnMeasureListener? = null

    fun setScroll(isScroll: Boolean) {
        scrollEnabled = isScroll

    }

    override fun onTouchEvent(arg0: MotionEvent): Boolean {
        try {
            // Returning true while disabled consumes the gesture without paging.
            return if (scrollEnabled) {
                super.onTouchEvent(arg0)
            } else {
                true
            }
        } catch (ex: IllegalArgumentException) {
        }

        return false
    }

    override fun onInterceptTouchEvent(arg0: MotionEvent?): Boolean {
        try {
            return if (scrollEnabled) {
                super.onInterceptTouchEvent(arg0)
            } else {
                // False leaves the events to child pages, so their own touch handling still works.
                false
            }
        } catch (ex: IllegalArgumentException) {
        }

        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureListener?.onMeasured(measuredHeight)
    }

    interface OnMeasureListener {
        fun onMeasured(viewHeight: Int)
    }
}
