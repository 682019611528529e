/*
 * Finds the device's current city and reports it to java.util.Observable observers through one
 * shared BKCityBean. A single lazily created instance owns an AMap client set up for one
 * high-accuracy fix with address data. Its listener writes the result into the bean (state 1 on
 * success, 0 on failure), notifies observers and stops the client. An IP-based lookup instead
 * fetches a script-style JSON snippet with OkHttp on a background thread. It passes the parsed
 * bean, or a failure code, to a main-looper handler, which updates the same bean and notifies.
 * Observers registered through setObserver before either lookup starts receive that lookup's
 * result.
 */
package com.talleto.realtime.weather.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.talleto.realtime.weather.app.BKMyApplication
import com.talleto.realtime.weather.bean.BKCityBean
import com.talleto.realtime.weather.bean.BKIpCityBean
import java.io.IOException
import java.util.Observable
import java.util.Observer
import kotlin.LazyThreadSafetyMode
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 定位
 */
class BKLocationUtils private constructor() : Observable() {
    /**
     * 声明定位回调监听器
     */
    var mLocationListener: AMapLocationListener


    /**
     * 声明AMapLocationClient类对象
     */
    lateinit var mLocationClient: AMapLocationClient

    /**
     * 声明mLocationOption对象
     */
    lateinit var mLocationOption: AMapLocationClientOption

    /**
     * Every path changes this one object in place and never replaces it. Fields that a path does
     * not write keep their earlier values; for example, a failure sets only state, so city and
     * code from an earlier success remain.
     */
    var city = BKCityBean()


    companion object {
        // SYNCHRONIZED mode makes sure only one AMap client is built, even if two threads read
        // this at the same time. The handler below reaches the bean through this property.
        val instance: BKLocationUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BKLocationUtils() }

        // The screens call getInstance(); its JVM name differs from the getter of instance.
        @JvmName("obtainInstance")
        fun getInstance(): BKLocationUtils = instance

        // Bound to the main looper, so IP-path observers are notified on the main thread rather
        // than on OkHttp's worker thread. What 1 means failure; what 2 carries a BKIpCityBean in
        // obj.
        val mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            when (msg.what) {
                1 -> {
                    instance.city.state = 0
                    // Observable skips notifyObservers unless setChanged was called first, so
                    // every branch makes both calls in this order.
                    instance.setChanged()
                    instance.notifyObservers()

                }
                2 -> {
                    val bean = msg.obj as BKIpCityBean
                    // A bean.cid that resolves to no city name is reported as a failure (what 1).
                    val cityName = BKCityUtils.findCityById(bean.cid)
                        ?: return@Callback msg.target.sendEmptyMessage(1)
                    Log.e("LocationUtils==", cityName)
                    instance.city.state = 1
                    // This path writes only state and city; code, province and district stay as an
                    // earlier fix left them.
                    instance.city.city = cityName
                    instance.setChanged()
                    instance.notifyObservers()
                }
            }

