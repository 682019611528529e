/*
 * Binds one hour of the 24-hour forecast to a bk_item_24hour column: an hour label, a whole-degree
 * temperature and the weather text.
 */
package com.talleto.realtime.weather.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKWeather24HBean

/** One column per hour: the hour, its temperature and weather. */
class BKWeather24HourAdapter : BaseQuickAdapter<BKWeather24HBean, BaseViewHolder>(R.layout.bk_item_24hour) {
    override fun convert(holder: BaseViewHolder, item: BKWeather24HBean) {
        // time holds only the hour, so "08" shows as "08:00". toInt truncates toward zero, so 23.7
        // shows as 23° and -0.5 shows as 0°.
        holder.setText(R.id.tv_item_24h_time, "${item.time}:00")
            .setText(R.id.tv_item_24h_tem, "${item.tem.toInt()}°")
            .setText(R.id.tv_item_24h_weather, item.weather)
    }
}
