package com.talleto.realtime.weather.bean.weather

class BKHFAlertsBean {
    var AlertID = 0
    var Area: List<AreaBean>? = null
    /**
     * Top-level strings default to empty yet stay nullable, so callers still need null checks.
     */
    var Category: String? = ""
    var Class: Any? = null
    var Color: ColorBean? = null
    var Description: DescriptionBean? = null
    var Disclaimer: Any? = null
    var HaveReadyStatements = false
    var Level: String? = ""
    var CountryCode: String? = ""
    var Link: String? = ""
    var MobileLink: String? = ""
    var Priority = 0
    var Source: String? = ""
    var SourceId = 0
    var Type: String? = ""
    var TypeID: String? = ""

    /**
     * Red, Green, Blue and Hex are set independently; nothing keeps them consistent.
     */
    class ColorBean {
        var Red = 0
        var Green = 0
        var Blue = 0
        var Hex: String? = ""
        var Name: String? = ""

    }

    class DescriptionBean {
        var English: String? = ""
        var Localized: String? = ""

    }

    class AreaBean {
        var EpochEndTime = 0
        /**
         * AreaBean and LastActionBean strings default to null, unlike the outer and
         * DescriptionBean strings.
         */
        var LanguageCode: String? = null
        var Text: String? = null
        var StartTime: String? = null
        var EpochStartTime = 0
        var Name: String? = null
        var LastAction: LastActionBean? = null
        var EndTime: String? = null
        var Summary: String? = null

        class LastActionBean {
            var English: String? = null
            var Localized: String? = null

        }

    }
}
