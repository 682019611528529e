/*
 * Reads a region hierarchy of provinces, their cities and each city's areas from a repository
 * cache or a bundled JSON asset, and keeps the user's chosen cities as a Gson JSON string under
 * the preference key "city_manager". Lookup methods walk the hierarchy returned by getList. The
 * chosen-list methods all follow one pattern: load with getSelectCitys, change the beans in
 * memory, then write back with setCitys. Insertion caps the list at 10 entries, updateLocation
 * keeps its location entry at the front with cityId 1, and added cities take ids from a counter
 * stored under "city_id".
 */
package com.talleto.realtime.weather.util

import android.content.res.AssetManager
import android.text.TextUtils
import android.util.Log
import app.weather.city.CityRepository
import app.weather.data.store.config.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talleto.realtime.weather.app.BKMyApplication
import com.talleto.realtime.weather.bean.BKAdressBean
import com.talleto.realtime.weather.bean.BKAdressManagerBean
import com.talleto.realtime.weather.bean.BKAdressProvince
import com.talleto.realtime.weather.bean.BKCityBean
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type

object BKCityUtils {

    /**
     * Reads an asset file line by line and joins the lines with no separators. On any failure,
     * including a null name, it logs the stack trace and returns whatever was read so far, which
     * may be an empty string.
     */
    fun getJson(fileName: String?): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager: AssetManager = BKMyApplication.CONTEXT.getAssets()
            BufferedReader(InputStreamReader(assetManager.open(fileName!!))).use { bf ->
                var str: String?
                while (bf.readLine().also { str = it } != null) {
                    stringBuilder.append(str)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    /**
     * Returns the repository's cached hierarchy when it is non-empty. Otherwise it parses the
     * asset and saves the result to the repository, so only the first call, or a call after the
     * cache is emptied, pays for parsing. If parsing throws, the result is null.
     */
    fun getList(): List<BKAdressProvince>? {
        // 优先使用缓存的城市数据，没有时从assets读取并缓存
        val cityLists = CityRepository.getInstance().getCities()
        var list: List<BKAdressProvince>? = null
        if (cityLists != null && cityLists.size != 0) {
            list = cityLists
        } else {
            try {
                // The TypeToken subclass keeps the generic element type, so Gson builds
                // BKAdressProvince objects rather than untyped maps.
                val strListType1: Type = object : TypeToken<List<BKAdressProvince>>() {}.getType()
                val str = getJson("pca_202008_ft_v1.json")
                list = Gson().fromJson(str, strListType1)
                CityRepository.getInstance().saveCities(list as MutableList<BKAdressProvince>?)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        return list
    }

    /**
     * 根据id 获取城市名称
     *
     * @param cid
     * @return
     */
    fun findCityById(cid: String?): String? {
        // Only the second level (cityList) is searched; province and area codes never match. There
        // is no break, so if two cities share a code the last one wins, and "" is returned when
        // nothing matches.
        var tCity = ""
        val list = getList()
        if (list != null && list.size > 0) {
            for (city in list) {
                if (city.cityList != null && city.cityList!!.size > 0) {
                    for (citys in city.cityList!!) {
                        if (TextUtils.equals(cid, citys.code)) {
                            tCity = citys.name!!
                        }
                    }
                }
            }
        }
        return tCity
    }

    /**
     * 根据id 获取城市名称
     * @param cid
     * @return
     */
    fun findCityManagerById(cid: String?): String? {
        // Searches the chosen list rather than the hierarchy and returns the stored address, which
        // is province, city and district joined together. The last match wins, and "" is returned
        // when nothing matches.
        var tCity = ""
        val list = getSelectCitys()
        if (list != null && list.size > 0) {
            for (city in list) {
                if (TextUtils.equals(cid, city.code)) {
                    tCity = city.address!!
                }
            }
        }
        return tCity
    }


    /**
     * 获取热门城市
     *
     * @return
     */
    fun getHotCites():List<BKAdressManagerBean?> {
        // Builds a fresh, fixed list on each call; it does not consult getList or the chosen list.
        val citys = ArrayList<BKAdressManagerBean?>()
        citys.add(BKAdressManagerBean("上海市", "310000"))
        citys.add(BKAdressManagerBean("北京市", "110000"))
        citys.add(BKAdressManagerBean("杭州市", "330100"))
        citys.add(BKAdressManagerBean("成都市", "510100"))
        citys.add(BKAdressManagerBean("广州市", "440100"))
        citys.add(BKAdressManagerBean("深圳市", "440300"))
        citys.add(BKAdressManagerBean("武汉市", "420100"))
        citys.add(BKAdressManagerBean("重庆市", "500000"))
        citys.add(BKAdressManagerBean("西安市", "610100"))
        citys.add(BKAdressManagerBean("香港特别行政区", "810000"))
        citys.add(BKAdressManagerBean("南京市", "320100"))
        citys.add(BKAdressManagerBean("三亚市", "460200"))
        citys.add(BKAdressManagerBean("厦门市", "350200"))
        citys.add(BKAdressManagerBean("长沙市", "430100"))
        citys.add(BKAdressManagerBean("苏州市", "320500"))
        citys.add(BKAdressManagerBean("天津市", "120000"))
        citys.add(BKAdressManagerBean("澳门特别行政区", "820000"))
        citys.add(BKAdressManagerBean("郑州市", "410100"))
        citys.add(BKAdressManagerBean("青岛市", "370200"))
        citys.add(BKAdressManagerBean("哈尔滨市", "230100"))

        return citys
    }


    /**
     * 添加城市到已选城市列表，最多10条
     *
     * @param cityEntity
     * @return
     */
    fun insertCity(cityEntity: BKAdressManagerBean): Boolean {
        // A full list of 10 rejects the insert before the id counter is touched, so a rejected
        // call uses up no id.
        val cities = getSelectCitys()
        if ((cities != null) && (cities.size == 10)) return false
        // Ids start at 2 and count up: a stored 0 becomes 2, and a stored 5 becomes 6. Id 1 is set
        // by updateLocation on its location entry.
        var id = PreferenceStore.getInt("city_id")!!
        if (id < 1) {
            id = 2
        } else {
            id++
        }
        cityEntity.cityId = id
        PreferenceStore.put("city_id", id)
        // The first city added to a list with no default entry becomes the default.
        if (cities!!.find { cityInfo -> cityInfo.isDefault } == null) cityEntity.isDefault = true
        // Null parts are skipped. For example, province "A", city null and district "C" give the
        // address "AC".
        cityEntity.address = (cityEntity.province ?: "") + (cityEntity.city ?: "") + (cityEntity.district ?: "")
        cities.add(cityEntity)
        // The list is persisted before the lookups below, which read only the in-memory list.
        BKCityUtils.setCitys(cities)
        val locationCityInfo = cities.find { cityInfo ->
            cityInfo.isLocation
        }
        val defaultCityInfo = cities.find { cityInfo ->
            cityInfo.isDefault
        }
        val tags = mutableSetOf<String>()
        if (locationCityInfo != null && !TextUtils.isEmpty(locationCityInfo.city))
            tags.add(locationCityInfo.city!!)
        if (defaultCityInfo != null && !TextUtils.isEmpty(defaultCityInfo.city) && !TextUtils.equals(
                defaultCityInfo.city,
                locationCityInfo?.city ?: ""
            )
        )
            tags.add(defaultCityInfo.city!!)

        return true
    }

    /**
     * An empty preference string means no cities are chosen, and a new empty list is returned. The
     * returned list is mutable, so callers edit it and then pass it back to setCitys.
     */
    fun getSelectCitys(): MutableList<BKAdressManagerBean> {
        val query = PreferenceStore.getString("city_manager")
        if (TextUtils.isEmpty(query)) return ArrayList<BKAdressManagerBean>()
        // 解析Gson字符串到List
        val strListType1: Type = object : TypeToken<List<BKAdressManagerBean>>() {}.getType()
        return Gson().fromJson(query, strListType1)
    }

    fun setCitys(list: List<BKAdressManagerBean>) {
        // An empty list is never written, so clearing the last city requires writing "" directly,
        // as deleteCity does.
        if (list.isEmpty()) return
        val gson = Gson()
        val listJson: String? = gson.toJson(list)
        PreferenceStore.put("city_manager", listJson)
    }


    /**
     * Copies the top-level provinces into a fresh list typed as their BKAdressBean supertype. It
     * is empty when getList returns null or an empty list.
     */
    fun getProvince(): MutableList<BKAdressBean?> {
        val provinces = ArrayList<BKAdressBean?>()
        val list = getList()
        if ((list == null) || list.isEmpty()) return provinces
        for (province in list) {
            provinces.add(province)
        }
        return provinces
    }

    /**
     * 查询所有城市
     *
     * @param code
     * @return
     */
    fun getCitys(code: String): MutableList<BKAdressBean?> {
        // Uses the first province whose code matches and whose cityList is non-empty; later
        // provinces are not checked after the break.
        val citys = ArrayList<BKAdressBean?>()
        val list = getList()
        if ((list == null) || list.isEmpty()) return citys
        for (province in list) {
            if (TextUtils.equals(code, province.code) && (province.cityList != null) && (province.cityList!!.size > 0)) {
                for (city in province.cityList!!) {
                    citys.add(city)
                }
                break
            }
        }
        return citys
    }

    /**
     * 查询所有市 区
     *
     * @param code
     * @return
     */
    fun getDistricts(code: String): MutableList<BKAdressBean?> {
        // Searches every province's cities for the code and returns the areas of the first
        // matching city. Provinces with a null or empty cityList are skipped.
        val districts = ArrayList<BKAdressBean?>()
        val list = getList()
        if ((list == null) || list.isEmpty()) return districts
        for (province in list) {
            if (province.cityList == null) continue
            if (province.cityList!!.size > 0) {
                val bean = province.cityList!!.find { bean ->
                    TextUtils.equals(code, bean.code)
                }
                if (bean == null) {
                    continue
                } else {
                    for (district in bean.areaList!!) {
                        districts.add(district)
                    }
                    break
                }
            }
        }
        return districts
    }

    /**
     * 查询选中的定位城市，数据
     *
     * @return
     */
    fun queryLocationCity(): BKAdressManagerBean? {
        // Reads the chosen list from preferences and returns its first location-flagged entry, or
        // null if there is none.
        var locationCityinfo: BKAdressManagerBean? = null
        val cityInfos = BKCityUtils.getSelectCitys()
        if (cityInfos != null && cityInfos.size > 0) {
            for (cityInfo in cityInfos) {
                if (cityInfo.isLocation)
                {
                    locationCityinfo = cityInfo
                    break
                }
            }
        }
        return locationCityinfo
    }

    /**
     * Returns 2 when the stored location entry already has the same city and district, 0 when the
     * list is full with no location entry, and 1 after the new location entry is stored. Null and
     * empty count as equal, so a bean with no city and no district returns 2 even when no location
     * entry exists.
     */
    fun updateLocation(it: BKCityBean): Int {
        // The new location entry inherits the old one's default flag. It is forced to true below
        // when no entry is default or the list is empty, so some entry stays default after the
        // update.
        var currenShow: Boolean = false

        val cities = getSelectCitys()

        val til = queryCity(cities)
        if (til != null) currenShow = til.isDefault
        // Both sides fall back to "", so city null and city "" compare as equal, as do missing and
        // empty districts.
        if ((it.city ?: "") == (til?.city ?: "") &&
            (it.district ?: "") == (til?.district ?: "")
        ) return 2
        if (!cities.isNullOrEmpty()) {
            val defaultCityInfo = cities.find { cityInfo ->
                cityInfo.isDefault
            }
            if (defaultCityInfo == null) currenShow = true
        } else currenShow = true


        // The new entry is built before the capacity check, so it is discarded when 0 is returned.
        var bean: BKAdressManagerBean = BKAdressManagerBean(it.city!!, it.code!!)
        bean.province = it.province ?: ""
        bean.district = it.district ?: ""
        bean.isLocation = true

        //城市数量最多10条
        if (cities != null && cities.size == 10 && til == null) {
            return 0
        } else {

            //删除之前自动定位的城市
            if (til != null) cities.remove(til)
            // The location entry always takes cityId 1, which insertCity's counter never issues.
            bean.cityId = 1
            bean.isDefault = currenShow
            bean.address = (bean.province ?: "") + (bean.city ?: "") + (bean.district ?: "")
            //刚定位到的城市，在最上面显示
            cities!!.add(0, bean)

            BKCityUtils.setCitys(cities)

            val locationCityInfo: BKAdressManagerBean? = cities.find { cityInfo ->
                cityInfo.isDefault
            }
            if (!TextUtils.isEmpty(bean.city)) {
                Log.i("CityUtils", "" + bean.city);
                var cityName = ""

                if (locationCityInfo != null) {
                    if (!TextUtils.isEmpty(locationCityInfo.city)) {
                        cityName = locationCityInfo.city!!
                    }
                }
            }


            return 1
        }
    }

    /**
     * Same scan as queryLocationCity, but over a list the caller already loaded, so updateLocation
     * can later remove the found entry from that same list.
     */
    fun queryCity(list: MutableList<BKAdressManagerBean>): BKAdressManagerBean? {
        var bean: BKAdressManagerBean? = null
        if (list.size > 0) {
            for (cityEntityTemp in list) {
                if (cityEntityTemp.isLocation) {
                    bean = cityEntityTemp
                    break
                }
            }
        }
        return bean
    }


    /**
     * 获取城市列表
     */
    fun getCitesByName(name: String): MutableList<BKAdressManagerBean> {
        // Does a substring match on names. For each city, matching areas are added first and then
        // the city itself, so one query can return both an area entry and its parent city.
        val citys = ArrayList<BKAdressManagerBean>()
        val list = getList()
        if (list != null && list.size > 0) {
            for (province in list) {
                if (province.cityList != null && province.cityList!!.size > 0) {
                    for (city in province.cityList!!) {
                        if (city.areaList != null && city.areaList!!.size > 0) {
                            for (district in city.areaList!!) {
                                if (district.name!!.contains(name)) {
                                    // Area matches keep the parent city's name as the city but
                                    // take the area's code, and the area name goes into district.
                                    var bean = BKAdressManagerBean(city.name!!, district.code!!)
                                    bean.district = district.name!!
                                    bean.province = province.name
                                    citys.add(bean)
                                }
                            }
                        }
                        if (city.name!!.contains(name)) {
                            var bean = BKAdressManagerBean(city.name!!, city.code!!)
                            bean.province = province.name
                            citys.add(bean)
                        }
                    }
                }
            }
        }
        return citys
    }


    /**
     * Matches by cityId, not by object identity. If several entries share the id, only the last
     * one is removed. Any exception yields false.
     */
    fun deleteCity(adressManagerBean: BKAdressManagerBean):Boolean {
        try {
            val selectCitys = getSelectCitys()

            var temp: BKAdressManagerBean? = null;
            for (bean in selectCitys) {
                if (bean.cityId == adressManagerBean.cityId) {
                    temp = bean
                }
            }
            if (temp != null)
                selectCitys.remove(temp)
            // An empty list is stored as "" because setCitys skips empty lists, which would
            // otherwise leave the deleted city stored.
            if (selectCitys.size > 0) setCitys(selectCitys)
            else PreferenceStore.put("city_manager", "")
        }catch (e:Exception){
            return  false
        }
      return  true
    }
    /**
     * Makes the entry with the given cityId the only default. When no entry matches, every entry
     * is left non-default. Returns false if an exception is thrown.
     */
    fun updateCity(adressManagerBean: BKAdressManagerBean):Boolean {
        try {

        val selectCitys = getSelectCitys()
        for (bean in selectCitys) {
            bean.isDefault = false
            if (bean.cityId == adressManagerBean.cityId) {
                bean.isDefault = true
            }
        }

        setCitys(selectCitys);
        val locationCityInfo: BKAdressManagerBean? = selectCitys.find { cityInfo ->
            cityInfo.isLocation
        }
        val defaultCityInfo = selectCitys.find { cityInfo ->
            cityInfo.isDefault
        }
        val tags = mutableSetOf<String>()
        if (locationCityInfo != null && !TextUtils.isEmpty(locationCityInfo.city))
            tags.add(locationCityInfo.city!!)
        if (defaultCityInfo != null && !TextUtils.isEmpty(defaultCityInfo.city) && !TextUtils.equals(
                defaultCityInfo.city,
                locationCityInfo?.city ?: ""
            )
        )
            tags.add(defaultCityInfo.city!!)
    }catch (e:Exception){
        return  false
        }
      return  true

    }


    /**
     * Copies display fields from the given bean onto the stored entry with the same cityId.
     * Exceptions are swallowed, so callers get no signal of failure.
     */
    fun updateCityBean(adressManagerBean: BKAdressManagerBean, isCurrenShow: Boolean = false) {
        try {

        val selectCitys = getSelectCitys()
        for (bean in selectCitys) {
            //一次清除状态，全部false,然后添加这里没有的这个位置呗显示使用
            if (isCurrenShow) bean.isCurrentShow = false
            if (bean.cityId == adressManagerBean.cityId) {
                // When isCurrenShow is true, every earlier entry has already been cleared, so only
                // this entry ends up shown. When it is false, the other entries keep their flags
                // and this entry takes the given bean's value.
                bean.isCurrentShow = if (isCurrenShow) true else adressManagerBean.isCurrentShow;
                bean.iconId = adressManagerBean.iconId;
                bean.weatherRange = adressManagerBean.weatherRange;
                bean.type = adressManagerBean.type;
            }
        }
        setCitys(selectCitys);
    }catch (e:Exception){

        }
    }

}
