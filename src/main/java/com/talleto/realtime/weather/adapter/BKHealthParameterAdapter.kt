/*
 * Binds one health advice entry to the shared bk_item_air row. The image slot gets the advice's
 * drawable, and the title and description slots get its title and category.
 */
package com.talleto.realtime.weather.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKHealthBean

/** One health advice: its icon, title and category. */
class BKHealthParameterAdapter : BaseQuickAdapter<BKHealthBean, BaseViewHolder>(R.layout.bk_item_air) {
    override fun convert(holder: BaseViewHolder, item: BKHealthBean) {
        holder.setImageResource(R.id.iv_item_air, item.resource)
            .setText(R.id.tv_item_air_title, item.title)
            .setText(R.id.tv_item_air_desc, item.category)
    }
}
