/*
 * Binds one row per BKTimeParameterBean, showing its gan, hour and type. The row turns red when
 * its hour matches the current time converted by LunarUtil.convertTime.
 */
package com.dorvonix.ui.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvonix.ui.R
import com.dorvonix.ui.bean.BKTimeParameterBean

import java.util.Date

import com.nlf.calendar.util.LunarUtil
import util.calc.DateUtils

class BKHourAdapter :
    BaseQuickAdapter<BKTimeParameterBean, BaseViewHolder>(R.layout.bk_item_hour) {
    override fun convert(holder: BaseViewHolder, item: BKTimeParameterBean) {
        holder.setText(R.id.tv_gan, item.gan)
        holder.setText(R.id.tv_hour, item.hour)
        holder.setText(R.id.tv_type, item.type)
        // The match is computed at bind time, so a row changes colour only when it is bound again.
        // The else branch resets the colour a recycled row may still carry.
        if (LunarUtil.convertTime(DateUtils.formatDate(Date(),"HH:mm")) == item.hour){
            holder.setTextColor(R.id.tv_gan,Color.parseColor("#be4943"))
            holder.setTextColor(R.id.tv_hour,Color.parseColor("#be4943"))
            holder.setTextColor(R.id.tv_type,Color.parseColor("#be4943"))
        }else{
            holder.setTextColor(R.id.tv_gan,Color.parseColor("#282828"))
            holder.setTextColor(R.id.tv_hour,Color.parseColor("#282828"))
            holder.setTextColor(R.id.tv_type,Color.parseColor("#282828"))
        }
    }
}
