/*
 * Shows one city's weather page: current conditions, hourly and daily forecasts, life indices,
 * sunrise and sunset, and today's almanac lines. initData calls init, which checks the network and
 * whether a city is set, and then getData asks the fragment-scoped view-model for weather. The one
 * observer attached in startObserve receives either an Exception or a BKWeather and branches on
 * weatherProvider, "hf" or "moji". Each branch turns that provider's beans into BKWeather24HBean,
 * BKWeather15DayBean and BKLiveIndexBean lists and hands them to adapters and custom views. Fields
 * such as hfData, mojiData, liveIndexData and the two 15-day lists outlive each response, so click
 * handlers (air quality page, index dialog, list expand and collapse) show whatever the latest
 * response left. EventBus links the page to the rest of the home screen: ItemDivider can raise a
 * notification, and UserInfo scrolls or hides parts of the page.
 */
package com.talleto.realtime.weather.ui.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.adapter.BKLiveIndexAdapter
import com.talleto.realtime.weather.adapter.BKWeather15DayAdapter
import com.talleto.realtime.weather.adapter.BKWeather24HourAdapter
import com.talleto.realtime.weather.bean.BKAdressManagerBean
import com.talleto.realtime.weather.bean.BKLiveIndexBean
import com.talleto.realtime.weather.bean.BKWeather15DayBean
import com.talleto.realtime.weather.bean.BKWeather24HBean
import com.talleto.realtime.weather.bean.weather.BKHFAirqualityBean
import com.talleto.realtime.weather.bean.weather.BKHFDataBean
import com.talleto.realtime.weather.bean.weather.BKHFIndicesBean
import com.talleto.realtime.weather.bean.weather.BKMojiAqiBean
import com.talleto.realtime.weather.bean.weather.BKMojiDataBean
import com.talleto.realtime.weather.bean.weather.BKMojiLiveIndexBean
import com.talleto.realtime.weather.bean.weather.BKWeather
import com.talleto.realtime.weather.dialog.BKLiveIndexDialog
import com.talleto.realtime.weather.dialog.BKLoadingDialog
import com.talrevo.base.vmbase.applicationViewModels
import com.talleto.realtime.weather.ext.click
import com.talleto.realtime.weather.ext.showXN
import com.talleto.realtime.weather.ui.base.BaseVMFragment
import com.talleto.realtime.weather.ui.air.BKAirQualityActivity
import com.talleto.realtime.weather.util.BKCityUtils
import com.talleto.realtime.weather.util.isInternetAvailable
import com.talleto.realtime.weather.util.BKRxUtils
import com.talleto.realtime.weather.util.getWindLevel
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.talleto.realtime.weather.util.BKWeatherTools
import com.talleto.realtime.weather.view.BKMarqueeTextView
import com.talleto.realtime.weather.view.BKWeather15DayView
import com.talleto.realtime.weather.vm.BKWeatherViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.Collections
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

import app.config.holiday.CalendarDateUtils
import util.calc.HolidayUtils
import app.event.ItemDivider
import app.event.UserInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshContainer
import app.refresh.listener.RefreshAndLoadListener
import app.weather.city.CityRepository
import app.utils.WeatherChartHelper
import app.config.base.base.util.DateTimeUtils
import app.config.base.base.util.DateFormatUtils
import app.weather.data.store.config.PreferenceStore
import app.utils.AirQualityNotifier
import app.utils.speech.SpeechUtils
import lib.almanac.core.LunarCalendar

/**
 * A child page of BKHomeFragment, which every parent call casts parentFragment to, bound to at
 * most one BKAdressManagerBean. Build it through getInstance. It uses two view-models: mViewModel,
 * from initVM through Koin in fragment scope, which fetches and publishes the weather, and
 * weatherVM, application scoped, which only receives the moji 15-day lists.
 */
class BKHomeCityWeatherFragment : BaseVMFragment<BKWeatherViewModel>() {
    /**
     * Set only through getInstance (and its arguments when recreated); it decides whether this page
     * reacts to ItemDivider with a notification.
     */
    private var isInitNotify: Boolean = false

    /**
     * Created anew for each load that asks for it and is visible. It is dismissed when a response
     * arrives, in the observer's catch, on pause and on destroy.
     */
    private var loadingDialog: BKLoadingDialog? = null
    /**
     * Toolbar height in pixels. The first non-zero value measured is stored under "toolBar" in
     * PreferenceStore and reused by every later page instead of being measured again.
     */
    var toolBarPositionY = 0

    /**
     * Copied from addressManagerBean by getInstance or onCreate. The three names are sent as the
     * request's province, city and area parameters. They also pick the name shown in the index
     * dialog, tried in the order district, city, province.
     */
    private var province = ""
    private var city = ""
    private var currentCity = ""
    private var district = ""

    /**
     * Evaluated once, when the fragment object is constructed. initView reads indexes 0 to 2 as
     * year, month and day and logs index 3 as the weekday, so the almanac shows the date the page
     * object was created.
     */
    private var cDate: IntArray? = CalendarDateUtils.getToday()
    private var mYear = 0
    private var mMonth = 0
    private var mDay = 0
    /**
     * Today's daytime condition text, written by getTodayWeather from either provider and read
     * only by the voice button.
     */
    var conditionDay: String? = ""
    /**
     * Set only in the moji branch, from BKWeatherTools.getMojiWeatherIcon with the condition id of
     * forecast entry 1. onEvent(ItemDivider) raises a notification only while this is non-null, so
     * a page that has only had "hf" responses never notifies.
     */
    private var todayAirRes: Int? = null

    /**
     * Mirrors setUserVisibleHint. getData shows the loading dialog only when this is true, so
     * pages that are off screen load silently.
     */
    private var isVisibleToUser = false

    /**
     * Application-scoped, so the lists written into it after a moji response are seen by any other
     * screen that reads the same view-model.
     */
    private val weatherVM by applicationViewModels<BKWeatherViewModel>()
    /**
     * Guards startObserve. The observer is bound to the fragment's lifecycle, so a second call
     * would otherwise add a second observer and each response would be handled twice.
     */
    private var isSetObserver = false

    /**
     * Latest data kept from each provider. A response from one provider does not clear the other's
     * fields, so the air quality page and index dialog may receive data from both.
     */
    private var mojiData: BKMojiDataBean? = null
    private var mojiAQI: BKMojiAqiBean? = null
    private var hfData: BKHFDataBean? = null
    private var hfAQI: BKHFAirqualityBean? = null

    /**
     * Taken from getInstance (TYPE_DEFAULT or TYPE_SELECT) and restored from the arguments in
     * onCreate.
     */
    private var type = 0

    private lateinit var speechUtils: SpeechUtils

