package com.talleto.realtime.weather.bean.weather

import java.io.Serializable

// Property names are capitalized to mirror the keys of the daily forecast response.
class BKHFForecastsDailyBean {

    /**
     * This outer class is not Serializable, but its nested classes are plain nested classes rather
     * than inner ones. Each nested class can go through Java serialization on its own, while the
     * whole response can't be written as one object.
     */
    var Headline: HeadlineBean? = null
    /**
     * Stays null until set, so callers must check it, and handle an empty list, before indexing.
     */
    var DailyForecasts: List<DailyForecastsBean>? = null

    class HeadlineBean : Serializable {

        var EffectiveDate: String? = null
        /**
         * Primitive fields start at 0, 0.0 or false and keep that value when nothing sets them. A
         * value absent from the response therefore reads the same as a real zero or false.
         */
        var EffectiveEpochDate = 0
        var Severity = 0
        var Text: String? = null
        var Category: String? = null
        /**
         * This field and EndEpochDate are typed Any?, so a value has to be checked and cast before
         * use. When a headline is serialized, whatever these hold must itself be Serializable, or
         * the write fails.
         */
        var EndDate: Any? = null
        var EndEpochDate: Any? = null
        var MobileLink: String? = null
        var Link: String? = null

    }

    /**
     * None of these Serializable classes declares a serialVersionUID, so the computed one changes
     * whenever a field is added, removed or retyped. Bytes written before such a change won't read
     * back afterwards.
     */
    class DailyForecastsBean : Serializable {

        var Date: String? = null
        var EpochDate = 0
        var Temperature: TemperatureBean? = null
        var RealFeelTemperature: RealFeelTemperatureBean? = null
        var RealFeelTemperatureShade: RealFeelTemperatureShadeBean? = null
        var HoursOfSun = 0.0
        var DegreeDaySummary: DegreeDaySummaryBean? = null
        /**
         * Day and Night have the same members but separate nested types. Day's are suffixed X and
         * Night's are unsuffixed, so a Wind, Rain or LocalSource value from one can't be assigned
         * to the other, and a change meant for both has to be made in both places.
         */
        var Day: DayBean? = null
        var Night: NightBean? = null
        var Sources: List<String>? = null
        var Link: String? = null
        var MobileLink: String? = null
        var Sun: SunBean? = null
        var Moon: MoonBean? = null
        /**
         * Stays null until set. Each entry carries its own Name, Category and Type, so entries are
         * told apart by those fields, not by their position in the list.
         */
        var AirAndPollen: List<AirAndPollenBean>? = null

        class TemperatureBean : Serializable {

            var Maximum: MaximumBean? = null
            var Minimum: MinimumBean? = null

            class MaximumBean : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class MinimumBean : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

        }

        class RealFeelTemperatureBean : Serializable {

            /**
             * The X and XX suffixes only keep the names distinct. These classes have the same
             * fields as TemperatureBean's Maximum and Minimum and the Shade ones, but none of them
             * can stand in for another.
             */
            var Maximum: MaximumBeanXX? = null
            var Minimum: MinimumBeanXX? = null

            class MaximumBeanXX : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class MinimumBeanXX : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

        }

        class RealFeelTemperatureShadeBean : Serializable {

            var Maximum: MaximumBeanX? = null
            var Minimum: MinimumBeanX? = null

            class MaximumBeanX : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class MinimumBeanX : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

        }

        class DegreeDaySummaryBean : Serializable {

            var Heating: HeatingBean? = null
            var Cooling: CoolingBean? = null

            class HeatingBean : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class CoolingBean : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

        }

        class DayBean : Serializable {

