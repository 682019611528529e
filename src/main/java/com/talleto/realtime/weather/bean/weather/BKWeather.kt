package com.talleto.realtime.weather.bean.weather

/**
 * data of getWeather.json: weatherProvider ("hf" or "moji") says which of hfData and mojiData is filled.
 */
class BKWeather {
    var weatherProvider: String? = null
    var hfData: BKHFDataBean? = null
    var mojiData: BKMojiDataBean? = null
}
