/*
 * Models one current-conditions JSON response as a tree of mutable beans, with each JSON key bound
 * to the field whose Gson @SerializedName string matches it exactly. The top-level object holds
 * scalar readings and references to nested beans. Most nested beans are an Imperial/Metric pair
 * whose leaves carry a Double value, a unit string and an integer unit type. There are no methods
 * or shared state beyond the fields, so no call order applies: the tree is filled in one pass and
 * then only read. The nested beans implement java.io.Serializable but the top-level class does
 * not, so Java serialization can carry a nested part on its own but not the whole response.
 */
package com.talleto.realtime.weather.bean.weather

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Current conditions response; each property is bound to its JSON key by @SerializedName.
 */
class BKHFCurrentconditionsBean {

    /**
     * Every property has an initializer, so the class gets a no-argument constructor, and a JSON
     * key that is absent just leaves the default in place. Nested objects then stay null, and each
     * level needs a null check, as in temperature?.metric?.value.
     */
    @SerializedName("ApparentTemperature") var apparentTemperature: ApparentTemperatureBean? = null
    @SerializedName("Ceiling") var ceiling: CeilingBean? = null
    /**
     * Int and Boolean properties compile to primitive fields. Gson skips a JSON null for a
     * primitive, so an absent key and "CloudCover": null both leave 0, which cannot be told apart
     * from a real 0. A fractional value such as 62.5 cannot be read as an Int, so Gson throws and
     * the whole response fails to parse, not just this field.
     */
    @SerializedName("CloudCover") var cloudCover = 0
    @SerializedName("DewPoint") var dewPoint: DewPointBean? = null
    /**
     * Held as Int, so 1700000000 fits but 2147483648 or anything larger makes Gson's int reader
     * throw, and the whole parse fails. A missing key gives 0, so code that turns this into a time
     * must be ready for 0.
     */
    @SerializedName("EpochTime") var epochTime = 0
    @SerializedName("HasPrecipitation") var hasPrecipitation = false
    @SerializedName("IndoorRelativeHumidity") var indoorRelativeHumidity = 0
    @SerializedName("IsDayTime") var isDayTime = false
    @SerializedName("Link") var link: String? = null
    /**
     * Kept as the raw text from the response, with no parsing here. A change in the date format
     * therefore causes no error during deserialization and only shows up where this string is
     * parsed. A JSON number sent for a String field arrives as its text, for example 12 becomes
     * "12".
     */
    @SerializedName("LocalObservationDateTime") var localObservationDateTime: String? = null
    @SerializedName("LocalSource") var localSource: LocalSourceBean? = null
    @SerializedName("MobileLink") var mobileLink: String? = null
    @SerializedName("ObstructionsToVisibility") var obstructionsToVisibility: String? = null
    @SerializedName("Past24HourTemperatureDeparture") var past24HourTemperatureDeparture: Past24HourTemperatureDepartureBean? = null
    @SerializedName("Precip1hr") var precip1hr: Precip1hrBean? = null
    @SerializedName("PrecipitationSummary") var precipitationSummary: PrecipitationSummaryBean? = null
    /**
     * Typed as Any?, so Gson picks the runtime type from the JSON token: a string gives String, a
     * number gives Double (1 comes back as 1.0), an object gives a map, an array gives a list, and
     * null gives null. Readers must check the type before casting.
     */
    @SerializedName("PrecipitationType") var precipitationType: Any? = null
    @SerializedName("Pressure") var pressure: PressureBean? = null
    @SerializedName("PressureTendency") var pressureTendency: PressureTendencyBean? = null
    @SerializedName("RealFeelTemperature") var realFeelTemperature: RealFeelTemperatureBean? = null
    @SerializedName("RealFeelTemperatureShade") var realFeelTemperatureShade: RealFeelTemperatureShadeBean? = null
    @SerializedName("RelativeHumidity") var relativeHumidity = 0
    /**
     * For {"Temperature":{"Metric":{"Value":21.3,"Unit":"C"}}} the result is
     * temperature.metric.value 21.3, temperature.metric.unit "C", temperature.metric.unitType 0
     * because its key was absent, and temperature.imperial null.
     */
    @SerializedName("Temperature") var temperature: TemperatureBean? = null
    @SerializedName("TemperatureSummary") var temperatureSummary: TemperatureSummaryBean? = null
    /**
     * The number and the text in uVIndexText arrive as separate keys. Nothing here ties them
     * together, so each is stored exactly as received even if the two disagree.
     */
    @SerializedName("UVIndex") var uVIndex = 0
    @SerializedName("UVIndexText") var uVIndexText: String? = null
    @SerializedName("Visibility") var visibility: VisibilityBean? = null
    /**
     * Missing key gives 0, so any lookup that uses this number as an index or map key must handle
     * 0.
     */
    @SerializedName("WeatherIcon") var weatherIcon = 0
    @SerializedName("WeatherText") var weatherText: String? = null
    @SerializedName("WetBulbTemperature") var wetBulbTemperature: WetBulbTemperatureBean? = null
    @SerializedName("Wind") var wind: WindBean? = null
    @SerializedName("WindChillTemperature") var windChillTemperature: WindChillTemperatureBean? = null
    /**
     * Unlike wind, this gust object carries only a speed and no direction.
     */
    @SerializedName("WindGust") var windGust: WindGustBean? = null

