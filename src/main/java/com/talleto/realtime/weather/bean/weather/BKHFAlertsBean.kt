/*
 * Describes one weather alert as mapped from JSON by Gson. Nested beans hold the alert colour, its
 * description text and each affected area, and each area's last action is its own nested bean.
 */
package com.talleto.realtime.weather.bean.weather

import com.google.gson.annotations.SerializedName

class BKHFAlertsBean {
    @SerializedName("AlertID") var alertID = 0
    @SerializedName("Area") var area: List<AreaBean>? = null
    /**
     * The empty-string defaults apply only when a key is absent; an explicit JSON null still
     * leaves these String? fields null.
     */
    @SerializedName("Category") var category: String? = ""
    /**
     * Kept as Any?, so the value is stored in whatever form Gson picks for its JSON type.
     */
    @SerializedName("Class") var alertClass: Any? = null
    @SerializedName("Color") var color: ColorBean? = null
    @SerializedName("Description") var description: DescriptionBean? = null
    @SerializedName("Disclaimer") var disclaimer: Any? = null
    @SerializedName("HaveReadyStatements") var haveReadyStatements = false
    @SerializedName("Level") var level: String? = ""
    @SerializedName("CountryCode") var countryCode: String? = ""
    @SerializedName("Link") var link: String? = ""
    @SerializedName("MobileLink") var mobileLink: String? = ""
    @SerializedName("Priority") var priority = 0
    @SerializedName("Source") var source: String? = ""
    @SerializedName("SourceId") var sourceId = 0
    @SerializedName("Type") var type: String? = ""
    @SerializedName("TypeID") var typeID: String? = ""

    /**
     * The RGB components and the hex string come from the JSON as separate fields; nothing here
     * keeps them consistent.
     */
    class ColorBean {
        @SerializedName("Red") var red = 0
        @SerializedName("Green") var green = 0
        @SerializedName("Blue") var blue = 0
        @SerializedName("Hex") var hex: String? = ""
        @SerializedName("Name") var name: String? = ""

    }

    class DescriptionBean {
        @SerializedName("English") var english: String? = ""
        @SerializedName("Localized") var localized: String? = ""

    }

    /**
     * Unlike the outer bean, area strings default to null; epoch times are held as 32-bit Int,
     * while the plain times stay strings.
     */
    class AreaBean {
        @SerializedName("EpochEndTime") var epochEndTime = 0
        @SerializedName("LanguageCode") var languageCode: String? = null
        @SerializedName("Text") var text: String? = null
        @SerializedName("StartTime") var startTime: String? = null
        @SerializedName("EpochStartTime") var epochStartTime = 0
        @SerializedName("Name") var name: String? = null
        @SerializedName("LastAction") var lastAction: LastActionBean? = null
        @SerializedName("EndTime") var endTime: String? = null
        @SerializedName("Summary") var summary: String? = null

        class LastActionBean {
            @SerializedName("English") var english: String? = null
            @SerializedName("Localized") var localized: String? = null

        }

    }
}
