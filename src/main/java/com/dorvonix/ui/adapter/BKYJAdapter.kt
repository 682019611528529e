/*
 * Binds one card per Date. It shows the Gregorian date and weekday, the lunar month and day, and
 * the ganzhi year, month and day with zodiac. It also shows zhiShen, jianChu and the star mansion,
 * plus a label for how many days the date lies ahead of today.
 */
package com.dorvonix.ui.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvonix.ui.R

import java.text.SimpleDateFormat
import java.util.Date

import util.calc.DateUtils
import lib.almanac.core.LunarCalendar
import lib.almanac.core.SolarDate

class BKYJAdapter : BaseQuickAdapter<Date, BaseViewHolder>(R.layout.bk_item_yj_day) {

    override fun convert(holder: BaseViewHolder, item: Date) {
        val solar = SolarDate.from(item)
        holder.setText(R.id.tv_item_year_month, solar.year.toString() + "." + solar.month)
        holder.setText(R.id.tv_item_day, "${solar.day}")
        holder.setText(R.id.tv_item_weekday, "周" + solar.weekdayName)
        val lunar = LunarCalendar.fromDate(item)
        holder.setText(R.id.tv_item_month_day, "${lunar.lunarMonth}月${lunar.lunarDay}")
        holder.setText(R.id.tv_item_text1,"${lunar.ganzhiYear}年 ${lunar.ganzhiMonth}月 ${lunar.ganzhiDay}日【属${lunar.zodiac}】")
        holder.setText(R.id.tv_item_text2,"值神: ${lunar.zhiShen}  十二神: ${lunar.jianChu}日")
        holder.setText(R.id.tv_item_xingxiu,"星宿: ${lunar.xingXiu}${lunar.xingXiuAnimal}宿星")
        // Weekday values 0 and 6 use the first colour and all others the second. Both branches set
        // it, so recycled cards are recoloured.
        if (solar.weekday == 0 || solar.weekday == 6){
            holder.setTextColor(R.id.tv_item_year_month,Color.parseColor("#B93D32"))
            holder.setTextColor(R.id.tv_item_day,Color.parseColor("#B93D32"))
            holder.setTextColor(R.id.tv_item_weekday,Color.parseColor("#B93D32"))
        }else{
            holder.setTextColor(R.id.tv_item_year_month,Color.parseColor("#C49358"))
            holder.setTextColor(R.id.tv_item_day,Color.parseColor("#C49358"))
            holder.setTextColor(R.id.tv_item_weekday,Color.parseColor("#C49358"))
        }
        // Formatting today to yyyy-MM-dd and parsing it back drops the time of day, which gives
        // today's midnight for the day count.
        val today = DateUtils.formatDate(Date(), "yyyy-MM-dd")
        val sim = SimpleDateFormat("yyyy-MM-dd")
        val dateOne = sim.parse(today)
        val day = DateUtils.daysBetween(dateOne,item)
        // Labels by count: below 0 empty, 0 今天, 1 明天, 2 后天, and above 2 the number plus 天后, so 5
        // gives "5天后".
        if (day < 0){
            holder.setText(R.id.tv_item_days,"")
        }else if (day == 0){
            holder.setText(R.id.tv_item_days,"今天")
        }else if (day == 1){
            holder.setText(R.id.tv_item_days,"明天")
        }
        else if (day == 2){
            holder.setText(R.id.tv_item_days,"后天")
        }else if (day > 2){
            holder.setText(R.id.tv_item_days,day.toString() + "天后")
        }
    }

}
