/*
 * setList and setColors store their input and invalidate, so the next onDraw repaints from the new
 * state. onDraw puts the day and night temperatures on one shared vertical scale, from the list's
 * overall highest to its lowest value, and leaves 28 dp at top and bottom for labels. It draws
 * each series as segments that join neighbouring column centres.
 */
package com.talleto.realtime.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.talleto.realtime.weather.bean.BKWeather15DayBean

/** Trend chart of the day list: the day highs and the night lows as two lines, one column per day. */
class BKWeather15DayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var list: MutableList<BKWeather15DayBean> = mutableListOf()
    private var dayColor = Color.RED
    private var nightColor = Color.BLUE
    private val density = resources.displayMetrics.density
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density; style = Paint.Style.STROKE }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 11 * density; textAlign = Paint.Align.CENTER; color = Color.DKGRAY }

    fun setList(days: MutableList<BKWeather15DayBean>?) {
        // Null becomes an empty list, which draws nothing.
        list = days ?: mutableListOf()
        invalidate()
    }

    fun setColors(day: Int, night: Int) {
        dayColor = day
        nightColor = night
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (list.isEmpty()) return
        val max = list.maxOf { maxOf(it.tempDay, it.tempNight) }
        val min = list.minOf { minOf(it.tempDay, it.tempNight) }
        val top = 28 * density
        val bottom = height - 28 * density
        val column = width.toFloat() / list.size
        // Maps a temperature linearly from min..max onto bottom..top. For example, with density 1,
        // height 200, min 10 and max 30, a reading of 20° gives 172 - 10*144/20 = 100. Equal max
        // and min would divide by zero, so every point sits at mid-height instead.
        fun y(t: Int) = if (max == min) (top + bottom) / 2 else bottom - (t - min) * (bottom - top) / (max - min)
        for ((values, color, above) in listOf(Triple(list.map { it.tempDay }, dayColor, true), Triple(list.map { it.tempNight }, nightColor, false))) {
            line.color = color
            values.forEachIndexed { i, t ->
                val x = column * i + column / 2
                if (i > 0) canvas.drawLine(x - column, y(values[i - 1]), x, y(t), line)
                canvas.drawText("$t°", x, if (above) y(t) - 8 * density else y(t) + 16 * density, text)
            }
        }
    }
}
