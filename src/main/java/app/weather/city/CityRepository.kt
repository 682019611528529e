package app.weather.city

import app.weather.data.store.config.PreferenceStore
import com.talleto.realtime.weather.bean.BKAdressProvince

/**
 * Holds the parsed province/city/district tree for the process (BKCityUtils fills it from the
 * asset on first use) and the city-related settings.
 */
class CityRepository private constructor() {
    private var cities: List<BKAdressProvince>? = null

    fun getCities(): List<BKAdressProvince>? = cities

    fun saveCities(list: MutableList<BKAdressProvince>?) {
        cities = list
    }

    /** Personalised push switch of the settings page; on until the user turns it off. */
    var isPersonPushEnabled: Boolean
        get() = PreferenceStore.getBoolean("person_push_enabled", true)
        set(value) = PreferenceStore.put("person_push_enabled", value)

    /** The weather data shape last shown: 0 = hf, 1 = moji. */
    fun setWeatherApi(api: Int) = PreferenceStore.put("weather_api", api)

    companion object {
        private val repository by lazy { CityRepository() }

        @JvmStatic
        fun getInstance(): CityRepository = repository
    }
}
