/*
 * Shows an air-quality screen from data handed over through the companion's static fields:
 * actionStart stores the passed beans there and launches the activity, and initData later reads
 * them back. initView sets the layout managers and click handlers, and initData binds the adapters
 * and fills the views. Either source of current readings, the HF bean or the Moji bean, sets the
 * header texts, colours and background images and appends six pollutant rows to mData. The hourly
 * and forecast sections are made visible only when their lists are non-empty. Health rows come
 * from index lists filtered by id or code, each list followed by an AQI summary row.
 */
package com.talleto.realtime.weather.ui.air

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.time.ext.date.formatDate
import app.utils.time.ext.date.toDate
import com.gyf.immersionbar.ImmersionBar as StatusBarHelper
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.adapter.BKAqi24HourAdapter
import com.talleto.realtime.weather.adapter.BKAqi5DayAdapter
import com.talleto.realtime.weather.adapter.BKHealthParameterAdapter
import com.talleto.realtime.weather.adapter.BKQualityParameterAdapter
import com.talleto.realtime.weather.bean.BKHealthBean
import com.talleto.realtime.weather.bean.BKQualityParameterBean
import com.talleto.realtime.weather.bean.weather.BKHFAirquality1dayBean
import com.talleto.realtime.weather.bean.weather.BKHFAirqualityBean
import com.talleto.realtime.weather.bean.weather.BKHFIndicesBean
import com.talleto.realtime.weather.bean.weather.BKMojiAqiBean
import com.talleto.realtime.weather.bean.weather.BKMojiAqiForecastBean
import com.talleto.realtime.weather.bean.weather.BKMojiLiveIndexBean
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.talleto.realtime.weather.util.BKWeatherTools
import java.util.Date

class BKAirQualityActivity : BaseActivity() {
    /**
     * Static holders shared between actionStart and initData. They outlive any one activity
     * instance and are overwritten on each actionStart, so the screen shows whatever the most
     * recent call stored.
     */
    companion object {
        private var mHfAQI : BKHFAirqualityBean? = null

        private var mMojiAQI : BKMojiAqiBean? = null

        private var mAirquality1day : List<BKHFAirquality1dayBean>? = null

        private var mAqiForecast : List<BKMojiAqiForecastBean>? = null

        private var mHFIndices : List<BKHFIndicesBean>? = null

        private var mMojiLiveIndices : List<BKMojiLiveIndexBean>? = null


        /**
         * Stores every argument before startActivity so that initData on the new instance finds
         * them. A null argument replaces the previous value rather than keeping it, and the
         * live-index map is reduced to a single list.
         */
        fun actionStart(
            context: Context,
            hfAQI: BKHFAirqualityBean?,
            mojiAQI: BKMojiAqiBean?,
            airquality1day: List<BKHFAirquality1dayBean>?,
            aqiForecast: List<BKMojiAqiForecastBean>?,
            indices: List<BKHFIndicesBean>?,
            liveIndex: Map<String, List<BKMojiLiveIndexBean>>?,
        ){
            val intent = Intent(context, BKAirQualityActivity::class.java)
            Companion.mHfAQI = hfAQI
            Companion.mMojiAQI = mojiAQI
            Companion.mAirquality1day = airquality1day
            Companion.mAqiForecast = aqiForecast
            mHFIndices = indices
            // Only the list of the last map entry is kept; without one, none.
            mMojiLiveIndices = null
            if (liveIndex != null && liveIndex.isNotEmpty()){
                for (live in liveIndex){
                    val key = live.key
                    val bean = live.value
                    mMojiLiveIndices = bean
                }
            }
            context.startActivity(intent)
        }
    }

    /**
     * Pollutant rows for the grid. The item click handler indexes this same list by adapter
     * position, so the adapter and the handler must keep sharing it.
     */
    private val mData = arrayListOf<BKQualityParameterBean>()

    /**
     * Health-advice rows, built in initData from whichever index lists are present.
     */
    private val mHealthData = arrayListOf<BKHealthBean>()


    override fun setLayoutId(): Int {
        return R.layout.activity_air_quality
    }

