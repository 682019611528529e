package com.talleto.realtime.weather.bean.weather

class BKHFIndicesBean {
    var LocalDateTime: String? = null
    var Category: String? = null
    var EpochDateTime: Int = 0
    /**
     * Value is a Double and CategoryValue is an Int. Both read 0 when absent.
     */
    var Value: Double = 0.toDouble()
    var CategoryValue: Int = 0
    var Text: String? = null
    var ID: Int = 0
    var Ascending: Boolean = false
    var Link: String? = null
    var Name: String? = null
    var MobileLink: String? = null

    /**
     * The label says HFIndicesBean, and Ascending is printed under the name IsAscending.
     */
    override fun toString(): String {
        return "HFIndicesBean(LocalDateTime=$LocalDateTime, Category=$Category, EpochDateTime=$EpochDateTime, Value=$Value, CategoryValue=$CategoryValue, Text=$Text, ID=$ID, IsAscending=$Ascending, Link=$Link, Name=$Name, MobileLink=$MobileLink)"
    }


}
