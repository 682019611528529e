/*
 * Gson model of one index reading: a numeric value with its category number and text, the
 * reading's time as both a local string and an epoch Int, plus name and links.
 */
package com.talleto.realtime.weather.bean.weather

import com.google.gson.annotations.SerializedName

class BKHFIndicesBean {
    @SerializedName("LocalDateTime") var localDateTime: String? = null
    @SerializedName("Category") var category: String? = null
    @SerializedName("EpochDateTime") var epochDateTime: Int = 0
    @SerializedName("Value") var value: Double = 0.toDouble()
    @SerializedName("CategoryValue") var categoryValue: Int = 0
    @SerializedName("Text") var text: String? = null
    @SerializedName("ID") var iD: Int = 0
    /**
     * Bound to the Ascending key, though toString labels it IsAscending; the default false also
     * covers a missing key.
     */
    @SerializedName("Ascending") var ascending: Boolean = false
    @SerializedName("Link") var link: String? = null
    @SerializedName("Name") var name: String? = null
    @SerializedName("MobileLink") var mobileLink: String? = null

    override fun toString(): String {
        return "HFIndicesBean(LocalDateTime=$localDateTime, Category=$category, EpochDateTime=$epochDateTime, Value=$value, CategoryValue=$categoryValue, Text=$text, ID=$iD, IsAscending=$ascending, Link=$link, Name=$name, MobileLink=$mobileLink)"
    }


}
