package com.talleto.realtime.weather.bean.weather

import java.io.Serializable

/**
 * Current conditions response; property names match the JSON keys.
 */
class BKHFCurrentconditionsBean {

    /**
     * Every property has an initializer, so the class gets a no-argument constructor, and a JSON
     * key that is absent just leaves the default in place. Nested objects then stay null, and each
     * level needs a null check, as in Temperature?.Metric?.Value.
     */
    var ApparentTemperature: ApparentTemperatureBean? = null
    var Ceiling: CeilingBean? = null
    /**
     * Numeric and boolean fields default to 0 or false, so a missing key reads the same as a
     * reported zero. A CloudCover of 0 cannot tell "reported as 0" from "not reported".
     */
    var CloudCover = 0
    var DewPoint: DewPointBean? = null
    var EpochTime = 0
    var HasPrecipitation = false
    var IndoorRelativeHumidity = 0
    /**
     * Defaults to false, so any code branching on this treats a response without the key as night
     * time.
     */
    var IsDayTime = false
    var Link: String? = null
    var LocalObservationDateTime: String? = null
    var LocalSource: LocalSourceBean? = null
    var MobileLink: String? = null
    var ObstructionsToVisibility: String? = null
    var Past24HourTemperatureDeparture: Past24HourTemperatureDepartureBean? = null
    var Precip1hr: Precip1hrBean? = null
    var PrecipitationSummary: PrecipitationSummaryBean? = null
    /**
     * Declared Any? so a value of any JSON type binds here, null included. Callers must check the
     * runtime type before casting.
     */
    var PrecipitationType: Any? = null
    var Pressure: PressureBean? = null
    var PressureTendency: PressureTendencyBean? = null
    var RealFeelTemperature: RealFeelTemperatureBean? = null
    var RealFeelTemperatureShade: RealFeelTemperatureShadeBean? = null
    var RelativeHumidity = 0
    var Temperature: TemperatureBean? = null
    var TemperatureSummary: TemperatureSummaryBean? = null
    /**
     * UVIndex and UVIndexText are filled independently, and nothing here keeps them consistent, so
     * a reader should take both from the same response.
     */
    var UVIndex = 0
    var UVIndexText: String? = null
    var Visibility: VisibilityBean? = null
    var WeatherIcon = 0
    var WeatherText: String? = null
    var WetBulbTemperature: WetBulbTemperatureBean? = null
    var Wind: WindBean? = null
    var WindChillTemperature: WindChillTemperatureBean? = null
    var WindGust: WindGustBean? = null

    /**
     * Nested classes in Kotlin are static unless marked inner, so serializing one of these never
     * drags in the enclosing BKHFCurrentconditionsBean. That matters because the enclosing class
     * does not implement Serializable, and only these nested beans can be written on their own.
     */
    class ApparentTemperatureBean : Serializable {
        /**
         * Imperial and Metric are set independently, and either may be null if its key is absent.
         * A reader wanting one unit system must not assume the other side is present, and nothing
         * here converts between them.
         */
        var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXX? = null
        var Metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXXX? = null

