/*
 * Binds one day of the moji air-quality forecast to a bk_item_air row: the plain date becomes a
 * short label, and the value sets the color and band text that BKWeatherTools assigns.
 */
package com.talleto.realtime.weather.adapter

import app.utils.time.ext.date.formatDate
import app.utils.time.ext.date.toDate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.weather.BKMojiAqiForecastBean
import com.talleto.realtime.weather.util.BKWeatherTools

/** One day of the moji AQI forecast: the date, its AQI and band. */
class BKAqi5DayAdapter : BaseQuickAdapter<BKMojiAqiForecastBean, BaseViewHolder>(R.layout.bk_item_air) {
    override fun convert(holder: BaseViewHolder, item: BKMojiAqiForecastBean) {
        // A "yyyy-MM-dd" date is shown as "MM/dd" without the year, so "…-03-07" becomes "03/07".
        holder.setText(R.id.tv_item_air_title, item.date.toDate("yyyy-MM-dd").formatDate("MM/dd"))
            .setText(R.id.tv_item_air_value, item.value.toString())
            .setTextColor(R.id.tv_item_air_value, BKWeatherTools.getAqiIndexColor(item.value))
            .setText(R.id.tv_item_air_desc, BKWeatherTools.getAirQualityText(item.value))
    }
}