    /**
     * Created empty in initView. After a response, setLess or setMore fill it with
     * weather15DayList or weather15Day.
     */
    var weather15dayAdapter: BKWeather15DayAdapter? = null
    /**
     * Hourly rows rebuilt from scratch on every response that has hourly data. get24HourWeather
     * filters this list before display.
     */
    private var weather24h: MutableList<BKWeather24HBean>? = null
    /**
     * weather15Day holds every daily row, and weather15DayList holds only its first six. setMore
     * and setLess swap the list adapter between them.
     */
    private var weather15Day: MutableList<BKWeather15DayBean>? = null
    private var weather15DayList: MutableList<BKWeather15DayBean>? = null

    /**
     * Rows for the life-index grid. Each branch replaces this list, and getLiveIndex and its click
     * handler index into it by adapter position.
     */
    private var liveIndexData: MutableList<BKLiveIndexBean>? = null

    /**
     * The city this page shows. When it is null, init shows the add-city prompt instead of
     * loading. updateCityWeather writes the fetched summary back into it.
     */
    private var addressManagerBean: BKAdressManagerBean? = null

    override fun setLayoutResId() = R.layout.bk_fragment_child_home

    /**
     * The system recreates this page through the no-argument constructor (a configuration change,
     * a restored process): the fields that getInstance set come back from its arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (savedInstanceState == null || args == null) return
        type = args.getInt("type")
        isInitNotify = args.getBoolean("isInitNotify")
        addressManagerBean = BKCityUtils.getSelectCitys().find { it.cityId == args.getInt("cityId") }
        province = addressManagerBean?.province ?: ""
        city = addressManagerBean?.city ?: ""
        district = addressManagerBean?.district ?: ""
    }

    override fun initView() {
        // EventBus throws when the same subscriber is registered twice. onDestroyView unregisters,
        // so a page whose view is recreated registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Pads the top bar so it clears the status bar.
        BKStatusBarUtil.setPaddingSmart(activity!!, requireView().findViewById(R.id.rl_info_top_bar))

        speechUtils = SpeechUtils.getInstance(requireContext())
        // The adapter starts empty. It only receives rows when a response calls setLess, or when
        // the user taps the expand or collapse arrows.
        weather15dayAdapter = BKWeather15DayAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv15Day).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv15Day).adapter = weather15dayAdapter

        // The four taps go through BKRxUtils.doubleClick. The trend and list labels switch between
        // the chart (setQS) and the list (setLB), and the arrows switch the list between six rows
        // and all rows.
        BKRxUtils.doubleClick(requireView().findViewById(R.id.tv_trend),object :BKRxUtils.OnEvent{
            override fun onEventClick() {
                setQS()
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.tv_list),object :BKRxUtils.OnEvent{
            override fun onEventClick() {
                setLB()
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.iv_15day_down),object :BKRxUtils.OnEvent{
            override fun onEventClick() {
                setMore()
            }
        })
        BKRxUtils.doubleClick(requireView().findViewById(R.id.iv_15day_up),object :BKRxUtils.OnEvent{
            override fun onEventClick() {
                setLess()
            }
        })

        requireView().findViewById<ConstraintLayout>(R.id.cstl_fortune_telling).click {
        }
        // Pull-to-refresh calls init without isLoad, so no loading dialog appears. The refresh
        // indicator closes after a fixed 2000 ms, whether or not the response has arrived by then.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object :
            RefreshAndLoadListener {
            override fun onLoadMore(refreshLayout: RefreshContainer) {
            }

            override fun onRefresh(refreshLayout: RefreshContainer) {
                init()
                Handler().postDelayed(Runnable {
                    refreshLayout.finishRefresh()
                }, 2000)
            }

        })
        // Retry passes isLoad = true, so a visible page shows the loading dialog.
        requireView().findViewById<TextView>(R.id.tv_try_again).setOnClickListener {
            init(true)
        }

        showOrHide()

        initNews()

        // Posted so that it runs after layout, when the toolbar has a measured height. Run
        // directly in initView, the height would still be 0.
        requireView().findViewById<Toolbar>(R.id.rl_info_top_bar).post {
            dealWithViewPager()
        }
        // Asks the parent to change its header and to show its own bar again, and scrolls this
        // page to the top. The "top" UserInfo event runs the same sequence.
        requireView().findViewById<ImageView>(R.id.iv_info_back).setOnClickListener {
            (parentFragment as BKHomeFragment).change(SizeUtils.dp2px(170f), 0)
            requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).fullScroll(NestedScrollView.FOCUS_UP)
            (parentFragment as BKHomeFragment).hidden(false)
        }

        // Fills the three ad containers. Only the third call passes an extra string argument.
        showXN(requireActivity(), requireView().findViewById<FrameLayout>(R.id.fl_ad1))
        showXN(requireActivity(), requireView().findViewById<FrameLayout>(R.id.fl_ad2))
        showXN(
            requireActivity(),
            requireView().findViewById<FrameLayout>(R.id.fl_ad_container),
            "CPCgCVgbPITVSrVO42BHZA=="
        )
        // Logs the year, month, day and weekday elements of cDate. The weekday element is not used
        // anywhere else.
        Log.e("wey","年：" + cDate!![0] + ", 月:" + cDate!![1] + ", 日:" + cDate!![2] +", 周:" + cDate!![3])
        // Fills the solar date, lunar date and the two almanac lists for cDate before any weather
        // arrives.
        dealData(cDate!![0],cDate!![1],cDate!![2])
        // Builds one sentence from the city, today's condition and the current text of the
        // temperature and air-quality views, then speaks it. Any exception is swallowed, so a
        // failure just leaves the button silent.
        requireView().findViewById<ImageView>(R.id.iv_voice).setOnClickListener {
            try {
                val buffer = StringBuffer()
                buffer.append("" + city)
                buffer.append(" 天气:" + conditionDay)
                buffer.append(" 温度:" + requireView().findViewById<TextView>(R.id.tv_today_tem).text)
                buffer.append("空气质量: " + requireView().findViewById<TextView>(R.id.tv_whe_aircon).text)
                speechUtils.speak(buffer.toString())
            } catch (e: Exception) {
            }
        }
        requireView().findViewById<TextView>(R.id.tv_whe_aircon).setOnClickListener {
            // Passes both providers' air and index data. Which arguments are null depends on which
            // provider's responses this page has received so far.
            BKAirQualityActivity.actionStart(requireContext(), hfAQI, mojiAQI, hfData?.airquality1day, mojiData?.aqiForecast, hfData?.indices, mojiData?.liveIndex)
        }
    }

    private fun initNews() {
    }

    /**
     * Both containers are always hidden. That is why the "visibility_gone" and
     * "visibility_visible" events in onEvent(UserInfo) end in the same state.
     */
    private fun showOrHide() {
        requireView().findViewById<FrameLayout>(R.id.fl_container).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_zx).visibility = View.GONE

    }

    /**
     * Sizes fl_container to fill the screen below the toolbar. For example, with a 2340 px screen
     * and a 160 px toolbar, the height is 2340 - 160 + 1 = 2181. It returns early when the view or
     * the container is gone.
     */
    private fun dealWithViewPager() {
        if (view?.findViewById<FrameLayout>(R.id.fl_container) == null) return
        toolBarPositionY =
            if (PreferenceStore.getInt("toolBar") == 0) requireView().findViewById<Toolbar>(R.id.rl_info_top_bar).height else PreferenceStore.getInt(
                "toolBar"
            )
        // Writes back the value it just read or measured, so once a non-zero height is stored it
        // stays fixed for later pages.
        PreferenceStore.putInt("toolBar", toolBarPositionY)
        val param = requireView().findViewById<FrameLayout>(R.id.fl_container).layoutParams
        param.height = ScreenUtils.getScreenHeight() - toolBarPositionY + 1
        requireView().findViewById<FrameLayout>(R.id.fl_container).layoutParams = param
    }

    override fun initData() {
        // The first load asks for the loading dialog. It still appears only if the page is visible
        // at that moment.
        init(true)
    }

    /**
     * The checks run in this order: with no network, the error screen and a retry button show and
     * nothing is requested, even if no city is set. With a network and no city, the add-city
     * prompt shows without a retry button. Only with both is getData called.
     */
    private fun init(isLoad: Boolean = false) {
        if (!isInternetAvailable()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.ll_net_error).setBackgroundResource(2131558553)
            requireView().findViewById<ImageView>(R.id.iv_error).setImageResource(R.mipmap.bk_xww_wlyc_img)
            requireView().findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_net_error).text = "当前网络不可用 试试看刷新页面"
            ToastUtils.showLong("网络不可用")
            return
        }

        // Retry is hidden here because reloading cannot help until a city exists.
        if (addressManagerBean == null) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.ll_net_error).setBackgroundResource(2131558566)
            requireView().findViewById<ImageView>(R.id.iv_error).setImageResource(R.mipmap.xww_ik)
            requireView().findViewById<TextView>(R.id.tv_net_error).text = "点击左上角添加城市吧～"
            requireView().findViewById<TextView>(R.id.tv_try_again).visibility = View.GONE
        } else {
            // Resets the visibility of the content and the error screen before the request. A
            // previous error screen is hidden even though the new request has not finished.
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
            getData(isLoad)
        }
    }

    /**
     * Closes a dialog left open by a load that has not answered yet. Later responses call dismiss
     * again, which is harmless on a dialog that is already closed.
     */
    override fun onPause() {
        super.onPause()
        if (loadingDialog?.isShowing == true) loadingDialog?.dismiss()
    }


    /**
     * Returns nothing. The result arrives later through mViewModel.getWeather() and is handled by
     * the observer in startObserve. Each call may replace loadingDialog with a new one.
     */
    private fun getData(isLoad: Boolean) {
        if (isLoad && isVisibleToUser) {
            loadingDialog = BKLoadingDialog(requireActivity())
            loadingDialog?.show()
        }
        // Sends a form-encoded header and the three place names as the area fields. Empty strings
        // are sent when the bean had no value.
        val headers = LinkedHashMap<String, Any>()
        headers.put("Content-Type", "application/x-www-form-urlencoded")

        val params = LinkedHashMap<String, Any>()
        params.put("province", province)
        params.put("city", city)
        params.put("area", district)

        mViewModel.getWeatherInfo(headers, params)
    }

    override fun initVM(): BKWeatherViewModel = getViewModel<BKWeatherViewModel>()

    /**
     * Chart mode: shows weather15DayView, hides the list, and hides the expand row that belongs to
     * the list, then styles the trend label as active.
     */
    fun setQS() {
        requireView().findViewById<ImageView>(R.id.iv_trend).setImageResource(R.mipmap.bk_xww_qs2)
        requireView().findViewById<ImageView>(R.id.iv_list).setImageResource(R.mipmap.bk_xww_lb2)
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        requireView().findViewById<AppCompatTextView>(R.id.tv_list).setTextColor(Color.parseColor("#999999"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

        requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.rv15Day).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_home_15day_more).visibility = View.GONE
    }

    /**
     * List mode: the reverse of setQS. Shows the list and its expand row, hides the chart, and
     * styles the list label as active.
     */
    fun setLB() {
        requireView().findViewById<ImageView>(R.id.iv_trend).setImageResource(R.mipmap.bk_weather_qs)
        requireView().findViewById<ImageView>(R.id.iv_list).setImageResource(R.mipmap.bk_weather_lb)
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend).setTextColor(Color.parseColor("#999999"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_trend)
            .setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        requireView().findViewById<AppCompatTextView>(R.id.tv_list).setTextColor(Color.parseColor("#333333"))
        requireView().findViewById<AppCompatTextView>(R.id.tv_list)
            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv15Day).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_home_15day_more).visibility = View.VISIBLE
    }

    /**
     * Shows only the first six daily rows and offers the down arrow to expand. It depends on
     * initView having created weather15dayAdapter.
     */
    fun setLess() {
        weather15dayAdapter!!.setNewInstance(weather15DayList)
        requireView().findViewById<ImageView>(R.id.iv_15day_up).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_15day_down).visibility = View.VISIBLE
    }

    /**
     * Shows every daily row and offers the up arrow to collapse.
     */
    fun setMore() {
        weather15dayAdapter!!.setNewInstance(weather15Day)
        requireView().findViewById<ImageView>(R.id.iv_15day_up).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_15day_down).visibility = View.GONE
    }

    /**
     * Only records the flag. Changing visibility does not trigger a load by itself.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    /**
     * The LiveData is observed with the fragment, not its view, as lifecycle owner. Together with
     * isSetObserver, this gives one observer for the fragment's whole life.
     */
    override fun startObserve() {
        mViewModel.apply {
            if (isSetObserver) return
            isSetObserver = true

            // The emitted value may be null (ignored), an Exception (error screen) or a BKWeather
            // (rendered). Any other type only closes the dialog.
            getWeather().observe(this@BKHomeCityWeatherFragment) { it ->
                try {
                    // Dismissed before the type checks, so the dialog closes whatever the outcome.
                    loadingDialog?.dismiss()
                    if (it == null) return@observe
                    if (it is Exception) {
                        // Service failure: a toast plus the error screen with a retry button.
                        ToastUtils.showLong("服务异常，请稍后重试")
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.ll_net_error).setBackgroundResource(2131558553)
                        requireView().findViewById<ImageView>(R.id.iv_error).setImageResource(R.mipmap.bk_xww_wlyc_img)
                        requireView().findViewById<TextView>(R.id.tv_net_error).text = "服务异常，请稍后重试"
                        requireView().findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
                    } else if (it is BKWeather) {
                        // Shows the content before parsing. If parsing throws, the catch below
                        // switches back to the error screen.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.GONE
                        // Only the default city updates the desktop weather. The name passed is
                        // the most specific non-empty one of district, city and province.
                        val addressManagerBean2 = addressManagerBean
                        addressManagerBean2?.let { bean ->
                            if (bean.isDefault) {
                                BKWeatherTools.setDesktopWeather(it, if (!TextUtils.isEmpty(bean.district)) bean.district else if (!TextUtils.isEmpty(bean.city)) bean.city else bean.province, bean.isLocation)
                            }
                        }

                        // Records which provider is in use, 0 for "hf" and 1 for "moji". In this
                        // branch it is recorded before the null check on hfData; in the moji
                        // branch it is recorded after.
                        if (it.weatherProvider == "hf") {
                            CityRepository.getInstance().setWeatherApi(0)
                            LogUtils.e("HF天气数据空气质量" + it.hfData?.airquality?.toString())
                            // With no hf payload the observer stops here, and the page keeps
                            // whatever a previous response drew.
                            if (it.hfData == null) return@observe
                            hfData = it.hfData
                            hfAQI = hfData?.airquality

                            // Writes the city summary: icon of the current conditions and today's
                            // range converted from Fahrenheit, (F - 32) / 1.8 truncated by toInt.
                            // For example, 50°F and 77°F give "10°～25°", and 30°F gives -1.
                            if (it.hfData?.currentconditions != null && !it.hfData?.currentconditions!!.isNullOrEmpty()) {
                                val weatherIcon = it.hfData?.currentconditions!!.get(0).weatherIcon
                                updateCityWeather(1, weatherIcon, "${((it.hfData?.forecastsDaily!!.dailyForecasts!!.get(0).temperature!!.minimum!!.value - 32.0) / 1.8).toInt()}°～${((it.hfData?.forecastsDaily!!.dailyForecasts!!.get(0).temperature!!.maximum!!.value - 32.0) / 1.8).toInt()}°")
                            }

                            // The headline ticker prefers the first area text of the first alert
                            // and otherwise uses the daily forecast headline.
                            if (it.hfData?.alerts != null && it.hfData?.alerts!!.isNotEmpty()) {
                                val area = it.hfData?.alerts!!.get(0).area
                                if (area != null && !area.isNullOrEmpty()) {
                                    getTs(area!!.get(0).text)
                                } else getTs(it.hfData?.forecastsDaily?.headline?.text)
                            } else getTs(it.hfData?.forecastsDaily?.headline?.text)


                            // Each hourly entry keeps only its "HH" hour from the ISO-8601 time
                            // with offset. The Celsius value stays a double here, and the wind
                            // speed becomes a level through getWindLevel. type = 1 tags the row as
                            // hf.
                            if (it.hfData?.forecastsHourly != null && !it.hfData?.forecastsHourly!!.isNullOrEmpty()) {
                                weather24h = mutableListOf()
                                it.hfData?.forecastsHourly!!.forEach {
                                    weather24h?.add(BKWeather24HBean().apply {
                                        time = DateFormatUtils.format(
                                            DateFormatUtils.parse(
                                                it.dateTime, "yyyy-MM-dd'T'HH:mm:ssXXX"
                                            ), "HH"
                                        )
                                        tem = (it.temperature?.value!! - 32.0) / 1.8
                                        weather = it.iconPhrase
                                        windLevel = getWindLevel(it.wind?.speed?.value!!.toInt()).toString()
                                        windDirection = it.wind?.direction?.localized
                                        weatherIcon = it.weatherIcon
                                        type = 1
                                    })
                                }
                                // Rebuilds the hourly strip from weather24h each time.
                                get24HourWeather()
                            }

                            // Sunrise, sunset and today's summary all come from the first daily
                            // forecast, reformatted to "HH:mm".
                            if (it.hfData?.forecastsDaily?.dailyForecasts != null && !it.hfData?.forecastsDaily?.dailyForecasts!!.isNullOrEmpty()) {
                                sunRise(
                                    DateFormatUtils.format(
                                        DateFormatUtils.parse(
                                            it.hfData?.forecastsDaily?.dailyForecasts!!.get(
                                                0
                                            ).sun?.rise, "yyyy-MM-dd'T'HH:mm:ssXXX"
                                        ), "HH:mm"
                                    )
                                )
                                sunSet(
                                    DateFormatUtils.format(
                                        DateFormatUtils.parse(
                                            it.hfData?.forecastsDaily?.dailyForecasts!!.get(
                                                0
                                            ).sun?.set, "yyyy-MM-dd'T'HH:mm:ssXXX"
                                        ), "HH:mm"
                                    )
                                )

                                getTodayWeather(it.hfData?.forecastsDaily?.dailyForecasts!!.get(0).day?.iconPhrase)
                                getTodayTem("${((it.hfData?.forecastsDaily?.dailyForecasts!!.get(0).temperature?.minimum?.value!! - 32.0) / 1.8).toInt()}° ~ ${((it.hfData?.forecastsDaily?.dailyForecasts!!.get(0).temperature?.maximum?.value!! - 32.0) / 1.8).toInt()}°")

                                // The daily list is built only when the first day has airAndPollen
                                // data. Otherwise the chart and list keep the previous response's
                                // rows. Each day's air level comes from its own first airAndPollen
                                // value.
                                if (it.hfData?.forecastsDaily?.dailyForecasts!!.get(0).airAndPollen != null && !it.hfData?.forecastsDaily?.dailyForecasts!!.get(0).airAndPollen!!.isNullOrEmpty()) {
                                    weather15Day = mutableListOf()
                                    // These labels are set for the hf data. The moji branch sets
                                    // them to its own count.
                                    requireView().findViewById<AppCompatTextView>(R.id.tv_15day_title).text = "10日预报"
                                    requireView().findViewById<TextView>(R.id.tv_15day_list_title).text =
                                        "查看10天天气"
                                    it.hfData?.forecastsDaily?.dailyForecasts!!.forEach {
                                        weather15Day?.add(BKWeather15DayBean().apply {
                                            time = it.date
                                            weekDay = DateFormatUtils.getWeekDay(it.date!!)
                                            weatherText1 = it.day?.iconPhrase
                                            weatherText2 = it.night?.iconPhrase
                                            tempDay = ((it.temperature?.maximum?.value!! - 32.0) / 1.8).toInt()
                                            tempNight = ((it.temperature?.minimum?.value!! - 32.0) / 1.8).toInt()
                                            windLevel = getWindLevel(it.day?.wind?.speed?.value!!.toInt()).toString()
                                            windDirection = it.day?.wind?.direction?.localized
                                            iconDay = it.day?.icon!!
                                            iconNight = it.night?.icon!!
                                            airLevel = BKWeatherTools.getAirQualityText(it.airAndPollen!!.get(0).value)
                                            type = 1
                                        })
                                    }

                                    // Copies at most six rows, so a list shorter than six is
                                    // copied whole.
                                    weather15DayList = mutableListOf<BKWeather15DayBean>()
                                    for (element in weather15Day!!) {
                                        if (weather15DayList!!.size < 6) weather15DayList!!.add(element)
                                        else break
                                    }

                                    // Feeds the chart with the day and night line colors and links
                                    // it with the list through WeatherChartHelper. setQS then
                                    // shows the chart, and setLess preloads the six-row list with
                                    // the down arrow.
                                    requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView)
                                        .setList(weather15Day)
                                    requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView)
                                        .setColors(Color.parseColor("#FF6060"), Color.parseColor("#52BAFF"))
                                    WeatherChartHelper.setup(
                                        requireView().findViewById(R.id.weather15DayView),
                                        requireView().findViewById<RecyclerView>(R.id.rv15Day)
                                    )
                                    setQS()
                                    setLess()
                                }

                            }

                            // Current conditions fill the big temperature, the condition text and
                            // the humidity. The humidity here is passed as a plain number string.
                            if (it.hfData?.currentconditions != null && !it.hfData?.currentconditions!!.isNullOrEmpty()) {

                                getTem(it.hfData?.currentconditions!![0].temperature?.metric?.value?.toInt().toString())
                                getWeatherText(
                                    it.hfData?.currentconditions!![0].weatherText,
                                    it.hfData?.currentconditions!![0].relativeHumidity.toString()
                                )

                                // Maps the current icon code to a background. Codes outside these
                                // groups yield null, and the previous background stays.
                                val dayBgRes =
                                    when (it.hfData?.currentconditions!![0].weatherIcon) {
                                        1, 2, 3, 5, 30 -> R.mipmap.bk_city_qqduo
                                        4, 6, 7 -> R.mipmap.bk_city_duoyun
                                        8 -> R.mipmap.bk_city_yingtian
                                        12, 13, 14, 18, 26 -> R.mipmap.bk_city_duoyu
                                        15, 16, 17 -> R.mipmap.bk_city_leizhen
                                        19, 20, 21, 22, 23, 29 -> R.mipmap.bk_city_zhenxue
                                        11, 24, 25, 31, 32 -> R.mipmap.bk_city_yingtian
                                        33, 34, 37 -> R.mipmap.bk_city_qqduo
                                        35, 36, 38 -> R.mipmap.bk_city_duoyun
                                        39, 40 -> R.mipmap.bk_city_duoyu
                                        41, 42 -> R.mipmap.bk_city_leizhen
                                        43, 44 -> R.mipmap.bk_city_zhenxue
                                        else -> null
                                    }
                                dayBgRes?.let {
                                    requireView().findViewById<ImageView>(R.id.iv_city_weather_bg)
                                        .setImageDrawable(resources.getDrawable(it))
                                }

                            }

                            // Keeps only the index ids listed below, each with its own icon, in
                            // the order the response gives them. addData further drops entries
                            // that are not dated today. The hf rows carry no sort value and are
                            // not sorted.
                            if (it.hfData?.indices != null && !it.hfData?.indices!!.isNullOrEmpty()) {
                                liveIndexData = mutableListOf()
                                it.hfData?.indices!!.forEach {
                                    when (it.iD) {
                                        23 -> {
                                            addData(it, R.mipmap.bk_weather_yd)
                                        }
                                        -2 -> {
                                            addData(it, R.mipmap.bk_xww_cyzs)
                                        }
                                        13 -> {
                                            addData(it, R.mipmap.bk_weather_hzs)
                                        }
                                        11 -> {
                                            addData(it, R.mipmap.bk_weather_tyjzs)
                                        }
                                        25 -> {
                                            addData(it, R.mipmap.bk_weather_lss)
                                        }
                                        40 -> {
                                            addData(it, R.mipmap.bk_weather_kgc)
                                        }
                                        29 -> {
                                            addData(it, R.mipmap.bk_weather_fhzs)
                                        }
                                        12 -> {
                                            addData(it, R.mipmap.bk_weather_nlzs)
                                        }
                                    }
                                }
                                getLiveIndex()
                            }

                        } else if (it.weatherProvider == "moji") {
                            // The moji branch needs a payload. Unlike the hf branch, it records
                            // the provider only after this check.
                            LogUtils.e("MJ天气数据空气质量" + it.mojiData?.aqi?.toString())
                            if (it.mojiData == null) return@observe
                            CityRepository.getInstance().setWeatherApi(1)
                            mojiData = it.mojiData
                            mojiAQI = mojiData?.aqi

                            // Requires at least two forecast entries and uses entry 1 for today's
                            // values. The range takes the smaller and larger of tempNight and
                            // tempDay; for example, "26" and "18" give "18°~26°". A non-numeric
                            // temperature throws and ends in the catch below.
                            if (it.mojiData?.forecast != null && it.mojiData?.forecast!!.size > 1) {
                                val weatherIcon = it.mojiData?.condition?.icon!!.toInt()
                                updateCityWeather(
                                    2,
                                    weatherIcon,
                                    "${Math.min(Integer.parseInt(it.mojiData?.forecast!!.get(1).tempNight!!), Integer.parseInt(it.mojiData?.forecast!!.get(1).tempDay!!))}°~" +
                                            "${Math.max(Integer.parseInt(it.mojiData?.forecast!!.get(1).tempNight!!), Integer.parseInt(it.mojiData?.forecast!!.get(1).tempDay!!))}°"
                                )

                                getTodayWeather(it.mojiData?.forecast!!.get(1).conditionDay)
                                // An empty condition id counts as 0 before the icon lookup. The
                                // result enables the notification in onEvent(ItemDivider).
                                todayAirRes =
                                    BKWeatherTools.getMojiWeatherIcon(if (TextUtils.isEmpty(it.mojiData?.forecast!!.get(1).conditionIdDay)) 0 else it.mojiData?.forecast!!.get(
                                        1
                                    ).conditionIdDay!!.toInt())
                                getTodayTem("${Math.min(Integer.parseInt(it.mojiData?.forecast!!.get(1).tempNight!!), Integer.parseInt(it.mojiData?.forecast!!.get(1).tempDay!!))}° ~ " +
                                        "${Math.max(Integer.parseInt(it.mojiData?.forecast!!.get(1).tempNight!!), Integer.parseInt(it.mojiData?.forecast!!.get(1).tempDay!!))}°"
                                )

                                // Today's wind direction and level also come from forecast entry
                                // 1.
                                getNowWind(
                                    it.mojiData?.forecast!!.get(1).windDirDay.toString(),
                                    it.mojiData?.forecast!!.get(1).windLevelDay.toString()
                                )

                                weather15Day = mutableListOf()
                                // The moji list covers every forecast entry, including entry 0,
                                // and is titled as a 15-day forecast.
                                requireView().findViewById<AppCompatTextView>(R.id.tv_15day_title).text = "15日预报"
                                requireView().findViewById<TextView>(R.id.tv_15day_list_title).text =
                                    "查看15天天气"

                                it.mojiData?.forecast!!.forEach {
                                    weather15Day?.add(BKWeather15DayBean().apply {
                                        // Empty temperature or condition-id strings become 0. The
                                        // wind level is copied as text, and type = 2 tags the row
                                        // as moji.
                                        time = it?.predictDate
                                        weekDay = DateFormatUtils.getWeekDay(it?.predictDate!!)
                                        weatherText1 = it?.conditionDay
                                        weatherText2 = it?.conditionNight
                                        tempDay =
                                            if (TextUtils.isEmpty(it?.tempDay)) 0 else it?.tempDay!!.toInt()
                                        tempNight =
                                            if (TextUtils.isEmpty(it?.tempNight)) 0 else it?.tempNight!!.toInt()
                                        windLevel = it?.windLevelDay
                                        windDirection = it?.windDirDay
                                        iconDay =
                                            if (TextUtils.isEmpty(it?.conditionIdDay)) 0 else it?.conditionIdDay!!.toInt()
                                        iconNight =
                                            if (TextUtils.isEmpty(it?.conditionIdNight)) 0 else it?.conditionIdNight!!.toInt()
                                        type = 2
                                    })
                                }

                                weather15DayList = mutableListOf<BKWeather15DayBean>()
                                for (element in weather15Day!!) {
                                    if (weather15DayList!!.size < 6) weather15DayList!!.add(element)
                                    else break
                                }

                                // These lists live in the application-scoped weatherVM and are
                                // shared with other fragments: each response replaces what they hold.
                                weatherVM.getLessWeatherData().clear()
                                weatherVM.getMoreWeatherData().clear()
                                weatherVM.getLessWeatherData().addAll(weather15DayList!!)
                                weatherVM.getMoreWeatherData().addAll(weather15Day!!)

                                requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView)
                                    .setList(weather15Day)
                                requireView().findViewById<BKWeather15DayView>(R.id.weather15DayView)
                                    .setColors(Color.parseColor("#FF6060"), Color.parseColor("#52BAFF"))
                                WeatherChartHelper.setup(
                                    requireView().findViewById(R.id.weather15DayView),
                                    requireView().findViewById<RecyclerView>(R.id.rv15Day)
                                )
                                setQS()
                                setLess()
                            }

                            if (mojiAQI?.value.isNullOrEmpty()) {
                            }

                            // The ticker shows the first alert's content, or else the condition
                            // tips.
                            if (it.mojiData?.alert != null && !it.mojiData?.alert!!.isNullOrEmpty()) {
                                getTs(it.mojiData?.alert!!.get(0).content)
                            } else getTs(mojiData?.condition?.tips)

                            // For each hour, the day or night icon is chosen by comparing the
                            // hour's updatetime with today's sunrise and sunset. The condition
                            // must therefore be present, or the !! throws into the catch below.
                            if (it.mojiData?.hourly != null && !it.mojiData?.hourly!!.isNullOrEmpty()) {
                                weather24h = mutableListOf()
                                it.mojiData?.hourly!!.forEach {
                                    weather24h?.add(BKWeather24HBean().apply {
                                        time = it?.hour
                                        tem =
                                            if (TextUtils.isEmpty(it?.temp)) 0.0 else it?.temp!!.toDouble()
                                        weather = it?.condition
                                        windLevel = it?.windlevel
                                        windDirection = BKWeatherTools.getWindDir(it?.windDir!!)
                                        val isDay = BKWeatherTools.isDay(
                                            mojiData?.condition!!.sunRise, mojiData?.condition!!.sunSet,
                                            it.updatetime, "yyyy-MM-dd HH:mm:ss"
                                        )
                                        if (isDay) weatherIcon =
                                            if (TextUtils.isEmpty(it?.iconDay)) 0 else it?.iconDay!!.toInt() else weatherIcon =
                                            if (TextUtils.isEmpty(it?.iconNight)) 0 else it?.iconNight!!.toInt()
                                        type = 2
                                    })
                                }

                                get24HourWeather()
                            }


                            // Sunrise and sunset are only written when present. An empty value
                            // leaves the previous time on screen.
                            if (!TextUtils.isEmpty(it.mojiData?.condition?.sunRise)) {
                                sunRise(
                                    DateFormatUtils.format(
                                        DateFormatUtils.parse(
                                            it.mojiData?.condition!!.sunRise, "yyyy-MM-dd HH:mm:ss"
                                        ), "HH:mm"
                                    )
                                )
                            }

                            if (!TextUtils.isEmpty(it.mojiData?.condition?.sunSet)) {
                                sunSet(
                                    DateFormatUtils.format(
                                        DateFormatUtils.parse(
                                            it.mojiData?.condition!!.sunSet, "yyyy-MM-dd HH:mm:ss"
                                        ), "HH:mm"
                                    )
                                )
                            }

                            getTem("${it.mojiData?.condition?.temp}")

                            // Humidity gets a "%" suffix in this branch, which the hf branch does
                            // not add.
                            getWeatherText(
                                it.mojiData?.condition?.condition,
                                "${it.mojiData?.condition?.humidity}%"
                            )

                            // Also sets the air-quality label from the PM2.5 value.
                            getPmText(it.mojiData?.aqi?.pm25)

                            // Background from the condition icon code. 45 and 46 share one
                            // drawable, and unmapped codes leave the current background in place.
                            if (!TextUtils.isEmpty(mojiData?.condition?.icon)) {
                                BKWeatherTools.isDay(
                                    it.mojiData?.condition!!.sunRise, it.mojiData?.condition!!.sunSet,
                                    it.mojiData?.condition!!.updatetime, "yyyy-MM-dd HH:mm:ss"
                                )
                                val moji = Integer.parseInt(mojiData?.condition?.icon!!)
                                val dayBgRes: Int? =
                                    if (moji == 45 || moji == 46)
                                        2131558562
                                    else {
                                        when (moji) {
                                            0 -> R.mipmap.bk_city_qqduo
                                            1, 31 -> R.mipmap.bk_city_duoyun
                                            18, 32 -> 2131558561
                                            10, 33, 7, 3, 8, 9, 19 -> R.mipmap.bk_city_duoyu
                                            17, 15, 16, 34 -> R.mipmap.bk_city_zhenxue
                                            4 -> R.mipmap.bk_city_leizhen
                                            5 -> 2131558555
                                            20, 36 -> R.mipmap.bk_city_dabaoyu
                                            30 -> R.mipmap.bk_city_qqduo
                                            2 -> R.mipmap.bk_city_yingtian
                                            13, 14 -> R.mipmap.bk_city_zhenxue
                                            6 -> 2131558557
                                            29, 35 -> 2131558560
                                            else -> null
                                        }
                                    }

                                dayBgRes?.let { res ->
                                    requireView().findViewById<ImageView>(R.id.iv_city_weather_bg).setImageDrawable(
                                        ResourcesCompat.getDrawable(resources, res, null)
                                    )
                                }

                            }

                            // Each index group with values replaces liveIndexData with its own
                            // mapped rows, sorts them by their sort key and refreshes the grid.
                            // When several groups have values, the last one is what stays.
                            if (it.mojiData?.liveIndex != null && !it.mojiData?.liveIndex!!.isNullOrEmpty()) {
                                it.mojiData?.liveIndex!!.forEach {
                                    if (it.value != null && !it.value.isNullOrEmpty()) {
                                        liveIndexData = mutableListOf()
                                        it.value.forEach {
                                            Log.e(
                                                "wey",
                                                "指数code：" + it.code + " && 描述：" + it.desc
                                            )
                                            when (it.code) {
                                                // Sort keys fix the grid order: code 12 has the
                                                // default 0 and comes first, then 26, 32, 21, 20, 5,
                                                // 14 and 18 with keys 1 to 7. Unlisted codes are
                                                // left out.
                                                12 -> {
                                                    addMojiData(it, R.mipmap.bk_weather_zwxzs)
                                                }
                                                26 -> {
                                                    addMojiData(it, R.mipmap.bk_weather_fhzs, 1)
                                                }
                                                32 -> {
                                                    liveIndexData?.add(
                                                        BKLiveIndexBean(
                                                            "过敏指数",
                                                            it.status, 2131558611, it.desc, 2
                                                        )
                                                    )
                                                }
                                                21 -> {
                                                    addMojiData(it, R.mipmap.bk_weather_jiaotong, 3)
                                                }
                                                20-> {
                                                    addMojiData(it, R.mipmap.bk_weather_cyzs, 4)
                                                }
                                                5 -> {
                                                    addMojiData(it, R.mipmap.bk_xww_ls, 5)
                                                }
                                                14-> {
                                                    addMojiData(it, R.mipmap.bk_xww_fh, 6)
                                                }
                                                18 -> {
                                                    liveIndexData?.add(
                                                        BKLiveIndexBean(
                                                            "空气污染指数",
                                                            it.status, 2131558601, it.desc, 7
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                        // liveIndexData is created by mutableListOf, which
                                        // produces an ArrayList, so the cast holds for lists built
                                        // here.
                                        sortLiveIndexData(liveIndexData as ArrayList<BKLiveIndexBean>)
                                        getLiveIndex()
                                    }
                                }
                            }

                            // Posted only after a moji response. Every registered page receives
                            // it, including this one, and each decides through its own
                            // isInitNotify.
                            EventBus.getDefault().post(ItemDivider())
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while parsing or drawing lands here and shows the error screen
                    // with retry. The error image and background keep whatever they last held.
                    loadingDialog?.dismiss()
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.ll_net_error).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_net_error).text = "服务异常，请稍后重试"
                    requireView().findViewById<TextView>(R.id.tv_try_again).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Stores the provider type (1 for hf, 2 for moji), the icon and the range text on the bean,
     * and persists it through BKCityUtils.updateCityBean. Nothing happens when no city is set.
     */
    private fun updateCityWeather(type: Int, weatherIcon: Int, tem: String) {
        addressManagerBean?.type = type
        addressManagerBean?.iconId = weatherIcon
        addressManagerBean?.weatherRange = tem

        addressManagerBean?.let {
            BKCityUtils.updateCityBean(it, false)
        }
    }

    /**
     * Keeps an hf index only when its local date, as "yyyy-MM-dd", equals the device's current
     * date. For example, an entry for tomorrow is dropped. It adds nothing while liveIndexData is
     * null.
     */
    private fun addData(it: BKHFIndicesBean, icon: Int) {
        if (DateFormatUtils.format(
                DateFormatUtils.parse(
                    it.localDateTime,
                    "yyyy-MM-dd'T'HH:mm:ssXXX"
                ), "yyyy-MM-dd"
            ) == DateFormatUtils.format(
                Date(),
                "yyyy-MM-dd"
            )
        ) liveIndexData?.add(
            BKLiveIndexBean(it.name, it.category, icon, it.text)
        )
    }

    /**
     * sort defaults to 0, which places the row first after sortLiveIndexData.
     */
    private fun addMojiData(it: BKMojiLiveIndexBean, icon: Int, sort:Int? = 0) {
        liveIndexData?.add(BKLiveIndexBean(it.name, it.status, icon, it.desc,sort))
    }

    /**
     * Ascending by sort. Both rows need a non-null sort value, or the !! throws.
     */
    private fun sortLiveIndexData(data: ArrayList<BKLiveIndexBean>) {
        Collections.sort(data,
            Comparator<BKLiveIndexBean?> { o1, o2 -> (o1?.sort!! - o2?.sort!!) })
    }

    /**
     * Creates a new four-column grid adapter on every call. A tap opens BKLiveIndexDialog with the
     * row at that position and both providers' daily forecasts.
     */
    private fun getLiveIndex() {
        requireView().findViewById<RecyclerView>(R.id.rcv_live_index).layoutManager =
            GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        var liveIndexAdapter = BKLiveIndexAdapter()
        requireView().findViewById<RecyclerView>(R.id.rcv_live_index).adapter = liveIndexAdapter
        liveIndexAdapter.setNewInstance(liveIndexData)
        liveIndexAdapter.setOnItemClickListener { adapter, view, position ->
            val cityName = if (!TextUtils.isEmpty(district)) {
                district
            } else if (!TextUtils.isEmpty(city)) {
                city
            } else {
                province
            }
            BKLiveIndexDialog(requireActivity(),cityName, liveIndexData?.get(position), hfData?.forecastsDaily?.dailyForecasts, mojiData?.forecast).show()
        }
    }

    private fun getTodayTem(tempDay: String) {
        requireView().findViewById<TextView>(R.id.tv_today_tem).text = tempDay
    }

    private fun getTodayWeather(cond: String?) {
        // Only stores the text for the voice button. No view changes here.
        conditionDay = cond
    }

    private fun getWeatherText(weatherText: String?, humidity: String) {
        requireView().findViewById<TextView>(R.id.tv_city_weather_text).text = weatherText
        requireView().findViewById<TextView>(R.id.tv_humidity).text = humidity
    }

    private fun getTem(temp: String?) {
        requireView().findViewById<TextView>(R.id.tv_city_weather_tem).text = temp
    }

    private fun getTs(text: String?) {
        requireView().findViewById<BKMarqueeTextView>(R.id.tv_headline).text = text
    }

    private fun sunSet(sunSet: String?) {
        requireView().findViewById<TextView>(R.id.tv_sunset_time).text = sunSet
    }

    private fun sunRise(sunRise: String?) {
        requireView().findViewById<TextView>(R.id.tv_sunrise_time).text = sunRise
    }


    /**
     * Keeps rows whose "HH" string compares at or above the current hour. Two-digit strings
     * compare like numbers, so at 14 the row "13" is dropped and "14" is kept. Rows after
     * midnight, such as "02", also compare lower and are dropped.
     */
    private fun get24HourWeather() {
        val weather24HourAdapter = BKWeather24HourAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_home_24h).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_home_24h).adapter = weather24HourAdapter

        val weather24H = weather24h?.filter {
            it.time!!.compareTo(DateTimeUtils.format(Date(), "HH")) >= 0
        }

        weather24HourAdapter.setNewInstance(weather24H as MutableList<BKWeather24HBean>?)
    }

    /**
     * Only pages created with isInitNotify react, and only after a moji response has set
     * todayAirRes. The notification copies the current text of three views, so it reflects
     * whatever those views show at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: ItemDivider) {
        if (!isInitNotify) return
        Log.e("yk", "init     BKNotifyMessageEvent")
        todayAirRes?.let {
            AirQualityNotifier.createNotify(
                requireActivity(),
                city,
                requireView().findViewById<TextView>(R.id.tv_city_weather_tem).text.toString(),
                requireView().findViewById<TextView>(R.id.tv_today_tem).text.toString(),
                requireView().findViewById<TextView>(R.id.tv_city_weather_text).text.toString(),
                it
            )
        }
    }

    /**
     * Parent-driven commands. "up" acts only on the page whose cityId equals event.code. "top"
     * acts only while this page's toolbar is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserInfo) {
        when (event.login) {
            "visibility_gone"->{
                showOrHide()
            }
            "visibility_visible"->{
                showOrHide()
            }
            "up" -> {
                val homeFragment = parentFragment as BKHomeFragment
                if (event.code == addressManagerBean!!.cityId) {
                    homeFragment.setTrans()
                    // Posted so that the scroll runs after the parent's setTrans has been applied.
                    requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).post {
                        requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).smoothScrollTo(0, 0)
                    }
                }
            }
            "top" -> {
                if (requireView().findViewById<Toolbar>(R.id.rl_info_top_bar).visibility == View.VISIBLE) {
                    (parentFragment as BKHomeFragment).change(SizeUtils.dp2px(170f), 0)
                    requireView().findViewById<NestedScrollView>(R.id.nestedScrollView).fullScroll(NestedScrollView.FOCUS_UP)
                    (parentFragment as BKHomeFragment).hidden(false)
                }
            }
        }
    }

    /**
     * Releases the speech engine obtained in initView. speechUtils is lateinit, so this runs only
     * on pages whose initView ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
        speechUtils.release()
    }

    /**
     * Pairs with the registration in initView, so events stop once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Builds "month月day日 星期" plus LunarCalendar's week name; for example, month 3 and day 5 give
     * "3月5日 星期" followed by the week name. The lunar line joins the first two strings from
     * HolidayUtils.getLunarText, and the almanac lists are filled from the same LunarCalendar.
     */
    private fun dealData(year: Int, month: Int, day: Int) {
        mYear = year
        mMonth = month
        mDay = day
        val mLunar = LunarCalendar.fromDate(DateTimeUtils.parse("$mYear-$mMonth-$mDay", "yyyy-MM-dd"))
        requireView().findViewById<TextView>(R.id.tv_solar_calendar).text = "${month}月${day}日 星期" + mLunar.weekName
        val lunar = HolidayUtils.getLunarText(mYear, mMonth, mDay)
        requireView().findViewById<TextView>(R.id.tv_lunar_calendar).text = "${lunar[0]}${lunar[1]}"
        getLunarData(mLunar)
    }

    /**
     * Joins the day's should-do and avoid items with single spaces and no trailing space; for
     * example, [a, b, c] becomes "a b c". An empty list gives an empty text.
     */
    private fun getLunarData(lunar: LunarCalendar) {
        var sb_yi = StringBuilder()
        lunar.dayYi.forEachIndexed { j, item ->
            if (j + 1 < lunar.dayYi.size) {
                sb_yi.append(item).append(" ")
            } else {
                sb_yi.append(item)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_should_do).text = "${sb_yi}"

        var sb_ji = StringBuilder()
        lunar.dayJi.forEachIndexed { j, item ->
            if (j + 1 < lunar.dayJi.size) {
                sb_ji.append(item).append(" ")
            } else {
                sb_ji.append(item)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_avoid_do).text = "${sb_ji}"
    }

    /**
     * Writes the raw PM2.5 value, then labels it: 0 to 50 is good, 51 to 100 is fair, above 100 is
     * polluted. For example, "75" gives the fair label. Null or negative values leave the label
     * unchanged, and a non-numeric string throws into the observer's catch.
     */
    private fun getPmText(pmText: String?) {
        requireView().findViewById<TextView>(R.id.tv_pm).text = pmText

        val airAqi = pmText?.toInt()
        if (airAqi != null) {
            if (airAqi in 0..50) {
                requireView().findViewById<TextView>(R.id.tv_whe_aircon).text = "空气优"
            } else if (airAqi in 51..100) {
                requireView().findViewById<TextView>(R.id.tv_whe_aircon).text = "空气良"
            } else if (airAqi > 100) {
                requireView().findViewById<TextView>(R.id.tv_whe_aircon).text = "空气污染"
            }
        }
    }

    private fun getNowWind(wind: String, windlv: String) {
        // Both values arrive as text from forecast entry 1, so null fields show up as the text
        // "null".
        requireView().findViewById<TextView>(R.id.tv_city_weather_wind).text = wind
        requireView().findViewById<TextView>(R.id.tv_city_weather_windlev).text = windlv
    }

    companion object {

        const val TYPE_DEFAULT = 1
        const val TYPE_SELECT = 2

        /**
         * Sets the fields directly for immediate use and also stores type, isInitNotify and only
         * the cityId in the arguments. When the system recreates the page, onCreate looks the city
         * up by that id. If the city is no longer in the selected list, the bean stays null and
         * init shows the add-city prompt.
         */
        fun getInstance(type: Int, isInitNotify: Boolean, adressManagerBean: BKAdressManagerBean? = null): BKHomeCityWeatherFragment {
            val fragment = BKHomeCityWeatherFragment()
            fragment.arguments = Bundle().apply {
                putInt("type", type)
                putBoolean("isInitNotify", isInitNotify)
                adressManagerBean?.let { putInt("cityId", it.cityId) }
            }
            fragment.type = type
            fragment.isInitNotify = isInitNotify
            fragment.addressManagerBean = adressManagerBean
            fragment.province = adressManagerBean?.province ?: ""
            fragment.city = adressManagerBean?.city ?: ""
            fragment.district = adressManagerBean?.district ?: ""
            return fragment
        }

    }
}