        /**
         * The X suffixes only keep the nested class names distinct, and every such class has the
         * same three fields. A class's name is part of its serialized identity, so renaming or
         * moving one makes instances serialized before the change unreadable. No serialVersionUID
         * is declared, so the JVM computes one from each class's shape. Adding, removing or
         * retyping a field changes it, and copies stored earlier then fail with
         * InvalidClassException.
         */
        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    class CeilingBean : Serializable {
        var Imperial: ImperialBeanXXX? = null
        var Metric: MetricBeanXXX? = null

        class ImperialBeanXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    class DewPointBean : Serializable {
        var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXX? = null
        var Metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    /**
     * Id defaults to 0 and the strings to null. An absent LocalSource leaves this whole field
     * null, while a present one with missing keys gives a non-null bean holding those defaults, so
     * the two cases need separate checks.
     */
    class LocalSourceBean : Serializable {
        var Id = 0
        var Name: String? = null
        var WeatherCode: String? = null
    }

    class Past24HourTemperatureDepartureBean : Serializable {
        var Imperial: ImperialBeanXX? = null
        var Metric: MetricBeanXX? = null

        class ImperialBeanXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    class Precip1hrBean : Serializable {
        var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXX? = null
        var Metric: MetricBeanXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    /**
     * Each window is a separate nullable field, so one being present says nothing about another. A
     * Past6Hours value does not imply that Past3Hours or PastHour was sent.
     */
    class PrecipitationSummaryBean : Serializable {
        var Past12Hours: Past12HoursBean? = null
        var Past18Hours: Past18HoursBean? = null
        var Past24Hours: Past24HoursBean? = null
        var Past3Hours: Past3HoursBean? = null
        var Past6Hours: Past6HoursBean? = null
        var Past9Hours: Past9HoursBean? = null
        var PastHour: PastHourBean? = null
        var Precipitation: PrecipitationBean? = null

        class Past12HoursBean : Serializable {
            var Imperial: ImperialBeanXXXXXXXXXXXXX? = null
            var Metric: MetricBeanXXXXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBeanXXXXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }

        class Past18HoursBean : Serializable {
            var Imperial: ImperialBeanXXXXXXXXXXX? = null
            var Metric: MetricBeanXXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBeanXXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }

        class Past24HoursBean : Serializable {
            var Imperial: ImperialBeanXXXXXXXXXXXX? = null
            var Metric: MetricBeanXXXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBeanXXXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }

        class Past3HoursBean : Serializable {
            var Imperial: ImperialBeanXXXXXXXXX? = null
            var Metric: MetricBeanXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBeanXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }

        class Past6HoursBean : Serializable {
            var Imperial: ImperialBeanXXXXXX? = null
            var Metric: MetricBeanXXXXXX? = null

            class ImperialBeanXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBeanXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }

        class Past9HoursBean : Serializable {
            var imperial: ImperialBeanXXXXXXXX? = null
            var metric: MetricBeanXXXXXXXX? = null

            class ImperialBeanXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBeanXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }

        class PastHourBean : Serializable {
            var Imperial: ImperialBeanXXXXXXXXXX? = null
            var Metric: MetricBeanXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBeanXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }

        class PrecipitationBean : Serializable {
            var imperial: ImperialBeanXXXXXXX? = null
            var metric: MetricBeanXXXXXXX? = null

            class ImperialBeanXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBeanXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }
    }

    class PressureBean : Serializable {
        var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXX? = null
        var Metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    /**
     * Code and LocalizedText are plain nullable strings. No set of allowed codes is enforced here,
     * so any string in the response is accepted as is.
     */
    class PressureTendencyBean : Serializable {
        var LocalizedText: String? = null
        var Code: String? = null
    }

    class RealFeelTemperatureBean : Serializable {
        var Imperial: ImperialBeanXXXXX? = null
        var Metric: MetricBeanXXXXX? = null

        class ImperialBeanXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    class RealFeelTemperatureShadeBean : Serializable {
        var Imperial: ImperialBeanXXXX? = null
        var Metric: MetricBeanXXXX? = null

        class ImperialBeanXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    class TemperatureBean : Serializable {
        var Imperial: ImperialBeanX? = null
        var Metric: MetricBeanX? = null

        class ImperialBeanX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    /**
     * Each range holds a Maximum and a Minimum, and each of those is again an Imperial/Metric
     * pair. Reading the metric low for the past 24 hours therefore takes four null-safe steps:
     * TemperatureSummary?.Past24HourRange?.Minimum?.Metric?.Value.
     */
    class TemperatureSummaryBean : Serializable {
        var Past12HourRange: Past12HourRangeBean? = null
        var Past24HourRange: Past24HourRangeBean? = null
        var Past6HourRange: Past6HourRangeBean? = null

        class Past12HourRangeBean : Serializable {
            var Maximum: MaximumBeanXX? = null
            var Minimum: MinimumBeanXX? = null

            class MinimumBeanXX : Serializable {
                var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXX? = null
                var Metric: MetricBeanXXXXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }
            }

            class MaximumBeanXX : Serializable {
                var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXXX? = null
                var Metric: MetricBeanXXXXXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }
            }
        }

        class Past24HourRangeBean : Serializable {
            var Maximum: MaximumBeanX? = null
            var Minimum: MinimumBeanX? = null

            class MinimumBeanX : Serializable {
                var Imperial: ImperialBeanXXXXXXXXXXXXXXXX? = null
                var Metric: MetricBeanXXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }
            }

            class MaximumBeanX : Serializable {
                var Imperial: ImperialBeanXXXXXXXXXXXXXXXXX? = null
                var Metric: MetricBeanXXXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }
            }
        }

        class Past6HourRangeBean : Serializable {
            var Maximum: MaximumBean? = null
            var Minimum: MinimumBean? = null

            class MinimumBean : Serializable {
                var Imperial: ImperialBeanXXXXXXXXXXXXXX? = null
                var Metric: MetricBeanXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }
            }

            class MaximumBean : Serializable {
                var Imperial: ImperialBeanXXXXXXXXXXXXXXX? = null
                var Metric: MetricBeanXXXXXXXXXXXXXXX? = null

                class ImperialBeanXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }

                class MetricBeanXXXXXXXXXXXXXXX : Serializable {
                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0
                }
            }
        }
    }

    class VisibilityBean : Serializable {
        var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXXX? = null
        var Metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    class WetBulbTemperatureBean : Serializable {
        var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXX? = null
        var Metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    /**
     * Degrees is an Int defaulting to 0, so a missing direction reads as 0 degrees. Check
     * Direction for null before trusting the number. English and Localized are separate strings,
     * and either may be null.
     */
    class WindBean : Serializable {
        var Direction: DirectionBean? = null
        var Speed: SpeedBean? = null

        class DirectionBean : Serializable {
            var Degrees = 0
            var English: String? = null
            var Localized: String? = null
        }

        class SpeedBean : Serializable {
            var Imperial: ImperialBean? = null
            var Metric: MetricBean? = null

            class ImperialBean : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBean : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }
    }

    class WindChillTemperatureBean : Serializable {
        var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX? = null
        var Metric: MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX? = null

        class ImperialBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }

        class MetricBeanXXXXXXXXXXXXXXXXXXXXXXXXXXX : Serializable {
            var Value = 0.0
            var Unit: String? = null
            var UnitType = 0
        }
    }

    /**
     * Only Speed is held here, with no Direction. SpeedBeanX has the same shape as
     * WindBean.SpeedBean but is a distinct type, so values move between them only by copying field
     * by field.
     */
    class WindGustBean : Serializable {
        var Speed: SpeedBeanX? = null

        class SpeedBeanX : Serializable {
            var Imperial: ImperialBeanXXXXXXXXXXXXXXXXXXXX? = null
            var Metric: MetricBeanXXXXXXXXXXXXXXXXXXXX? = null

            class ImperialBeanXXXXXXXXXXXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }

            class MetricBeanXXXXXXXXXXXXXXXXXXXX : Serializable {
                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0
            }
        }
    }
}