    override fun initImmersionBar() {
        StatusBarHelper.with(this).titleBar(R.id.top).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Three columns, so the six pollutant rows from one source fill two rows.
        val gridLayoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcv_quality_parameter).layoutManager = gridLayoutManager

        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rcv_hour_quality).layoutManager = layoutManager

        // Five columns, matching the cap of five forecast entries applied in initData.
        val layoutManager1 = GridLayoutManager(this, 5)
        findViewById<RecyclerView>(R.id.rcv_day_quality).layoutManager = layoutManager1

        val layoutManager3 = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcv_health_advice).layoutManager = layoutManager3

        findViewById<ImageView>(R.id.iv_air_circle).setOnClickListener {
            startActivity(Intent(this,BKAQIIndexActivity::class.java))
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        with(BKWeatherTools){
            // HF path: index is used as an int directly. tv_time shows only the hour and minute of
            // the ISO-8601 date with offset, followed by a fixed suffix.
            if (mHfAQI != null){
                val aqi = mHfAQI!!
                findViewById<TextView>(R.id.tv_count).apply {
                    text = aqi.index.toString()
                    setTextColor(BKWeatherTools.getAqiIndexColor(aqi.index))
                }
                findViewById<TextView>(R.id.tv_type).apply {
                    text = BKWeatherTools.getAirQualityText(aqi.index)
                    setTextColor(BKWeatherTools.getAqiIndexColor(aqi.index))
                }
                findViewById<TextView>(R.id.tv_ts).apply {
                    text = getAqiTipContent (aqi.index)
                    setTextColor(getAqiIndexColor2(aqi.index))
                }
                val date = aqi.date.toDate("yyyy-MM-dd'T'HH:mm:ssXXX")
                findViewById<TextView>(R.id.tv_time).text = date.formatDate( "HH:mm") + "发布"
                getIndexBg(aqi.index)

                mData.add(BKQualityParameterBean("PM2.5", "细颗粒物", aqi.particulateMatter2_5,BKWeatherTools.getPM2_5Status(aqi.particulateMatter2_5)))
                mData.add(BKQualityParameterBean("PM10","粗颗粒物",aqi.particulateMatter10,BKWeatherTools.getPM10Status(aqi.particulateMatter10)))
                mData.add(BKQualityParameterBean("SO2","二氧化硫",aqi.sulfurDioxide,BKWeatherTools.getSo2Status(aqi.sulfurDioxide)))
                mData.add(BKQualityParameterBean("NO2","二氧化氮",aqi.nitrogenDioxide,BKWeatherTools.getNo2Status(aqi.nitrogenDioxide)))
                mData.add(BKQualityParameterBean("O3","臭氧",aqi.ozone,BKWeatherTools.getO3Status(aqi.ozone)))
                mData.add(BKQualityParameterBean("CO","一氧化碳",aqi.carbonMonoxide,BKWeatherTools.getCOStatus(aqi.carbonMonoxide)))
            }
            // Runs after the HF branch. If both beans are set, these views end up showing the Moji
            // values and mData holds twelve rows, with HF's six first. An empty or null value
            // counts as 0; for example, value "" gives index 0, which getIndexBg places in its
            // lowest band.
            if (mMojiAQI != null){
                mMojiAQI!!.let { aqi ->
                    findViewById<TextView>(R.id.tv_count).apply {
                        text = aqi.value
                        setTextColor(BKWeatherTools.getAqiIndexColor(if (TextUtils.isEmpty(aqi.value)) 0 else aqi.value!!.toInt()))
                    }
                    findViewById<TextView>(R.id.tv_type).apply {
                        text = BKWeatherTools.getAirQualityText(if (TextUtils.isEmpty(aqi.value)) 0 else aqi.value!!.toInt())
                        setTextColor(BKWeatherTools.getAqiIndexColor(if (TextUtils.isEmpty(aqi.value)) 0 else aqi.value!!.toInt()))
                    }
                    findViewById<TextView>(R.id.tv_ts).apply {
                        text = getAqiTipContent (if (TextUtils.isEmpty(aqi.value)) 0 else aqi.value!!.toInt())
                        setTextColor(getAqiIndexColor2(if (TextUtils.isEmpty(aqi.value)) 0 else aqi.value!!.toInt()))
                    }
                    // pubtime is read as epoch milliseconds. When it is empty, tv_time keeps
                    // whatever the HF branch or the layout set.
                    if (!TextUtils.isEmpty(aqi.pubtime)){
                        val date = Date()
                        date.time = aqi.pubtime!!.toLong()
                        findViewById<TextView>(R.id.tv_time).text = date.formatDate( "HH:mm") + "发布"
                    }
                    getIndexBg(if (TextUtils.isEmpty(aqi.value)) 0 else aqi.value!!.toInt())

                    // Concentrations are parsed as decimals and then truncated, so "35.8" shows as
                    // 35; CO (mg/m³) keeps its decimals. Empty or null counts as 0.
                    mData.add(BKQualityParameterBean("PM2.5", "细颗粒物", if (TextUtils.isEmpty(aqi.pm25C)) 0 else aqi.pm25C!!.toDouble().toInt(),BKWeatherTools.getPM2_5Status(if (TextUtils.isEmpty(aqi.pm25C)) 0 else aqi.pm25C!!.toDouble().toInt())))
                    mData.add(BKQualityParameterBean("PM10","粗颗粒物",if (TextUtils.isEmpty(aqi.pm10C)) 0 else aqi.pm10C!!.toDouble().toInt(),BKWeatherTools.getPM10Status(if (TextUtils.isEmpty(aqi.pm10C)) 0 else aqi.pm10C!!.toDouble().toInt())))
                    mData.add(BKQualityParameterBean("SO2","二氧化硫",if (TextUtils.isEmpty(aqi.so2C))  0 else aqi.so2C!!.toDouble().toInt(),BKWeatherTools.getSo2Status(if (TextUtils.isEmpty(aqi.so2C))  0 else aqi.so2C!!.toDouble().toInt())))
                    mData.add(BKQualityParameterBean("NO2","二氧化氮",if (TextUtils.isEmpty(aqi.no2C))  0 else aqi.no2C!!.toDouble().toInt(),BKWeatherTools.getNo2Status(if (TextUtils.isEmpty(aqi.no2C))  0 else aqi.no2C!!.toDouble().toInt())))
                    mData.add(BKQualityParameterBean("O3","臭氧",if (TextUtils.isEmpty(aqi.o3C))  0 else aqi.o3C!!.toDouble().toInt(),BKWeatherTools.getO3Status(if (TextUtils.isEmpty(aqi.o3C))  0 else aqi.o3C!!.toDouble().toInt())))
                    // The CO status is still judged on the truncated value, so a reading of "1.7"
                    // is rated as 1 while the row shows 1.7.
                    mData.add(BKQualityParameterBean("CO","一氧化碳",if (TextUtils.isEmpty(aqi.coC))  0.0 else aqi.coC!!.toDouble(),BKWeatherTools.getCOStatus(if (TextUtils.isEmpty(aqi.coC))  0 else aqi.coC!!.toDouble().toInt())))
                }

            }

            // The hourly list is scrolled to its last item, so the end of the series is in view
            // when the screen opens.
            mAirquality1day?.let {
                if (it.isNotEmpty()){
                    findViewById<LinearLayout>(R.id.ll_hour_quality).visibility = View.VISIBLE
                    val adapter = BKAqi24HourAdapter()
                    findViewById<RecyclerView>(R.id.rcv_hour_quality).adapter = adapter
                    adapter.setNewInstance(mAirquality1day as MutableList<BKHFAirquality1dayBean>)
                    findViewById<RecyclerView>(R.id.rcv_hour_quality).scrollToPosition(mAirquality1day!!.size - 1)
                }
            }

            // The forecast is cut to its first five entries to fill one row of the five-column
            // grid. subList gives a view over the stored list, not a new one.
            mAqiForecast?.let {
                if (it.isNotEmpty()){
                    findViewById<LinearLayout>(R.id.ll_day_quality).visibility = View.VISIBLE
                    val adapter = BKAqi5DayAdapter()
                    findViewById<RecyclerView>(R.id.rcv_day_quality).adapter = adapter
                    if (mAqiForecast!!.size > 5){
                        adapter.setNewInstance((mAqiForecast as MutableList<BKMojiAqiForecastBean>).subList(0,5))
                    }else{
                        adapter.setNewInstance(mAqiForecast as MutableList<BKMojiAqiForecastBean>)
                    }
                }
            }

            // This adapter is bound even when mData is empty. A click passes the row at the
            // clicked position to the detail screen.
            val adapter = BKQualityParameterAdapter()
            findViewById<RecyclerView>(R.id.rcv_quality_parameter).adapter = adapter
            adapter.setNewInstance(mData)
            adapter.setOnItemClickListener { _, _, position ->
                BKAirQualityDetailActivity.actionStart(this@BKAirQualityActivity,mData[position])
            }
            val adapter1 = BKHealthParameterAdapter()
            findViewById<RecyclerView>(R.id.rcv_health_advice).adapter = adapter1

            // Only ids 25, 29 and 13 produce rows, each with its own drawable value, and addData
            // keeps them only if they are dated today. The AQI summary row from mHfAQI's index is
            // appended whenever the list is non-empty, even if no bean matched.
            mHFIndices?.let {
                if (it.isNotEmpty()){
                    it.forEach { bean ->
                        when(bean.iD){
                            25 -> addData(bean,2131558598)
                            29 -> addData(bean,2131558603)
                            13 -> addData(bean,2131558600)
                        }
                    }
                    mHealthData.add(BKHealthBean("空气质量指数", BKWeatherTools.getAirQualityText(mHfAQI!!.index),2131558602))
                }
            }
            // Moji codes 28, 26 and 12 are added without any date check. The summary row here
            // takes its text from the Moji value, with empty or null counting as 0.
            mMojiLiveIndices?.let {
                if (it.isNotEmpty()){
                    it.forEach { bean->
                        when(bean.code){
                            28 -> mHealthData.add(BKHealthBean(bean.name,bean.status,2131558600))
                            26 -> mHealthData.add(BKHealthBean(bean.name,bean.status,2131558603))
                            12 -> mHealthData.add(BKHealthBean(bean.name,bean.status,2131558598))
                        }
                    }
                    mHealthData.add(BKHealthBean("空气质量指数", BKWeatherTools.getAirQualityText(if (TextUtils.isEmpty(mMojiAQI?.value))  0 else mMojiAQI?.value!!.toInt()),2131558602))
                }
            }

            // If both index lists are non-empty, the HF rows and their summary come first,
            // followed by the Moji rows and a second summary row.
            adapter1.setNewInstance(mHealthData)
        }
    }

    /**
     * Compares only the yyyy-MM-dd strings of the bean's localDateTime and of the current time. A
     * bean dated yesterday at 23:00 is dropped, while one dated today at any hour is kept.
     */
    private fun addData(liveBean: BKHFIndicesBean, drawable: Int) {
        val time = liveBean.localDateTime.toDate("yyyy-MM-dd'T'HH:mm:ssXXX")
        val str = time.formatDate( "yyyy-MM-dd")
        val toDay = Date().formatDate( "yyyy-MM-dd")
        if (toDay == str){
            mHealthData.add(BKHealthBean(liveBean.name,liveBean.category,drawable))
        }
    }

    /**
     * Picks the header background, circle and rank images by AQI band: up to 50, 51–100, 101–150,
     * 151–200, 201–300, and above 300. For example, 120 falls in the third band. Values below 0
     * take the first band, because the first check is only num <= 50.
     */
    private fun getIndexBg(num : Int){
        if (num <= 50){
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.drawable.bg_air_top1)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.drawable.qiuquality1)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.drawable.img_jhhd)
        }else if (51 <= num && num < 101){
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.drawable.bg_air_top2)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.drawable.qiuquality2)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.drawable.img_xd)
        }else if (101 <= num && num < 151){
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.drawable.bg_air_top3)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.drawable.qiuquality3)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.drawable.img_xdz)
        }else if (151 <= num && num < 201){
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.drawable.bg_air_top4)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.drawable.qiuquality4)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.drawable.img_zd)
        }else if (201 <= num && num < 301){
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.drawable.bg_air_top5)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.drawable.qiuquality5)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.drawable.img_zhd)
        }else if (num > 300){
            findViewById<ImageView>(R.id.iv_bg_air_top).setImageResource(R.drawable.bg_air_top6)
            findViewById<ImageView>(R.id.iv_air_circle).setImageResource(R.drawable.qiuquality6)
            findViewById<ImageView>(R.id.iv_air_rank).setImageResource(R.drawable.img_cz)
        }
    }
}
