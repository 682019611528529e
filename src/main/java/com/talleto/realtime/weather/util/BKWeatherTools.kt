/*
 * Turns raw weather readings into display values and keeps a small cached summary of the weather
 * to show on the desktop. Pollutant readings are sorted into fixed bands. Each band maps to a
 * Chinese level label, a color int or a drawable ID, and provider icon codes map to drawables.
 * setDesktopWeather reads a BKWeather from either the "hf" or the "moji" provider. It fills a
 * ConditionBean with current conditions and a forecast list of at most one ForecastBean, then
 * stores both as JSON under the "weather_manager" preference key, which getDesktopWeather reads
 * back. Both builder branches write the same object-level fields, so each call replaces what the
 * previous call left.
 */
package com.talleto.realtime.weather.util

import android.graphics.Color
import android.text.TextUtils
import app.config.base.base.util.DateFormatUtils
import app.config.base.base.util.DateTimeUtils
import app.weather.data.store.config.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.LogUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.ConditionBean
import com.talleto.realtime.weather.bean.DesktopWeatherBean
import com.talleto.realtime.weather.bean.ForecastBean
import com.talleto.realtime.weather.bean.weather.BKWeather
import java.lang.reflect.Type

object BKWeatherTools {
    /**
     * Forecast rows built by the latest setDesktopWeather call; a new list is assigned on each hf
     * or moji call before rows are added.
     */
    private var forecast: MutableList<ForecastBean>? = null
    /**
     * Current-condition bean from the latest setDesktopWeather call; a new default bean is
     * assigned on each hf or moji call and read with !! at the end of that method.
     */
    private var conditionBean: ConditionBean? = null

    /**
     * 根据空气质量指数得到对应的信息
     * @param type 0 默认  1 简称（轻度 中度 重度 严重）
     */
    @JvmStatic
    fun getAirQualityText(num: Int, type: Int? = 0): String {
        // Bands are checked top to bottom with an inclusive lower and an exclusive upper bound, so
        // 100 gives 良 and 101 gives the first pollution band; any value up to 50, negatives
        // included, gives 优, and 100001 or more gives 其他.
        return when {
            num <= 50 -> {
                "优"
            }
            (num >= 51) && (num < 101) -> {
                "良"
            }
            (num >= 101) && (num < 151) -> {
                // type is nullable and only the exact value 1 selects the short label, so null and
                // 0 both give the full form such as 轻度污染.
                if (type == 1) "轻度" else "轻度污染"
            }
            (num >= 151) && (num < 201) -> {
                if (type == 1) "中度" else "中度污染"
            }
            (num >= 201) && (num < 301) -> {
                if (type == 1) "重度" else "重度污染"
            }
            (num >= 301) && (num < 501) -> {
                if (type == 1) "严重" else "严重污染"
            }
            (num >= 501) && (num < 100001) -> {
                "爆表"
            }
            else -> {
                "其他"
            }
        }
    }

    /**
     * Uses the same AQI bands as getAirQualityText but its own palette, with a single band above
     * 300 instead of the separate 爆表 level; Color.parseColor turns each #RRGGBB string into an
     * ARGB int with full alpha.
     */
    fun getAqiIndexColor2(index: Int): Int {
        with(index) {
            return when {
                this <= 50 -> {
                    Color.parseColor("#2D8CCB")
                }
                (this >= 51) && (this < 101) -> {
                    Color.parseColor("#A98C12")
                }
                (this >= 101) && (this < 151) -> {
                    Color.parseColor("#CF710F")
                }
                (this >= 151) && (this < 201) -> {
                    Color.parseColor("#D73735")
                }
                (this >= 201) && (this < 301) -> {
                    Color.parseColor("#793388")
                }
                this > 300 -> {
                    Color.parseColor("#AC2B55")
                }
                else -> {
                    Color.parseColor("#11D593")
                }
            }
        }
    }

