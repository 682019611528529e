package app.utils

import androidx.recyclerview.widget.RecyclerView
import com.talleto.realtime.weather.view.BKWeather15DayView

/** Brings the day chart and the day list of the city page up to date after new data. */
object WeatherChartHelper {
    @JvmStatic
    fun setup(chart: BKWeather15DayView, list: RecyclerView) {
        chart.requestLayout()
        chart.invalidate()
        list.adapter?.notifyDataSetChanged()
    }
}
