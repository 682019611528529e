/*
 * Holds a daily forecast response as mutable beans that Gson fills by reflection. The outer object
 * carries one headline and a list of per-day entries. Each day nests temperature ranges,
 * degree-day totals, separate day and night halves, sun and moon times, and air and pollen
 * readings. Every property has an initializer, so each class gets a no-argument constructor, and a
 * key missing from the JSON keeps its default: null for objects, strings and lists, 0 or 0.0 for
 * numbers, false for booleans.
 */
package com.talleto.realtime.weather.bean.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// Property names are lowerCamel; @SerializedName binds each to the capitalized key of the daily forecast response.
class BKHFForecastsDailyBean {

    /**
     * Null when the response has no Headline key, so callers need a null check before reading any
     * headline field.
     */
    @SerializedName("Headline") var headline: HeadlineBean? = null
    /**
     * Gson builds this list in JSON order, so index 0 is the first day sent. An empty array yields
     * an empty list, and an absent key yields null.
     */
    @SerializedName("DailyForecasts") var dailyForecasts: List<DailyForecastsBean>? = null

    /**
     * This bean and every nested bean below implement Serializable, but the outer class does not,
     * so only the parts can be passed through Java serialization. No serialVersionUID is declared,
     * so the runtime derives one from the class shape, and adding or removing a field makes
     * earlier serialized copies unreadable.
     */
    class HeadlineBean : Serializable {

        @SerializedName("EffectiveDate") var effectiveDate: String? = null
        /**
         * Stored as Int, so a value above 2147483647 or with a fractional part makes Gson throw
         * rather than wrap or round. An absent key reads as 0, which cannot be told apart from a
         * real zero.
         */
        @SerializedName("EffectiveEpochDate") var effectiveEpochDate = 0
        @SerializedName("Severity") var severity = 0
        @SerializedName("Text") var text: String? = null
        @SerializedName("Category") var category: String? = null
        /**
         * Typed Any? so any JSON shape is accepted, here and in the next field. JSON null leaves
         * it null, a string arrives as String, a number arrives as Double (5 becomes 5.0), and an
         * object or array arrives as a map or list. Callers must check the runtime type before
         * using it.
         */
        @SerializedName("EndDate") var endDate: Any? = null
        @SerializedName("EndEpochDate") var endEpochDate: Any? = null
        @SerializedName("MobileLink") var mobileLink: String? = null
        @SerializedName("Link") var link: String? = null

    }

    /**
     * One element of the daily list. Gson creates it through the no-argument constructor and then
     * overwrites only the keys present in that day's object.
     */
    class DailyForecastsBean : Serializable {

        @SerializedName("Date") var date: String? = null
        /**
         * Has the same Int limits as the headline epoch field, and 0 also stands for an absent
         * key.
         */
        @SerializedName("EpochDate") var epochDate = 0
        /**
         * The three temperature groups use separate but identically shaped Maximum and Minimum
         * classes. A value from one group cannot be assigned to a field of another without copying
         * Value, Unit and UnitType by hand.
         */
        @SerializedName("Temperature") var temperature: TemperatureBean? = null
        @SerializedName("RealFeelTemperature") var realFeelTemperature: RealFeelTemperatureBean? = null
        @SerializedName("RealFeelTemperatureShade") var realFeelTemperatureShade: RealFeelTemperatureShadeBean? = null
        /**
         * A Double, so fractional counts such as 7.5 survive. 0.0 is also what an absent key
         * leaves.
         */
        @SerializedName("HoursOfSun") var hoursOfSun = 0.0
        @SerializedName("DegreeDaySummary") var degreeDaySummary: DegreeDaySummaryBean? = null
        @SerializedName("Day") var day: DayBean? = null
        @SerializedName("Night") var night: NightBean? = null
        /**
         * Declared as a Kotlin List, which Gson fills with an ArrayList, so this Serializable day
         * bean can still be serialized with the list inside it.
         */
        @SerializedName("Sources") var sources: List<String>? = null
        @SerializedName("Link") var link: String? = null
        @SerializedName("MobileLink") var mobileLink: String? = null
        @SerializedName("Sun") var sun: SunBean? = null
        @SerializedName("Moon") var moon: MoonBean? = null
        /**
         * Each entry identifies itself only through its own Name and Type strings. Nothing here
         * fixes the order or keys the list, so a reader has to search it rather than index into
         * it.
         */
        @SerializedName("AirAndPollen") var airAndPollen: List<AirAndPollenBean>? = null

        class TemperatureBean : Serializable {

            @SerializedName("Maximum") var maximum: MaximumBean? = null
            @SerializedName("Minimum") var minimum: MinimumBean? = null

            class MaximumBean : Serializable {

