/*
 * Holds the current air-quality reading with the same keys as the one-day bean, except that sulfur
 * dioxide is parsed as an integer here rather than kept as Any?.
 */
package com.talleto.realtime.weather.bean.weather

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class BKHFAirqualityBean {
    /**
     * Shares RoundedIntAdapter with the one-day bean, so a fractional carbon monoxide value is
     * rounded; the other Int fields use Gson's default int parsing.
     */
    @JsonAdapter(RoundedIntAdapter::class) @SerializedName("CarbonMonoxide") var carbonMonoxide = 0
    @SerializedName("ParticulateMatter2_5") var particulateMatter2_5 = 0
    @SerializedName("NitrogenMonoxide") var nitrogenMonoxide: Any? = null
    @SerializedName("EpochDate") var epochDate = 0
    @SerializedName("Lead") var lead: Any? = null
    @SerializedName("Ozone") var ozone = 0
    @SerializedName("Index") var index = 0
    @SerializedName("ParticulateMatter10") var particulateMatter10 = 0
    @SerializedName("SulfurDioxide") var sulfurDioxide = 0
    @SerializedName("Date") var date: String? = null
    @SerializedName("NitrogenDioxide") var nitrogenDioxide = 0
    @SerializedName("Source") var source: String? = null
    override fun toString(): String {
        return "HFAirqualityBean(CarbonMonoxide=$carbonMonoxide, ParticulateMatter2_5=$particulateMatter2_5, NitrogenMonoxide=$nitrogenMonoxide, EpochDate=$epochDate, Lead=$lead, Ozone=$ozone, Index=$index, ParticulateMatter10=$particulateMatter10, SulfurDioxide=$sulfurDioxide, Date=$date, NitrogenDioxide=$nitrogenDioxide, Source=$source)"
    }


}