    /**
     * Same bands as getAqiIndexColor2, differing only in the colors; its lowest band shares its
     * color with the String overload of getAqiIndexColor.
     */
    @JvmStatic
    fun getAqiIndexColor3(index: Int): Int {
        with(index) {
            return when {
                this <= 50 -> {
                    Color.parseColor("#11D593")
                }
                (this >= 51) && (this < 101) -> {
                    Color.parseColor("#FFD212")
                }
                (this >= 101) && (this < 151) -> {
                    Color.parseColor("#FF911E")
                }
                (this >= 151) && (this < 201) -> {
                    Color.parseColor("#FF524F")
                }
                (this >= 201) && (this < 301) -> {
                    Color.parseColor("#A053B1")
                }
                this > 300 -> {
                    Color.parseColor("#AF2F58")
                }
                else -> {
                    Color.parseColor("#11D593")
                }
            }
        }
    }

    /**
     * Same banding again; only the color for 50 and below differs from getAqiIndexColor3.
     */
    @JvmStatic
    fun getAqiIndexColor(index: Int): Int {
        with(index) {
            return when {
                this <= 50 -> {
                    Color.parseColor("#5099FF")
                }
                (this >= 51) && (this < 101) -> {
                    Color.parseColor("#FFD212")
                }
                (this >= 101) && (this < 151) -> {
                    Color.parseColor("#FF911E")
                }
                (this >= 151) && (this < 201) -> {
                    Color.parseColor("#FF524F")
                }
                (this >= 201) && (this < 301) -> {
                    Color.parseColor("#A053B1")
                }
                this > 300 -> {
                    Color.parseColor("#AF2F58")
                }
                else -> {
                    Color.parseColor("#11D593")
                }
            }
        }
    }

    /**
     * Matches only the full labels that getAirQualityText returns with type 0; the short labels
     * such as 轻度, and 爆表 or 其他, fall to the else branch and get the same color as 优.
     */
    fun getAqiIndexColor(s: String): Int {
        with(s) {
            return when (this) {
                "优" -> {
                    Color.parseColor("#11D593")
                }
                "良" -> {
                    Color.parseColor("#FFD212")
                }
                "轻度污染" -> {
                    Color.parseColor("#FF911E")
                }
                "中度污染" -> {
                    Color.parseColor("#FF524F")
                }
                "重度污染" -> {
                    Color.parseColor("#A053B1")
                }
                "严重污染" -> {
                    Color.parseColor("#AF2F58")
                }
                else -> {
                    Color.parseColor("#11D593")
                }
            }
        }
    }

    /**
     * Picks a background drawable per AQI band with the same bounds as the color helpers; for
     * example 180 lies in 151..200 and gives icon_aqi_bg_zhongdu.
     */
    @JvmStatic
    fun getAqiIndexBg(index: Int): Int {
        with(index) {
            return when {
                this <= 50 -> {
                    R.drawable.icon_aqi_bg_you
                }
                (this >= 51) && (this < 101) -> {
                    R.drawable.icon_aqi_bg_liang
                }
                (this >= 101) && (this < 151) -> {
                    R.drawable.icon_aqi_bg_qingdu
                }
                (this >= 151) && (this < 201) -> {
                    R.drawable.icon_aqi_bg_zhongdu
                }
                (this >= 201) && (this < 301) -> {
                    R.drawable.icon_aqi_bg_zhongdu2
                }
                this > 300 -> {
                    R.drawable.icon_aqi_bg_yanzhong
                }
                else -> {
                    R.drawable.icon_aqi_bg_you
                }
            }
        }
    }

    /**
     * A second background set for the same bands, where the six bands map in order to the numbered
     * drawables, so 75 gives icon_aqi_2_bg.
     */
    @JvmStatic
    fun getAqiIndexBg2(index: Int): Int {
        with(index) {
            return when {
                this <= 50 -> {
                    R.drawable.icon_aqi_1_bg
                }
                (this >= 51) && (this < 101) -> {
                    R.drawable.icon_aqi_2_bg
                }
                (this >= 101) && (this < 151) -> {
                    R.drawable.icon_aqi_3_bg
                }
                (this >= 151) && (this < 201) -> {
                    R.drawable.icon_aqi_4_bg
                }
                (this >= 201) && (this < 301) -> {
                    R.drawable.icon_aqi_5_bg
                }
                this > 300 -> {
                    R.drawable.icon_aqi_6_bg
                }
                else -> {
                    R.drawable.icon_aqi_bg_you
                }
            }
        }
    }