                /**
                 * Value means something only together with Unit and UnitType, and nothing here
                 * converts between units. For example, 20.0 with Unit "C" and 68.0 with Unit "F"
                 * are both stored exactly as given.
                 */
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class MinimumBean : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

        }

        /**
         * Has the same shape as TemperatureBean. The XX suffix here and the X suffix in the shade
         * variant only keep the nested class names apart.
         */
        class RealFeelTemperatureBean : Serializable {

            @SerializedName("Maximum") var maximum: MaximumBeanXX? = null
            @SerializedName("Minimum") var minimum: MinimumBeanXX? = null

            class MaximumBeanXX : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class MinimumBeanXX : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

        }

        class RealFeelTemperatureShadeBean : Serializable {

            @SerializedName("Maximum") var maximum: MaximumBeanX? = null
            @SerializedName("Minimum") var minimum: MinimumBeanX? = null

            class MaximumBeanX : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class MinimumBeanX : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

        }

        /**
         * Heating and Cooling each hold one Value, Unit and UnitType triple. A side missing from
         * the JSON stays null rather than becoming a zero reading.
         */
        class DegreeDaySummaryBean : Serializable {

            @SerializedName("Heating") var heating: HeatingBean? = null
            @SerializedName("Cooling") var cooling: CoolingBean? = null

            class HeatingBean : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class CoolingBean : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

        }

        /**
         * Mirrors NightBean key for key, but its nested classes are separate types. Code that
         * handles both halves must be written twice, or must read the shared fields one by one.
         */
        class DayBean : Serializable {

            /**
             * An Int, so an absent icon reads as 0.
             */
            @SerializedName("Icon") var icon = 0
            @SerializedName("IconPhrase") var iconPhrase: String? = null
            /**
             * False both when the JSON says false and when the key is absent.
             */
            @SerializedName("HasPrecipitation") var hasPrecipitation = false
            @SerializedName("ShortPhrase") var shortPhrase: String? = null
            @SerializedName("LongPhrase") var longPhrase: String? = null
            /**
             * These probabilities are Int, so a fractional number in the JSON fails parsing
             * instead of being rounded. An absent key reads as 0.
             */
            @SerializedName("PrecipitationProbability") var precipitationProbability = 0
            @SerializedName("ThunderstormProbability") var thunderstormProbability = 0
            @SerializedName("RainProbability") var rainProbability = 0
            @SerializedName("SnowProbability") var snowProbability = 0
            @SerializedName("IceProbability") var iceProbability = 0
            /**
             * Null when absent. Speed and Direction inside are separately nullable, so a wind
             * object can carry one without the other.
             */
            @SerializedName("Wind") var wind: WindBeanX? = null
            @SerializedName("WindGust") var windGust: WindGustBeanX? = null
            @SerializedName("TotalLiquid") var totalLiquid: TotalLiquidBeanX? = null
            @SerializedName("Rain") var rain: RainBeanX? = null
            @SerializedName("Snow") var snow: SnowBeanX? = null
            @SerializedName("Ice") var ice: IceBeanX? = null
            @SerializedName("HoursOfPrecipitation") var hoursOfPrecipitation = 0.0
            @SerializedName("HoursOfRain") var hoursOfRain = 0.0
            @SerializedName("HoursOfSnow") var hoursOfSnow = 0.0
            @SerializedName("HoursOfIce") var hoursOfIce = 0.0
            @SerializedName("CloudCover") var cloudCover = 0.0
            /**
             * Null whenever the key is absent, so Id, Name and WeatherCode must be reached through
             * a null check. A missing Id inside a present object reads as 0.
             */
            @SerializedName("LocalSource") var localSource: LocalSourceBeanX? = null

            class WindBeanX : Serializable {

                @SerializedName("Speed") var speed: SpeedBeanXX? = null
                @SerializedName("Direction") var direction: DirectionBeanXX? = null

                class SpeedBeanXX : Serializable {

                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0

                }

                class DirectionBeanXX : Serializable {

                    /**
                     * The numeric bearing is an Int, kept alongside two text forms. Nothing here
                     * derives one form from another, so all three are stored as sent.
                     */
                    @SerializedName("Degrees") var degrees = 0
                    @SerializedName("Localized") var localized: String? = null
                    @SerializedName("English") var english: String? = null

                }

            }

            class WindGustBeanX : Serializable {

                @SerializedName("Speed") var speed: SpeedBeanXXX? = null
                @SerializedName("Direction") var direction: DirectionBeanXXX? = null

                class SpeedBeanXXX : Serializable {

                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0

                }

                class DirectionBeanXXX : Serializable {

                    @SerializedName("Degrees") var degrees = 0
                    @SerializedName("Localized") var localized: String? = null
                    @SerializedName("English") var english: String? = null

                }

            }