            var Icon = 0
            var IconPhrase: String? = null
            var HasPrecipitation = false
            var ShortPhrase: String? = null
            var LongPhrase: String? = null
            var PrecipitationProbability = 0
            var ThunderstormProbability = 0
            var RainProbability = 0
            var SnowProbability = 0
            var IceProbability = 0
            var Wind: WindBeanX? = null
            var WindGust: WindGustBeanX? = null
            var TotalLiquid: TotalLiquidBeanX? = null
            var Rain: RainBeanX? = null
            var Snow: SnowBeanX? = null
            var Ice: IceBeanX? = null
            var HoursOfPrecipitation = 0.0
            var HoursOfRain = 0.0
            var HoursOfSnow = 0.0
            var HoursOfIce = 0.0
            var CloudCover = 0.0
            var LocalSource: LocalSourceBeanX? = null

            class WindBeanX : Serializable {

                /**
                 * SpeedBeanXX and DirectionBeanXX belong to the Day wind. The Day gust uses the
                 * XXX types, and the Night wind and gust use the unsuffixed and X types.
                 */
                var Speed: SpeedBeanXX? = null
                var Direction: DirectionBeanXX? = null

                class SpeedBeanXX : Serializable {

                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0

                }

                class DirectionBeanXX : Serializable {

                    var Degrees = 0
                    var Localized: String? = null
                    var English: String? = null

                }

            }

            class WindGustBeanX : Serializable {

                var Speed: SpeedBeanXXX? = null
                var Direction: DirectionBeanXXX? = null

                class SpeedBeanXXX : Serializable {

                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0

                }

                class DirectionBeanXXX : Serializable {

                    var Degrees = 0
                    var Localized: String? = null
                    var English: String? = null

                }

            }

            class TotalLiquidBeanX : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class RainBeanX : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class SnowBeanX : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class IceBeanX : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class LocalSourceBeanX : Serializable {

                var Id = 0
                var Name: String? = null
                var WeatherCode: String? = null

            }

        }

        class NightBean : Serializable {

            var Icon = 0
            var IconPhrase: String? = null
            var HasPrecipitation = false
            var ShortPhrase: String? = null
            var LongPhrase: String? = null
            var PrecipitationProbability = 0
            var ThunderstormProbability = 0
            var RainProbability = 0
            var SnowProbability = 0
            var IceProbability = 0
            var Wind: WindBean? = null
            var WindGust: WindGustBean? = null
            var TotalLiquid: TotalLiquidBean? = null
            var Rain: RainBean? = null
            var Snow: SnowBean? = null
            var Ice: IceBean? = null
            var HoursOfPrecipitation = 0.0
            var HoursOfRain = 0.0
            var HoursOfSnow = 0.0
            var HoursOfIce = 0.0
            var CloudCover = 0.0
            var LocalSource: LocalSourceBean? = null

            class WindBean : Serializable {

                var Speed: SpeedBean? = null
                var Direction: DirectionBean? = null

                class SpeedBean : Serializable {

                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0

                }

                class DirectionBean : Serializable {

                    var Degrees = 0
                    var Localized: String? = null
                    var English: String? = null

                }

            }

            class WindGustBean : Serializable {

                var Speed: SpeedBeanX? = null
                var Direction: DirectionBeanX? = null

                class SpeedBeanX : Serializable {

                    var Value = 0.0
                    var Unit: String? = null
                    var UnitType = 0

                }

                class DirectionBeanX : Serializable {

                    var Degrees = 0
                    var Localized: String? = null
                    var English: String? = null

                }

            }

            class TotalLiquidBean : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class RainBean : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class SnowBean : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class IceBean : Serializable {

                var Value = 0.0
                var Unit: String? = null
                var UnitType = 0

            }

            class LocalSourceBean : Serializable {

                var Id = 0
                var Name: String? = null
                var WeatherCode: String? = null

            }

        }

        class SunBean : Serializable {

            var Rise: String? = null
            var EpochRise = 0
            var Set: String? = null
            var EpochSet = 0

        }

        class MoonBean : Serializable {

            var Rise: String? = null
            var EpochRise = 0
            var Set: String? = null
            var EpochSet = 0
            var Phase: String? = null
            var Age = 0

        }

        class AirAndPollenBean : Serializable {

            var Name: String? = null
            var Value = 0
            var Category: String? = null
            var CategoryValue = 0
            var Type: String? = null

        }

    }
}
