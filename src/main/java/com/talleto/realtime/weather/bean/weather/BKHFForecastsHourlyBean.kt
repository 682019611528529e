/*
 * Models one hourly forecast record as Gson maps it from JSON. The top-level class keeps plain
 * readings such as probabilities, humidity, cloud cover and UV index directly, while each measured
 * quantity sits in its own nested bean that repeats the same Value, Unit and UnitType triple, so a
 * reading is read as, for example, temperature?.value with temperature?.unit. Every nested object
 * reference starts as null and stays null when its key is missing, so callers must null-check each
 * step. The nested beans implement java.io.Serializable; the outer class does not, and its
 * toString is the only behaviour it adds.
 */
package com.talleto.realtime.weather.bean.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @SerializedName binds each lowerCamel property to the capitalized key it carries. Numeric fields default to 0 and
 * booleans to false, so a missing key reads the same as a real zero or false reading.
 */
class BKHFForecastsHourlyBean {
    @SerializedName("RainProbability") var rainProbability: Int = 0
    /**
     * Wind pairs a speed triple with a direction; gusts come separately through windGust.
     */
    @SerializedName("Wind") var wind: WindBean? = null
    @SerializedName("Temperature") var temperature: TemperatureBean? = null
    @SerializedName("SnowProbability") var snowProbability: Int = 0
    @SerializedName("Snow") var snow: SnowBean? = null
    @SerializedName("TotalLiquid") var totalLiquid: TotalLiquidBean? = null
    @SerializedName("Ceiling") var ceiling: CeilingBean? = null
    /**
     * Kept as the raw JSON string; nothing here parses it into a date type.
     */
    @SerializedName("DateTime") var dateTime: String? = null
    @SerializedName("RealFeelTemperature") var realFeelTemperature: RealFeelTemperatureBean? = null
    @SerializedName("Rain") var rain: RainBean? = null
    /**
     * Read independently of hasPrecipitation; nothing here derives one from the other.
     */
    @SerializedName("PrecipitationProbability") var precipitationProbability: Int = 0
    @SerializedName("HasPrecipitation") var hasPrecipitation: Boolean = false
    @SerializedName("RelativeHumidity") var relativeHumidity: Int = 0
    /**
     * Text label paired with the numeric uVIndex below; the two are filled from separate keys and
     * never cross-checked.
     */
    @SerializedName("UVIndexText") var uVIndexText: String? = null
    @SerializedName("IconPhrase") var iconPhrase: String? = null
    @SerializedName("CloudCover") var cloudCover: Int = 0
    @SerializedName("WindGust") var windGust: WindGustBean? = null
    @SerializedName("UVIndex") var uVIndex: Int = 0
    @SerializedName("WeatherIcon") var weatherIcon: Int = 0
    @SerializedName("Ice") var ice: IceBean? = null
    @SerializedName("DewPoint") var dewPoint: DewPointBean? = null
    @SerializedName("IndoorRelativeHumidity") var indoorRelativeHumidity: Int = 0
    @SerializedName("IceProbability") var iceProbability: Int = 0
    /**
     * Held as a 32-bit Int; Gson rejects a JSON number outside that range instead of truncating
     * it.
     */
    @SerializedName("EpochDateTime") var epochDateTime: Int = 0
    @SerializedName("WetBulbTemperature") var wetBulbTemperature: WetBulbTemperatureBean? = null
    @SerializedName("Visibility") var visibility: VisibilityBean? = null
    @SerializedName("IsDaylight") var isDaylight: Boolean = false
    @SerializedName("Link") var link: String? = null
    @SerializedName("MobileLink") var mobileLink: String? = null

    /**
     * Nested beans do not override toString, so they appear in this string in the default
     * class-name-and-hash form, not as their values.
     */
    override fun toString(): String {
        return "HFForecastsHourlyBean(RainProbability=$rainProbability, Wind=$wind, Temperature=$temperature, SnowProbability=$snowProbability, Snow=$snow, TotalLiquid=$totalLiquid, Ceiling=$ceiling, DateTime=$dateTime, RealFeelTemperature=$realFeelTemperature, Rain=$rain, PrecipitationProbability=$precipitationProbability, HasPrecipitation=$hasPrecipitation, RelativeHumidity=$relativeHumidity, UVIndexText=$uVIndexText, IconPhrase=$iconPhrase, CloudCover=$cloudCover, WindGust=$windGust, UVIndex=$uVIndex, WeatherIcon=$weatherIcon, Ice=$ice, DewPoint=$dewPoint, IndoorRelativeHumidity=$indoorRelativeHumidity, IceProbability=$iceProbability, EpochDateTime=$epochDateTime, WetBulbTemperature=$wetBulbTemperature, Visibility=$visibility, IsDaylight=$isDaylight, Link=$link, MobileLink=$mobileLink)"
    }

    class WindBean : Serializable {
        @SerializedName("Speed") var speed: SpeedBean? = null
        @SerializedName("Direction") var direction: DirectionBean? = null


        class SpeedBean : Serializable {
            /**
             * UnitType is an integer code stored as received; nothing here checks that it matches
             * the Unit string.
             */
            @SerializedName("Value") var value: Double = 0.toDouble()
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType: Int = 0
        }

        class DirectionBean : Serializable {
            /**
             * Degrees is held as an Int, so a fractional number such as 12.5 in the JSON makes
             * Gson fail; the Localized and English strings are filled independently.
             */
            @SerializedName("Degrees") var degrees: Int = 0
            @SerializedName("Localized") var localized: String? = null
            @SerializedName("English") var english: String? = null
        }


    }

    /**
     * Same Value/Unit/UnitType shape as most nested beans here; each is a distinct class, so one
     * cannot be assigned where another is expected.
     */
    class TemperatureBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }

    class SnowBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }

    class TotalLiquidBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }

    class CeilingBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }

    class RealFeelTemperatureBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }

    class RainBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }

    class WindGustBean : Serializable {
        /**
         * SpeedBeanX has the same three fields as WindBean.SpeedBean but is a separate type, so
         * code handling wind speed cannot take a gust speed without copying it.
         */
        @SerializedName("Speed") var speed: SpeedBeanX? = null

        class SpeedBeanX : Serializable {
            @SerializedName("Value") var value: Double = 0.toDouble()
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType: Int = 0
        }
    }

    class IceBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }

    class DewPointBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }

    class WetBulbTemperatureBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }

    class VisibilityBean : Serializable {
        @SerializedName("Value") var value: Double = 0.toDouble()
        @SerializedName("Unit") var unit: String? = null
        @SerializedName("UnitType") var unitType: Int = 0
    }
}
