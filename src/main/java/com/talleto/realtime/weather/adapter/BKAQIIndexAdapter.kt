package com.talleto.realtime.weather.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKAQIBean

/** One AQI band of the legend: its icon, range with name, and what it means. */
class BKAQIIndexAdapter : BaseQuickAdapter<BKAQIBean, BaseViewHolder>(R.layout.bk_item_air) {
    override fun convert(holder: BaseViewHolder, item: BKAQIBean) {
        holder.setImageResource(R.id.iv_item_air, item.id)
            .setText(R.id.tv_item_air_title, item.name)
            .setText(R.id.tv_item_air_desc, item.content)
    }
}