    /**
     * The same measurement appears in both unit systems, and each side is parsed on its own. One
     * side can be null while the other is set, so code that prefers metric should fall back to
     * imperial rather than assume both exist.
     */
    class ApparentTemperatureBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXXX? = null

        /**
         * A nested class without `inner` holds no reference to the enclosing bean. Gson can create
         * it through its no-argument constructor, and it can be serialized by itself.
         */
        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            /**
             * Stored as Double, so a JSON integer such as 21 becomes 21.0. A missing Value leaves
             * 0.0, which looks the same as a genuine zero reading.
             */
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            /**
             * Integer code copied as received. Nothing in this class checks it against unit or
             * maps it to anything.
             */
            @SerializedName("UnitType") var unitType = 0
        }

        /**
         * Same fields as its Imperial sibling but a separate, unrelated class. An instance of one
         * cannot be assigned to a field of the other, so converting means copying value, unit and
         * unitType one by one.
         */
        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    class CeilingBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXX? = null

        class ImperialBeanXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    class DewPointBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    /**
     * Has no unit pair. Because id is primitive, 0 stands both for an absent Id and for a literal
     * 0. weatherCode stays text, so compare it with string equality.
     */
    class LocalSourceBean : Serializable {
        @SerializedName("Id") var id = 0
        @SerializedName("Name") var name: String? = null
        @SerializedName("WeatherCode") var weatherCode: String? = null
    }

    /**
     * The Double value keeps its sign from the JSON, so negative numbers are stored unchanged.
     */
    class Past24HourTemperatureDepartureBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXX? = null
        @SerializedName("Metric") var metric: MetricBeanXX? = null

        class ImperialBeanXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    /**
     * Parsed from the top-level Precip1hr key, independently of PastHour inside
     * PrecipitationSummary. Nothing checks that the two agree.
     */
    class Precip1hrBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    /**
     * Each time window has its own class even though all share one shape, so there is no common
     * type to loop over. Gathering the metric values means naming each window, as in
     * listOf(pastHour?.metric?.value, past3Hours?.metric?.value, past6Hours?.metric?.value), and
     * each entry may be null.
     */
    class PrecipitationSummaryBean : Serializable {
        @SerializedName("Past12Hours") var past12Hours: Past12HoursBean? = null
        @SerializedName("Past18Hours") var past18Hours: Past18HoursBean? = null
        @SerializedName("Past24Hours") var past24Hours: Past24HoursBean? = null
        @SerializedName("Past3Hours") var past3Hours: Past3HoursBean? = null
        @SerializedName("Past6Hours") var past6Hours: Past6HoursBean? = null
        @SerializedName("Past9Hours") var past9Hours: Past9HoursBean? = null
        @SerializedName("PastHour") var pastHour: PastHourBean? = null
        /**
         * This Precipitation object inside the summary is a separate key from the top-level
         * HasPrecipitation boolean. The two are stored independently and may not match.
         */
        @SerializedName("Precipitation") var precipitation: PrecipitationBean? = null

        class Past12HoursBean : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXX? = null
            @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            class MetricBeanXXXXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }

        class Past18HoursBean : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXX? = null
            @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            class MetricBeanXXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }

        class Past24HoursBean : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXX? = null
            @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            class MetricBeanXXXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }

        class Past3HoursBean : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXX? = null
            @SerializedName("Metric") var metric: MetricBeanXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            class MetricBeanXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }

        class Past6HoursBean : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBeanXXXXXX? = null
            @SerializedName("Metric") var metric: MetricBeanXXXXXX? = null

            class ImperialBeanXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            class MetricBeanXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }

        class Past9HoursBean : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXX? = null
            @SerializedName("Metric") var metric: MetricBeanXXXXXXXX? = null

            class ImperialBeanXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            class MetricBeanXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }

        class PastHourBean : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXX? = null
            @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            class MetricBeanXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }

        /**
         * Same Imperial/Metric layout as the windowed beans above, but again a distinct type, so
         * it cannot be passed where, say, Past24HoursBean is expected.
         */
        class PrecipitationBean : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXX? = null
            @SerializedName("Metric") var metric: MetricBeanXXXXXXX? = null

            class ImperialBeanXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            class MetricBeanXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }
    }

    /**
     * Follows the Imperial/Metric pattern: value is a Double copied as received, with unit and
     * unitType alongside. Nothing converts between the two sides.
     */
    class PressureBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    /**
     * Both fields are plain strings, null when their key is absent. code is compared as text
     * rather than parsed, so a new or unexpected code passes through without error.
     */
    class PressureTendencyBean : Serializable {
        @SerializedName("LocalizedText") var localizedText: String? = null
        @SerializedName("Code") var code: String? = null
    }

    class RealFeelTemperatureBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXXXX? = null

        class ImperialBeanXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    class RealFeelTemperatureShadeBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXXX? = null

        class ImperialBeanXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    /**
     * Both sides stay null when the Temperature key is missing or null. A reading of 0.0 therefore
     * only means a real zero if the enclosing metric or imperial object is non-null.
     */
    class TemperatureBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanX? = null
        @SerializedName("Metric") var metric: MetricBeanX? = null

        class ImperialBeanX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    /**
     * Each range holds a Maximum and a Minimum, and each of those is again an Imperial/Metric
     * pair. Reading the metric low for the past 24 hours therefore takes four null-safe steps:
     * temperatureSummary?.past24HourRange?.minimum?.metric?.value.
     */
    class TemperatureSummaryBean : Serializable {
        /**
         * Gson matches keys by name, not position, so the order of these declarations and the
         * order of keys in the JSON do not affect the result.
         */
        @SerializedName("Past12HourRange") var past12HourRange: Past12HourRangeBean? = null
        @SerializedName("Past24HourRange") var past24HourRange: Past24HourRangeBean? = null
        @SerializedName("Past6HourRange") var past6HourRange: Past6HourRangeBean? = null

        class Past12HourRangeBean : Serializable {
            @SerializedName("Maximum") var maximum: MaximumBeanXX? = null
            @SerializedName("Minimum") var minimum: MinimumBeanXX? = null

            /**
             * Declared before its Maximum sibling, which changes nothing for parsing. Each range
             * class owns its own Minimum type, so the 12-hour minimum and the 24-hour minimum are
             * different classes.
             */
            class MinimumBeanXX : Serializable {
                @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXX? = null
                @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }
            }

            /**
             * Minimum and maximum are copied as received. Nothing here enforces maximum >=
             * minimum, and either side can be missing while the other is set.
             */
            class MaximumBeanXX : Serializable {
                @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXXX? = null
                @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }
            }
        }

        /**
         * Same Maximum/Minimum layout as the 12-hour range, but with its own nested classes. Code
         * written against one range type cannot take this one without copying the fields.
         */
        class Past24HourRangeBean : Serializable {
            @SerializedName("Maximum") var maximum: MaximumBeanX? = null
            @SerializedName("Minimum") var minimum: MinimumBeanX? = null

            class MinimumBeanX : Serializable {
                @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXX? = null
                @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }
            }

            class MaximumBeanX : Serializable {
                @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXX? = null
                @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }
            }
        }

        /**
         * The 6-hour range repeats the same four-level shape. A missing Past6HourRange key leaves
         * this whole subtree null rather than filled with zeros.
         */
        class Past6HourRangeBean : Serializable {
            @SerializedName("Maximum") var maximum: MaximumBean? = null
            @SerializedName("Minimum") var minimum: MinimumBean? = null

            class MinimumBean : Serializable {
                @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXX? = null
                @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }
            }

            class MaximumBean : Serializable {
                @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXX? = null
                @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXX : Serializable {
                    @SerializedName("Value") var value = 0.0
                    @SerializedName("Unit") var unit: String? = null
                    @SerializedName("UnitType") var unitType = 0
                }
            }
        }
    }

    /**
     * A missing Visibility key leaves the field null, while a present key with a missing Value
     * gives 0.0. Only the null check separates "no data" from "zero".
     */
    class VisibilityBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    /**
     * Same Imperial/Metric pattern as the other temperature beans, but a separate type. A display
     * routine written for TemperatureBean cannot accept it.
     */
    class WetBulbTemperatureBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    /**
     * Direction and speed are separate keys parsed on their own, so either can be null while the
     * other is filled.
     */
    class WindBean : Serializable {
        @SerializedName("Direction") var direction: DirectionBean? = null
        @SerializedName("Speed") var speed: SpeedBean? = null

        class DirectionBean : Serializable {
            /**
             * Primitive Int: a fractional heading such as 202.5 makes Gson throw and aborts the
             * parse. An absent Degrees gives 0, the same value as a real reading of 0.
             */
            @SerializedName("Degrees") var degrees = 0
            /**
             * Two text forms of the direction arrive side by side, and each is stored unchanged
             * and independently.
             */
            @SerializedName("English") var english: String? = null
            @SerializedName("Localized") var localized: String? = null
        }

        /**
         * Holds the speed in both unit systems. Its nested Imperial and Metric classes follow the
         * same value/unit/unitType layout as everywhere else.
         */
        class SpeedBean : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBean? = null
            @SerializedName("Metric") var metric: MetricBean? = null

            class ImperialBean : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            class MetricBean : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }
    }

    /**
     * Same two-sided layout. A missing WindChillTemperature key leaves this field null, so callers
     * must null-check before reading either side.
     */
    class WindChillTemperatureBean : Serializable {
        @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX? = null
        @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            @SerializedName("Value") var value = 0.0
            @SerializedName("Unit") var unit: String? = null
            @SerializedName("UnitType") var unitType = 0
        }
    }

    class WindGustBean : Serializable {
        @SerializedName("Speed") var speed: SpeedBeanX? = null

        /**
         * Matches WindBean.SpeedBean in JSON shape but is a different class. A function taking
         * WindBean.SpeedBean cannot receive a gust speed without copying the values across.
         */
        class SpeedBeanX : Serializable {
            @SerializedName("Imperial") var imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXX? = null
            @SerializedName("Metric") var metric: MetricBeanXXXXXXXXXXXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXXXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }

            /**
             * Last of the repeated leaf classes. Changing a field or key here affects only gust
             * speeds in metric units, because every other leaf is a separate type with its own
             * fields.
             */
            class MetricBeanXXXXXXXXXXXXXXXXXXXX : Serializable {
                @SerializedName("Value") var value = 0.0
                @SerializedName("Unit") var unit: String? = null
                @SerializedName("UnitType") var unitType = 0
            }
        }
    }
}
