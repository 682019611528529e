/*
 * Binds each address bean to one city label. The label shows the nickname when present, otherwise
 * the name, shortened when long. The label is marked selected when BKCityUtils.findCityManagerById
 * returns a non-empty result for the item's code.
 */
package com.talleto.realtime.weather.ui.adress

import android.text.TextUtils
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.StringUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKAdressBean
import com.talleto.realtime.weather.util.BKCityUtils

class BKCityLevelQueryAdapter(@LayoutRes layoutId: Int) :
    BaseQuickAdapter<BKAdressBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: BKAdressBean) {
        if (StringUtils.isEmpty(item.nickname)) {
            // Names longer than five characters keep the first three and the last one, so a
            // seven-character ABCDEFG shows as ABC...G; a null name throws.
            if ( item.name!!.length > 5) {
                val startNum = item.name!!.substring(0, 3)
                val endNum =
                    item.name!!.substring(item.name!!.length - 1, item.name!!.length )
                holder.setText(R.id.tv_selected_city, "$startNum...$endNum")
            } else {
                holder.setText(R.id.tv_selected_city, item.name)
            }
        } else {
            holder.setText(R.id.tv_selected_city, item.nickname)
        }

        holder.getView<TextView>(R.id.tv_selected_city).isSelected =
            !TextUtils.isEmpty(BKCityUtils.findCityManagerById(item.code))

    }
}