            // Returning true marks the message as handled, so Handler's own handleMessage is not
            // called.
            true
        })
    }

    init {
        // The listener is assigned before init() runs, because init passes it to the client.
        mLocationListener = AMapLocationListener { aMapLocation: AMapLocation? ->
            if (aMapLocation != null) {
                // Only errorCode 0 counts as a fix; any other code goes to the failure branch with
                // state 0.
                if (aMapLocation.errorCode == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.e(
                        "LocationUtils",
                        "province:" + aMapLocation.province + "=city:" + aMapLocation.city + "=district" + aMapLocation.district
                    )
                    // A fix with no adCode is reported as a failure, because the success branch
                    // needs a code to store.
                    if (TextUtils.isEmpty(aMapLocation.adCode)) {
                        city.state = 0
                        setChanged()
                        notifyObservers()
                    } else {
                        // Hong Kong and Macau get fixed codes instead of adCode; every fix sets
                        // province and district, so none is left from an earlier fix.
                        city.province = aMapLocation.province
                        city.district = aMapLocation.district
                        if (aMapLocation.city!!.contains("香港")) {//中国香港地区
                            city.city = aMapLocation.city
                            city.state = 1
                            city.code = "810000"
                        } else if (aMapLocation.city!!.contains("澳门")) {//中国澳门地区
                            city.city = aMapLocation.city
                            city.state = 1
                            city.code = "820000"
                        } else {
                            city.city = aMapLocation.city
                            city.state = 1
                            city.code = aMapLocation.adCode
                        }
                        setChanged()
                        notifyObservers()
                    }

                } else {
                    //定位失败
                    Log.e(
                        "LocationUtils", "location Error, ErrCode:"
                                + aMapLocation.errorCode + ", errInfo:"
                                + aMapLocation.errorInfo
                    )
                    city.state = 0
                    setChanged()
                    notifyObservers()

                }
            }
            //当前定位结束
            mLocationClient?.stopLocation()
        }
        // Runs after the listener is set, so the client never gets an uninitialized listener.
        init()
    }

    /**
     * One-shot mode with isOnceLocationLatest means each startLocation call produces a single
     * callback. The HTTP timeout is 10000 ms.
     */
    private fun init() {
        //初始化定位
        mLocationClient = AMapLocationClient(BKMyApplication.CONTEXT)
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener)
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // 单次定位
        mLocationOption.isOnceLocation = true
        // 设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        mLocationOption.isOnceLocationLatest = true
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.isNeedAddress = true
        //单位是毫秒
        mLocationOption.httpTimeOut = 10000
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption)
    }

    /**
     * 定位
     */
    fun startLocation() {
        if (mLocationClient != null) {
            //先停止定位
            mLocationClient.stopLocation()
            //启动定位
            mLocationClient.startLocation()
        }
    }


    /**
     * 设置定位结果回调
     */
    fun setObserver(observer: Observer) {
        // Observable ignores an observer that is already registered, and nothing here removes one.
        addObserver(observer)
    }


    /**
     * Builds a new OkHttpClient on each call, and the result comes back only through mHandler. For
     * example, a body like "var returnCitySN = {...};" loses its prefix and every semicolon, which
     * leaves the object text for Gson to parse into BKIpCityBean.
     */
    fun getIpLocation() {
        val url = "http://pv.sohu.com/cityjson?ie=utf-8"
        val mOkHttpClient = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()
        val call = mOkHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mHandler.sendEmptyMessage(1)
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.body?.string()!!
                Log.e("LocationUtils", result)
                try {
                    // A body without the expected prefix is treated as a failure and is not
                    // parsed.
                    if (!TextUtils.isEmpty(result) && result.contains("var returnCitySN = ")) {
                        val temp = result.replace("var returnCitySN = ", "")
                        val temp1: String
                        try {
                            // This removes every ';', not just the trailing one, so a semicolon
                            // inside a JSON value is removed too.
                            temp1 = temp.replace(";", "")
                        } catch (e: Exception) {
                            mHandler.sendEmptyMessage(1)
                            return
                        }

                        Log.e("LocationUtils=", temp1)
                        // A first parse into Any screens out input that Gson turns into null,
                        // before the typed parse below.
                        val anyBean = Gson().fromJson(temp1, Any::class.java)
                        if (anyBean != null) {
                            val bean = Gson().fromJson(
                                temp1,
                                BKIpCityBean::class.java
                            )
                            val msg = Message.obtain()
                            msg.what = 2
                            msg.obj = bean
                            mHandler.sendMessage(msg)
                        } else {
                            mHandler.sendEmptyMessage(1)
                        }
                    } else {
                        mHandler.sendEmptyMessage(1)
                    }
                } catch (e: Exception) {
                    // Malformed JSON and other parse exceptions become what 1, so observers see
                    // state 0 instead of no notification.
                    mHandler.sendEmptyMessage(1)
                }
            }
        })

    }


}
