/*
 * Binds one hourly air-quality entry to a bk_item_air row: the timestamp becomes an hour label,
 * and the index is shown in the color and with the band text that BKWeatherTools picks for it.
 */
package com.talleto.realtime.weather.adapter

import app.utils.time.ext.date.formatDate
import app.utils.time.ext.date.toDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.weather.BKHFAirquality1dayBean
import com.talleto.realtime.weather.util.BKWeatherTools

/** One hour of the hf AQI strip: the hour, its AQI and band. */
class BKAqi24HourAdapter : BaseQuickAdapter<BKHFAirquality1dayBean, BaseViewHolder>(R.layout.bk_item_air) {
    override fun convert(holder: BaseViewHolder, item: BKHFAirquality1dayBean) {
        // The pattern expects a timestamp with a UTC offset (the XXX part, like +08:00), and only
        // hours and minutes are kept, so "…T14:00:00+08:00" shows as "14:00".
        holder.setText(R.id.tv_item_air_title, item.date.toDate("yyyy-MM-dd'T'HH:mm:ssXXX").formatDate("HH:mm"))
            .setText(R.id.tv_item_air_value, item.index.toString())
            .setTextColor(R.id.tv_item_air_value, BKWeatherTools.getAqiIndexColor(item.index))
            .setText(R.id.tv_item_air_desc, BKWeatherTools.getAirQualityText(item.index))
    }
}
