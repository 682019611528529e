/*
 * Binds one day of the 10- or 15-day forecast to a bk_item_15day row: the date, the weekday, a
 * combined day/night condition and the night-to-day temperature span.
 */
package com.talleto.realtime.weather.adapter

import app.config.base.base.util.DateFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKWeather15DayBean

/** One row per day of the 10/15-day list: date, weekday, day/night weather, temperature range. */
class BKWeather15DayAdapter : BaseQuickAdapter<BKWeather15DayBean, BaseViewHolder>(R.layout.bk_item_15day) {
    override fun convert(holder: BaseViewHolder, item: BKWeather15DayBean) {
        // Equal day and night texts show once; otherwise they are joined with 转 ("turns into"), so
        // 晴 and 多云 give 晴转多云. The range runs night then day, e.g. 12°~20°.
        holder.setText(R.id.tv_item_15day_date, DateFormatUtils.convertDate(item.time, "yyyy-MM-dd"))
            .setText(R.id.tv_item_15day_week, item.weekDay)
            .setText(
                R.id.tv_item_15day_weather,
                if (item.weatherText1 == item.weatherText2) item.weatherText1 else "${item.weatherText1}转${item.weatherText2}"
            )
            .setText(R.id.tv_item_15day_tem, "${item.tempNight}°~${item.tempDay}°")
    }
}
