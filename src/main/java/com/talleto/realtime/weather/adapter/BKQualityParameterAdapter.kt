/*
 * Fills a bk_item_air row for one pollutant from a prepared bean. The value arrives already
 * formatted as valueText, so units and rounding are settled by whoever builds the bean.
 */
package com.talleto.realtime.weather.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKQualityParameterBean

/** One pollutant card: its name, value and status. */
class BKQualityParameterAdapter : BaseQuickAdapter<BKQualityParameterBean, BaseViewHolder>(R.layout.bk_item_air) {
    override fun convert(holder: BaseViewHolder, item: BKQualityParameterBean) {
        holder.setText(R.id.tv_item_air_title, item.name)
            .setText(R.id.tv_item_air_value, item.valueText)
            .setText(R.id.tv_item_air_desc, item.status)
    }
}
