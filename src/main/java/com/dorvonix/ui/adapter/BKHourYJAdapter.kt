/*
 * Binds one card per BKTimeParameterBean: an hour label, a luck icon, time and clash text, the
 * fields cs, xs, fs and yg joined by spaces, and two flows of yi and ji tags. The flow layouts are
 * cleared, then each tag is inflated from bk_flow_txt as one TextView per string. The card whose
 * hour equals LunarUtil.convertTime of the current HH:mm gets a highlighted background and red
 * text.
 */
package com.dorvonix.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvonix.ui.R
import com.dorvonix.ui.bean.BKTimeParameterBean
import com.dorvonix.ui.view.BKFlowLayout

import java.util.Date

import com.nlf.calendar.util.LunarUtil
import util.calc.DateUtils

class BKHourYJAdapter :
    BaseQuickAdapter<BKTimeParameterBean, BaseViewHolder>(R.layout.bk_item_hour_yj) {
    override fun convert(holder: BaseViewHolder, item: BKTimeParameterBean) {
        holder.setText(R.id.tv_hour, item.gan + item.hour +"时")
        // Only the types 吉 and 凶 set the icon; any other type leaves the image as it was.
        when(item.type){
            "吉" ->{
                holder.setImageResource(R.id.iv_lunky,R.mipmap.icon_j)
            }
            "凶" ->{
                holder.setImageResource(R.id.iv_lunky,R.mipmap.icon_x)
            }
        }
        holder.setText(R.id.tv_time_chong, item.time + " " + item.chongType)
        holder.setText(R.id.tv_shen, item.cs + " " + item.xs + " " + item.fs + " " + item.yg)
        // A recycled row still holds the tags of the hour it showed before: clear them first.
        holder.getView<BKFlowLayout>(R.id.fl_yi_text).removeAllViews()
        holder.getView<BKFlowLayout>(R.id.fl_ji_text).removeAllViews()
        // A null or empty yi list leaves the cleared flow empty. Each string gets its own freshly
        // inflated tag, and no tag view is reused.
        if (item.yi != null && item.yi!!.isNotEmpty()){
            for (s in item.yi!!){
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.bk_flow_txt, null, false)
                val values = view.findViewById<TextView>(R.id.tv_value)
                values.text = s
                holder.getView<BKFlowLayout>(R.id.fl_yi_text).addView(view)
            }
        }
        if (item.ji != null && item.ji!!.isNotEmpty()){
            for (s in item.ji!!){
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.bk_flow_txt, null, false)
                val values = view.findViewById<TextView>(R.id.tv_value)
                values.text = s
                holder.getView<BKFlowLayout>(R.id.fl_ji_text).addView(view)
            }
        }
        // Same current-hour test as BKHourAdapter. Both branches set the background and colours,
        // so a recycled card does not keep another hour's highlight, while tv_shen keeps its
        // layout colour.
        if (LunarUtil.convertTime(DateUtils.formatDate(Date(),"HH:mm")) == item.hour){
            holder.setBackgroundResource(R.id.ll_bg,R.drawable.shape_c04945_8)
            holder.setTextColor(R.id.tv_hour,Color.parseColor("#C04945"))
            holder.setTextColor(R.id.tv_time_chong,Color.parseColor("#C04945"))
        }else{
            holder.setBackgroundResource(R.id.ll_bg,R.drawable.shape_ffffff_7)
            holder.setTextColor(R.id.tv_hour,Color.parseColor("#282828"))
            holder.setTextColor(R.id.tv_time_chong,Color.parseColor("#282828"))
        }
    }
}
