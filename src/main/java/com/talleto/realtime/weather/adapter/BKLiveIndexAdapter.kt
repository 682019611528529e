/*
 * Fills one bk_item_live_index cell from a life-index entry: the drawable resource goes to the
 * icon, then the status and name texts. Nothing is computed, and every value comes straight from
 * the bean.
 */
package com.talleto.realtime.weather.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKLiveIndexBean

/** One cell per life index: its icon, status and name. */
class BKLiveIndexAdapter : BaseQuickAdapter<BKLiveIndexBean, BaseViewHolder>(R.layout.bk_item_live_index) {
    override fun convert(holder: BaseViewHolder, item: BKLiveIndexBean) {
        holder.setImageResource(R.id.iv_item_live_index, item.resource)
            .setText(R.id.tv_item_live_index_status, item.status)
            .setText(R.id.tv_item_live_index_name, item.name)
    }
}