            class TotalLiquidBeanX : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class RainBeanX : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class SnowBeanX : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class IceBeanX : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class LocalSourceBeanX : Serializable {

                @SerializedName("Id") var id = 0
                @SerializedName("Name") var name: String? = null
                @SerializedName("WeatherCode") var weatherCode: String? = null

            }

        }

        /**
         * Carries the same keys as DayBean. A night entry missing from the JSON leaves this whole
         * object null, rather than a night with zeroed fields.
         */
        class NightBean : Serializable {

            @SerializedName("Icon") var icon = 0
            @SerializedName("IconPhrase") var iconPhrase: String? = null
            @SerializedName("HasPrecipitation") var hasPrecipitation = false
            @SerializedName("ShortPhrase") var shortPhrase: String? = null
            @SerializedName("LongPhrase") var longPhrase: String? = null
            @SerializedName("PrecipitationProbability") var precipitationProbability = 0
            @SerializedName("ThunderstormProbability") var thunderstormProbability = 0
            @SerializedName("RainProbability") var rainProbability = 0
            @SerializedName("SnowProbability") var snowProbability = 0
            @SerializedName("IceProbability") var iceProbability = 0
            /**
             * The suffixes run opposite to the day half. Here the wind classes carry no suffix or
             * a single X, while the day half uses X, XX and XXX for the same shapes.
             */
            @SerializedName("Wind") var wind: WindBean? = null
            @SerializedName("WindGust") var windGust: WindGustBean? = null
            @SerializedName("TotalLiquid") var totalLiquid: TotalLiquidBean? = null
            @SerializedName("Rain") var rain: RainBean? = null
            @SerializedName("Snow") var snow: SnowBean? = null
            @SerializedName("Ice") var ice: IceBean? = null
            @SerializedName("HoursOfPrecipitation") var hoursOfPrecipitation = 0.0
            @SerializedName("HoursOfRain") var hoursOfRain = 0.0
            @SerializedName("HoursOfSnow") var hoursOfSnow = 0.0
            @SerializedName("HoursOfIce") var hoursOfIce = 0.0
            @SerializedName("CloudCover") var cloudCover = 0.0
            @SerializedName("LocalSource") var localSource: LocalSourceBean? = null

            class WindBean : Serializable {

                @SerializedName("Speed") var speed: SpeedBean? = null
                @SerializedName("Direction") var direction: DirectionBean? = null

                class SpeedBean : Serializable {

                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0

                }

                class DirectionBean : Serializable {

                    @SerializedName("Degrees") var degrees = 0
                    @SerializedName("Localized") var localized: String? = null
                    @SerializedName("English") var english: String? = null

                }

            }

            class WindGustBean : Serializable {

                @SerializedName("Speed") var speed: SpeedBeanX? = null
                @SerializedName("Direction") var direction: DirectionBeanX? = null

                class SpeedBeanX : Serializable {

                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0

                }

                class DirectionBeanX : Serializable {

                    @SerializedName("Degrees") var degrees = 0
                    @SerializedName("Localized") var localized: String? = null
                    @SerializedName("English") var english: String? = null

                }

            }

            class TotalLiquidBean : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class RainBean : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class SnowBean : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class IceBean : Serializable {

                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0

            }

            class LocalSourceBean : Serializable {

                @SerializedName("Id") var id = 0
                @SerializedName("Name") var name: String? = null
                @SerializedName("WeatherCode") var weatherCode: String? = null

            }

        }

        /**
         * Rise and Set are kept as unparsed strings next to Int epoch fields. A missing time
         * leaves the string null and the epoch 0.
         */
        class SunBean : Serializable {

            @SerializedName("Rise") var rise: String? = null
            @SerializedName("EpochRise") var epochRise = 0
            @SerializedName("Set") var set: String? = null
            @SerializedName("EpochSet") var epochSet = 0

        }

        class MoonBean : Serializable {

            @SerializedName("Rise") var rise: String? = null
            @SerializedName("EpochRise") var epochRise = 0
            @SerializedName("Set") var set: String? = null
            @SerializedName("EpochSet") var epochSet = 0
            @SerializedName("Phase") var phase: String? = null
            /**
             * An Int, so a fractional age in the JSON makes parsing fail rather than truncate.
             */
            @SerializedName("Age") var age = 0

        }

        class AirAndPollenBean : Serializable {

            @SerializedName("Name") var name: String? = null
            /**
             * Unlike the Double Value in the measurement beans, this Value is an Int, so a decimal
             * reading fails parsing. Category and CategoryValue are separate keys and are stored
             * as given.
             */
            @SerializedName("Value") var value = 0
            @SerializedName("Category") var category: String? = null
            @SerializedName("CategoryValue") var categoryValue = 0
            @SerializedName("Type") var type: String? = null

        }

    }
}
