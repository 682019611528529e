/*
 * Holds one day's air-quality reading mapped from JSON by Gson. A small adapter lets the carbon
 * monoxide value arrive as a fractional number and stores it rounded.
 */
package com.talleto.realtime.weather.bean.weather

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class RoundedIntAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(input: JsonReader): Int? {
        if (input.peek() == JsonToken.NULL) {
            // The null token has to be consumed before returning, or the reader would stay on it
            // and the next read would fail.
            input.nextNull()
            return null
        }
        // Math.round gives a Long, which is then narrowed: 0.46 becomes 0, 2.5 becomes 3 and -2.5
        // becomes -2.
        return Math.round(input.nextDouble()).toInt()
    }
}

class BKHFAirquality1dayBean {
    @JsonAdapter(RoundedIntAdapter::class) @SerializedName("CarbonMonoxide") var carbonMonoxide = 0
    @SerializedName("ParticulateMatter2_5") var particulateMatter2_5 = 0
    @SerializedName("NitrogenMonoxide") var nitrogenMonoxide: Any? = null
    @SerializedName("EpochDate") var epochDate = 0
    @SerializedName("Lead") var lead: Any? = null
    @SerializedName("Ozone") var ozone = 0
    @SerializedName("Index") var index = 0
    @SerializedName("ParticulateMatter10") var particulateMatter10 = 0
    @SerializedName("SulfurDioxide") var sulfurDioxide: Any? = null
    @SerializedName("Date") var date: String? = null
    @SerializedName("NitrogenDioxide") var nitrogenDioxide = 0
    @SerializedName("Source") var source: String? = null
    override fun toString(): String {
        return "HFAirquality1dayBean(CarbonMonoxide=$carbonMonoxide, ParticulateMatter2_5=$particulateMatter2_5, NitrogenMonoxide=$nitrogenMonoxide, EpochDate=$epochDate, Lead=$lead, Ozone=$ozone, Index=$index, ParticulateMatter10=$particulateMatter10, SulfurDioxide=$sulfurDioxide, Date=$date, NitrogenDioxide=$nitrogenDioxide, Source=$source)"
    }


}