    /**
     * Returns a health advice sentence per AQI band, using the same bounds; for example 250 lies
     * in 201..300 and gets the fifth sentence.
     */
    fun getAqiTipContent(index: Int): String {
        with(index) {
            return when {
                this <= 50 -> {
                    "空气质量令人满意，基本无空气污染，各类人群可正常活动"
                }
                (this >= 51) && (this < 101) -> {
                    "敏感人群应避免户外活动，以免出现呼吸道症状"
                }
                (this >= 101) && (this < 151) -> {
                    "对敏感人群不健康，且有轻度加剧，一般人群出现刺激症状"
                }
                (this >= 151) && (this < 201) -> {
                    "不健康，进一步加剧敏感人群症状，可能对一般人群心脏，呼吸系统有影响"
                }
                (this >= 201) && (this < 301) -> {
                    "非常不健康，一般人群会受到显著影响。敏感人群运动耐受度严重降低，所有人应该留在室内并减少户外活动"
                }
                this > 300 -> {
                    "健康人群运动耐受力降低，有明显强烈症状，建议儿童、老年人和病人应当留在室内，一般人群应避免户外活动"
                }
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * @param type 0 默认  1 简称（轻度 中度 重度 严重）
     */
    fun getPM2_5Status(particulatematter25: Int, type: Int? = 0): String? {
        // PM2.5 uses its own band tops of 35, 75, 115, 150, 250 and 500 but the same labels and
        // type rule as getAirQualityText; for example 80 lies in 76..115 and gives 轻度污染, or 轻度
        // when type is 1.
        with(particulatematter25) {
            return when {
                this <= 35 -> {
                    "优"
                }
                (this >= 36) && (this < 76) -> {
                    "良"
                }
                (this >= 76) && (this < 116) -> {
                    if (type == 1) "轻度" else "轻度污染"
                }
                (this >= 116) && (this < 151) -> {
                    if (type == 1) "中度" else "中度污染"
                }
                (this >= 151) && (this < 251) -> {
                    if (type == 1) "重度" else "重度污染"
                }
                (this >= 251) && (this < 501) -> {
                    if (type == 1) "严重" else "严重污染"
                }
                else -> {
                    "优"
                }
            }
        }
    }

    fun getPM10Status(particulateMatter10: Int, type: Int? = 0): String? {
        // PM10 band tops are 50, 150, 250, 350, 420 and 600; for example 300 lies in 251..350 and
        // gives 中度污染.
        with(particulateMatter10) {
            return when {
                this <= 50 -> {
                    "优"
                }
                (this >= 51) && (this < 151) -> {
                    ("良")
                }
                (this >= 151) && (this < 251) -> {
                    if (type == 1) "轻度" else "轻度污染"
                }
                (this >= 251) && (this < 351) -> {
                    if (type == 1) "中度" else "中度污染"
                }
                (this >= 351) && (this < 421) -> {
                    if (type == 1) "重度" else "重度污染"
                }
                (this >= 421) && (this < 601) -> {
                    if (type == 1) "严重" else "严重污染"
                }
                else -> {
                    "优"
                }
            }
        }
    }

    fun getSo2Status(sulfurDioxide: Int, type: Int? = 0): String? {
        // SO2 band tops are 50, 150, 475, 800, 1600 and 2100; for example 500 lies in 476..800 and
        // gives 中度污染.
        with(sulfurDioxide) {
            return when {
                this <= 50 -> {
                    "优"
                }
                (this >= 51) && (this < 151) -> {
                    ("良")
                }
                (this >= 151) && (this < 476) -> {
                    if (type == 1) "轻度" else "轻度污染"
                }
                (this >= 476) && (this < 801) -> {
                    if (type == 1) "中度" else "中度污染"
                }
                (this >= 801) && (this < 1601) -> {
                    if (type == 1) "重度" else "重度污染"
                }
                (this >= 1601) && (this < 2101) -> {
                    if (type == 1) "严重" else "严重污染"
                }
                else -> {
                    "优"
                }
            }
        }
    }

    fun getNo2Status(nitrogenDioxide: Int, type: Int? = 0): String? {
        // NO2 band tops are 100, 200, 700, 1200, 2340 and 3840; for example 150 lies in 101..200
        // and gives 良.
        with(nitrogenDioxide) {
            return when {
                this <= 100 -> {
                    "优"
                }
                (this >= 101) && (this < 201) -> {
                    "良"
                }
                (this >= 201) && (this < 701) -> {
                    if (type == 1) "轻度" else "轻度污染"
                }
                (this >= 701) && (this < 1201) -> {
                    if (type == 1) "中度" else "中度污染"
                }
                (this >= 1201) && (this < 2341) -> {
                    if (type == 1) "重度" else "重度污染"
                }
                (this >= 2341) && (this < 3841) -> {
                    if (type == 1) "严重" else "严重污染"
                }
                else -> {
                    "优"
                }
            }
        }
    }

    fun getCOStatus(carbonMonoxide: Int, type: Int? = 0): String? {
        // CO band tops are 5, 10, 35, 60, 90 and 150. The input is an Int, so a fractional reading
        // has to be converted by the caller before it reaches these bands.
        with(carbonMonoxide) {
            return when {
                this <= 5 -> {
                    "优"
                }
                (this >= 6) && (this < 11) -> {
                    "良"
                }
                (this >= 11) && (this < 36) -> {
                    if (type == 1) "轻度" else "轻度污染"
                }
                (this >= 36) && (this < 61) -> {
                    if (type == 1) "中度" else "中度污染"
                }
                (this >= 61) && (this < 91) -> {
                    if (type == 1) "重度" else "重度污染"
                }
                (this >= 91) && (this < 151) -> {
                    if (type == 1) "严重" else "严重污染"
                }
                else -> {
                    "优"
                }
            }
        }
    }

    fun getO3Status(ozone: Int, type: Int? = 0): String? {
        // O3 band tops are 160, 200, 300, 400, 800 and 1200; for example 350 lies in 301..400 and
        // gives 中度污染.
        with(ozone) {
            return when {
                this <= 160 -> {
                    "优"
                }
                (this >= 161) && (this < 201) -> {
                    "良"
                }
                (this >= 201) && (this < 301) -> {
                    if (type == 1) "轻度" else "轻度污染"
                }
                (this >= 301) && (this < 401) -> {
                    if (type == 1) "中度" else "中度污染"
                }
                (this >= 401) && (this < 801) -> {
                    if (type == 1) "重度" else "重度污染"
                }
                (this >= 801) && (this < 1201) -> {
                    if (type == 1) "严重" else "严重污染"
                }
                else -> {
                    "优"
                }
            }
        }
    }

    fun getWindDir(type: String): String? {
        // Maps compass codes to Chinese directions, folding the 16-point codes into the nearest
        // diagonal, so NNE and ENE give 东北 and SSW gives 西南; matching is case-sensitive, and any
        // other text gives an empty string.
        with(type) {
            return when (this) {
                "W" -> {
                    "西"
                }
                "E" -> {
                    "东"
                }
                "S" -> {
                    "南"
                }
                "N" -> {
                    "北"
                }
                "NE", "NNE", "ENE" -> {
                    "东北"
                }
                "NW" -> {
                    "西北"
                }
                "SE", "ESE", "SSE" -> {
                    "东南"
                }
                "SW" -> {
                    "西南"
                }
                "Calm" -> {
                    "微"
                }
                "Whirlwind" -> {
                    "旋转"
                }
                "WNW" -> {
                    "西北"
                }
                "NNW" -> {
                    "西北"
                }
                "WSW" -> {
                    "西南"
                }
                "SSW" -> {
                    "西南"
                }
                else -> {
                    ""
                }
            }
        }
    }

    fun isDay(
        sunRise: String?,
        sunSet: String?,
        updatetime: String?,
        pattern: String,
    ): Boolean {
        // Any null or empty input returns false, which callers then treat as night.
        if (TextUtils.isEmpty(sunRise) ||
            TextUtils.isEmpty(sunSet) ||
            TextUtils.isEmpty(updatetime)
        ) return false
        // All three strings are parsed with the one pattern, so they must share a format.
        val sunRiseDate = DateFormatUtils.parse(sunRise, pattern)
        val sunSetDate = DateFormatUtils.parse(sunSet, pattern)
        val currentDate = DateFormatUtils.parse(updatetime, pattern)

        // True only for a time in the half-open range from sunrise to sunset, so a time exactly at
        // sunset counts as night.
        return currentDate.time >= sunRiseDate.time && currentDate.time < sunSetDate.time
    }


    @JvmStatic
    fun getHFWeatherIcon(icon: Int): Int {
        // Several hf codes share one drawable, for example 2 through 5, and codes with no branch,
        // such as 9, 10, 27, 28 and 42, get d00.
        return when (icon) {
            1 -> R.drawable.d_raining_thunder_day
            2, 3, 4, 5 -> R.drawable.d_part_wind_day
            6 -> R.drawable.d_raining
            7 -> R.drawable.d_wet_snow_s
            8 -> R.drawable.d_lightning_day
            11 -> R.drawable.d_light_hail
            12 -> R.drawable.d_heavy_rain
            13,16 -> R.drawable.d_mudslide
            14,17 -> R.drawable.d_thunder
            15 -> R.drawable.d_rave_bills
            18 -> R.drawable.d_thunder_storm
            19, 20, 21,23 -> R.drawable.d_rain
            22 -> 2131558462
            24 -> R.drawable.d_snow_s
            25,26 -> R.drawable.d_dust_storm
            29 -> R.drawable.d_ice_time
            30 -> R.drawable.d_raining_thunder_day
            31 -> R.drawable.d_lightning_day
            32 -> R.drawable.d_dust
            33 -> 2131558451
            34 -> R.drawable.d_free_ice
            35,36,37,38 -> R.drawable.d_raining
            39 -> R.drawable.d_heavy_rain
            40 -> R.drawable.d_thunder
            41 -> R.drawable.d_rave_bills
            43 -> R.drawable.d_fog_day
            44 -> R.drawable.d_haze_day
            else -> R.drawable.d00
        }
    }

    @JvmStatic
    fun getMojiWeatherIcon(icon: Int): Int {
        // Codes with no branch, such as 11, 12 and 21 to 28, get d00; code 0, which the moji
        // forecast passes for an empty condition id, gives d_raining_thunder_day.
        return when (icon) {
            0 -> R.drawable.d_raining_thunder_day
            1 -> R.drawable.d_raining
            2 -> R.drawable.d_lightning_day
            3 -> R.drawable.d_heavy_rain
            4 -> R.drawable.d_rave_bills
            5 -> R.drawable.d_lightning
            6 -> R.drawable.d_ice_time
            7 -> 2131558457
            8 -> 2131558458
            9 -> 2131558459
            10 -> R.drawable.d_snow
            13 -> R.drawable.d_fog_day
            14 -> R.drawable.d_rain
            15 -> R.drawable.d_snow_s
            16 -> 2131558462
            17 -> 2131558463
            18 -> R.drawable.d_sand_storm
            19 -> R.drawable.d_dust_storm
            20 -> 2131558448
            29, 35 -> 2131558449
            30 -> 2131558451
            31 -> R.drawable.d_wet_snow_s
            32 -> R.drawable.d_sand_storm
            33 -> R.drawable.d_mudslide
            34 -> R.drawable.d_fog_day
            36 -> 2131558448
            44 -> R.drawable.d_tornado
            45,46 -> R.drawable.d_light_hail
            else -> R.drawable.d00
        }
    }

    /**
     * 桌面要展示的天气数据
     */
    fun getDesktopWeather(): DesktopWeatherBean? {
        // Reads the JSON that setDesktopWeather writes under the same key; if nothing is stored or
        // the string is empty, the method returns null.
        val json = PreferenceStore.getString("weather_manager")

        if (TextUtils.isEmpty(json)) {
            return null
        }
        // The TypeToken captures the bean type for Gson; for this non-generic class it decodes the
        // same way as passing the class directly.
        val data: Type = object : TypeToken<DesktopWeatherBean>() {}.type
        val gson = Gson()
        val state = gson.fromJson<DesktopWeatherBean>(json, data)
        // Logs the decoded bean at error level through LogUtils on every read.
        LogUtils.e("getDesktopWeather $state")
        return state
    }

    /**
     * 设置桌面的天气数据
     */
     fun setDesktopWeather(weather: BKWeather? = null, address: String? = "", islocation:Boolean=false) {
        // A null weather returns before any field or preference is touched, so the stored JSON
        // stays as it was.
        if (weather == null) return
        if (weather.weatherProvider == "hf") {
            //今日天气数据
            conditionBean = ConditionBean()

            // Only the first current-condition entry is read; when the list is null or empty, the
            // fresh default ConditionBean is still stored at the end.
            if (!weather.hfData?.currentconditions.isNullOrEmpty()) {
                conditionBean?.address = address
                conditionBean?.weatherIcon = getHFWeatherIcon(weather.hfData?.currentconditions!![0].weatherIcon)
                // The metric value is truncated by toInt, so 23.7 shows as 23°, and a null
                // anywhere in the chain renders as null°.
                conditionBean?.temp = ("${weather.hfData?.currentconditions!![0].temperature?.metric?.value?.toInt()}°")

                // After weatherText is copied, the time string joins three parts of the
                // observation time: the MM月dd日 date, the weekday from DateFormatUtils.getWeekDay,
                // and HH:mm parsed with a pattern that includes a zone offset. 更新 is then
                // appended.
                conditionBean?.weatherText = weather.hfData?.currentconditions!![0].weatherText
                //日期 星期 时间
                conditionBean?.time =
                    "${
                        DateTimeUtils.convertDate(
                            weather.hfData?.currentconditions!![0].localObservationDateTime,
                            "MM月dd日"
                        )
                    } ${
                        DateFormatUtils.getWeekDay(
                            weather.hfData?.currentconditions!![0].localObservationDateTime
                        )
                    } ${
                        DateFormatUtils.format(
                            DateFormatUtils.parse(
                                weather.hfData?.currentconditions!![0].localObservationDateTime,
                                "yyyy-MM-dd'T'HH:mm:ssXXX"
                            ), "HH:mm"
                        )
                    }更新"

                // airQualityIndex is set only when an index is present; otherwise it keeps the
                // ConditionBean default.
                weather.hfData?.airquality?.index?.let { conditionBean?.airQualityIndex = it }
            }

            //预报天气
            forecast = mutableListOf()
            // The non-null test is repeated by isNullOrEmpty; only a list with at least one entry
            // continues.
            if (weather.hfData?.forecastsDaily?.dailyForecasts != null &&
                !weather.hfData?.forecastsDaily?.dailyForecasts.isNullOrEmpty()
            ) {
                // subList(0, 1) keeps just the first daily forecast, as a view of the source list.
                val hfForecastList =  weather.hfData?.forecastsDaily?.dailyForecasts!!.subList(0,1)
                hfForecastList.forEach {
                    val bean = ForecastBean()
                    //适配日夜间天气
                    val daytime = isDay(it.sun?.rise, it.sun?.set, it.date, "yyyy-MM-dd'T'HH:mm:ssXXX")
                    // Daytime picks the day icon code. An empty sunrise, sunset or date makes
                    // isDay false, so the night code is used, and a missing code for the chosen
                    // half throws at the !! below.
                    val code = if (daytime) it.day?.icon else it.night?.icon
                    bean.weatherIcon = getHFWeatherIcon(code!!)
                    // Converts with (v - 32) / 1.8, and toInt truncates toward zero. For example
                    // 77 gives 25, and 33 gives 0.55, which becomes 0. A null minimum or maximum throws at
                    // the !!.
                    bean.temp = "${((it.temperature?.minimum?.value!! - 32) / 1.8).toInt()}～${((it.temperature?.maximum?.value!! - 32) / 1.8).toInt()}°"

                    // convertDate turns the forecast date into an MM月dd日 row label.
                    bean.time = DateTimeUtils.convertDate(it.date, "MM月dd日")
                    forecast?.add(bean)

                }

            }
        } else if (weather.weatherProvider == "moji") {
            //今日天气数据
            conditionBean = ConditionBean()

            // Condition fields are read only when condition is non-null; otherwise the default
            // ConditionBean is stored, as in the hf branch.
            if (weather.mojiData?.condition != null) {
                conditionBean?.address = address
                // A null icon throws at the !! before the code is converted with toInt.
                conditionBean?.weatherIcon = getMojiWeatherIcon(weather.mojiData?.condition?.icon!!.toInt())
                // temp is inserted as given, so a null temp renders as null°.
                conditionBean?.temp = "${weather.mojiData?.condition?.temp}°"
                // The time string after this has the same shape as in the hf branch, but it parses
                // updatetime with the yyyy-MM-dd HH:mm:ss pattern, which has no zone offset.
                conditionBean?.weatherText = weather.mojiData?.condition?.condition
                //日期 星期 时间
                conditionBean?.time =
                    "${
                        DateTimeUtils.convertDate(
                            weather.mojiData?.condition?.updatetime,
                            "MM月dd日"
                        )
                    } ${
                        DateFormatUtils.getWeekDay(
                            weather.mojiData?.condition?.updatetime
                        )
                    } ${
                        DateFormatUtils.format(
                            DateFormatUtils.parse(
                                weather.mojiData?.condition?.updatetime,
                                "yyyy-MM-dd HH:mm:ss"
                            ), "HH:mm"
                        )
                    }更新"

                // Without an aqi block, airQualityIndex keeps its ConditionBean default.
                if (weather.mojiData?.aqi != null) {
                    conditionBean?.airQualityIndex = weather.mojiData?.aqi?.value!!.toInt()
                }
            }

            //预报天气
            forecast = mutableListOf()
            // A null forecast list counts as size 0 through the elvis operator.
            if ((weather.mojiData?.forecast?.size ?: 0) > 1) {
                // Takes only the entry at index 1 (today); a shorter list adds no forecast.
                val mojiForecastList = weather.mojiData?.forecast!!.subList(1, 2)
                mojiForecastList.forEach {
                    // Below, isDay compares the forecast entry's updatetime with today's sunrise
                    // and sunset from condition, which is read with !!, so a null condition block
                    // throws there.
                    val bean = ForecastBean()
                    //适配日夜间天气
                    val daytime = isDay(
                        weather.mojiData?.condition!!.sunRise,
                        weather.mojiData?.condition!!.sunSet,
                        it.updatetime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    // An empty day or night condition id falls back to code 0 before the icon
                    // lookup.
                    if (daytime) {
                        bean.weatherIcon = getMojiWeatherIcon(
                            if (TextUtils.isEmpty(it.conditionIdDay)) 0 else it.conditionIdDay!!.toInt()
                        )
                    } else {
                        bean.weatherIcon = getMojiWeatherIcon(
                            if (TextUtils.isEmpty(it.conditionIdNight)) 0 else it.conditionIdNight!!.toInt()
                        )
                    }
                    // With tempNight 18 and tempDay 26 the text is 18～26°. An empty tempDay gives
                    // 18～0 with no degree sign, and an empty tempNight gives just 0, whatever
                    // tempDay holds.
                    bean.temp = if (TextUtils.isEmpty(it.tempNight)) "0" else
                        "${it.tempNight}～${if (TextUtils.isEmpty(it.tempDay)) "0" else "${it.tempDay}°"}"

                    // The row label comes from predictDate, while updatetime is used only for the
                    // day or night choice.
                    bean.time = DateTimeUtils.convertDate(it.predictDate, "MM月dd日")
                    forecast?.add(bean)
                }
            }
        }

        // conditionBean is read with !!. When the provider is neither hf nor moji, both fields
        // keep the previous call's values, and if no earlier call set conditionBean this throws.
        conditionBean!!.isLocation = islocation
        // The condition and forecast are wrapped in one DesktopWeatherBean and written as JSON
        // under weather_manager, replacing what getDesktopWeather reads next.
        val desktopWeatherBean = DesktopWeatherBean()
        desktopWeatherBean.condition = conditionBean
        desktopWeatherBean.forecast = forecast
        val gson = Gson()
        val data = gson.toJson(desktopWeatherBean)
        PreferenceStore.putString("weather_manager", data)
    }
}
