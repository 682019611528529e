package com.talrevo.luck.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar

object TimeUtils {

    /**
     * 时间：
     * long 类型数据 转 String类型的时间
     *
     * @param time          毫秒数
     * @return 格式化时间 yyyy-MM-dd
     */
    fun convertMsToDate(time:Long?): String {
        // time must not be null, or this throws.
        var time = time
        //指定一个时间戳
        time= time!!
        val dat = Date(time)
        val gc = GregorianCalendar()
        gc.time = dat
        // Formats in the device's default time zone, so the same instant can fall on different
        // dates.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val `in` = format.format(gc.time)
        return `in`
    }
}
