package com.talleto.realtime.weather.bean

/** The desktop-widget snapshot saved under "weather_manager". */
class DesktopWeatherBean {
    var condition: ConditionBean? = null
    var forecast: MutableList<ForecastBean>? = null
}
