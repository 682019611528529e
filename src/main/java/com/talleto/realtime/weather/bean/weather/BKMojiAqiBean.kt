package com.talleto.realtime.weather.bean.weather

/**
 * Every reading here is a String, including the index value and rank, so parse it before any
 * numeric comparison. Each field ending in C is the level for the reading of the same name.
 */
class BKMojiAqiBean {
    //no2级别
    var no2C: String? = null
    //o3浓度（ppm）
    var o3: String? = null
    //pm10浓度（ppm）
    var pm10: String? = null
    //co浓度（ppm）
    var co: String? = null
    //no2浓度（ppm）
    var no2: String? = null
    var cityName: String? = null
    //pm2.5浓度（ppm）
    var pm25: String? = null
    //co级别
    var coC: String? = null
    var pubtime: String? = null
    //so2浓度（ppm）
    var so2: String? = null
    //so2级别
    var so2C: String? = null
    //排名
    var rank: String? = null
    //pm10级别
    var pm10C: String? = null
    //空气质量指数（aqi）
    var value: String? = null
    //o3级别
    var o3C: String? = null
    //pm2.5级别
    var pm25C: String? = null
}
