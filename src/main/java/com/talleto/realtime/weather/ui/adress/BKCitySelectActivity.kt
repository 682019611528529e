/*
 * Lets the user pick a city either by GPS location or from a list, then moves on to MainActivity.
 * The list can come from a BKHotCityFragment tab, a BKCityLevelQueryFragment tab or a text search.
 * initView wires the two-page ViewPager2, the search box and the buttons. requestLocation raises
 * the isRequLocation flag, and only then does the registered observer act on BKLocationUtils
 * updates. A successful fix or a picked search result posts a UserInfo event on EventBus after 100
 * ms and finishes; a failed fix updates the status label and may lead to system settings. The type
 * passed to show decides whether locating starts automatically and where back navigation goes.
 */
package com.talleto.realtime.weather.ui.adress

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKAdressManagerBean
import com.talleto.realtime.weather.ext.hideSoftInput
import com.talleto.realtime.weather.util.BKCityUtils
import com.talleto.realtime.weather.util.isInternetAvailable

import java.util.Observable
import java.util.Observer

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

import app.event.UserInfo
import app.permission.PermissionRequester
import app.permission.PermissionResult

import io.reactivex.functions.Consumer as PermissionConsumer

class BKCitySelectActivity : com.talleto.realtime.weather.ui.base.BaseVMActivity<com.talleto.realtime.weather.vm.BKWeatherViewModel>() {
    /**
     * clickTime holds the time in ms of the last accepted search-result tap. isClick is set and
     * cleared within the same handler call, so the 2000 ms gap against clickTime is what drops
     * repeated taps.
     */
    private var clickTime = 0L
    private var isClick = false
    /**
     * Stays false until requestLocation runs. The observer ignores every BKLocationUtils update
     * while it is false, so location updates started elsewhere do not act on this screen.
     */
    private var isRequLocation = false
    /**
     * Set to true whenever the permission dialog is shown. initView reads it, together with the
     * saved location city, before deciding to show that dialog.
     */
    private var isShowPermissionDialog = false
    override fun initVM(): com.talleto.realtime.weather.vm.BKWeatherViewModel {
        // Resolved through Koin's getViewModel; nothing on this screen reads the view model, as
        // startObserve and initData are empty.
        return getViewModel<com.talleto.realtime.weather.vm.BKWeatherViewModel>()
    }

    override fun startObserve() {
    }

    override fun setLayoutId(): Int {
        return R.layout.bk_activity_select_city
    }

    /**
     * Launcher type read from the KEY_TYPE extra in initView; a missing extra falls back to
     * TYPE_FROM_HOME. It decides auto-location on start and the back destination, and both tab
     * fragments receive it.
     */
    private var fromType = TYPE_FROM_HOME
    override fun initView(savedInstanceState: android.os.Bundle?) {
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        com.dorvonix.ui.utils.BKStatusBarUtil.setPaddingSmart(this, toolbar)
        fromType = intent.getIntExtra(KEY_TYPE, TYPE_FROM_HOME)
        // The saved city flagged isLocation labels the location row with its district when
        // non-empty, otherwise its city. For example, an empty district with city "X" shows "X".
        var city = com.talleto.realtime.weather.util.BKCityUtils.getSelectCitys()?.firstOrNull { it.isLocation }
        city?.let {
            if (android.text.TextUtils.isEmpty(city!!.district)) {
                findViewById<TextView>(R.id.tvLocationFailed).text = city!!.city
            } else {
                findViewById<TextView>(R.id.tvLocationFailed).text = city!!.district
            }
        }

        // The observer is registered before requestLocation can run below, so the first result has
        // a listener. It is removed again in onDestroy and onBackPressed.
        com.talleto.realtime.weather.util.BKLocationUtils.getInstance().setObserver(observer)
        val fragmentList = ArrayList<Fragment>()

        // Without location permission, the explanation dialog opens only when no location city is
        // saved yet. With permission, only the splash type starts locating at once; the home type
        // waits for a tvStartLocation tap.
        if (!checkPermission()) {
            if (!isShowPermissionDialog && city == null) {
                showLocationPermissionDialog()
            }
        } else {
            if (fromType == TYPE_FROM_SPLASH) {
                requestLocation()
            }
        }

        // Styles tab 0 as selected before the pager exists, so the header matches the pager's
        // first page.
        switchTab(0)

        val hotCityFragment = BKHotCityFragment()
        hotCityFragment.fromType = fromType
        fragmentList.add(hotCityFragment)

        val cityLevelQueryFragment = BKCityLevelQueryFragment()
        cityLevelQueryFragment.fromType = fromType
        fragmentList.add(cityLevelQueryFragment)

        // Page order fixes the tab indices: 0 is the BKHotCityFragment and 1 the
        // BKCityLevelQueryFragment, matching switchTab, the page callback and the two header click
        // handlers.
        viewpagerAdapter = BKBaseFragmentAdapter(this, supportFragmentManager, fragmentList)
        findViewById<ViewPager2>(R.id.vpSelectAddress).adapter = viewpagerAdapter
        // Keeps the header in sync with swipes as well as header taps, since setting currentItem
        // also fires onPageSelected.
        findViewById<ViewPager2>(R.id.vpSelectAddress).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                switchTab(position)
            }
        })

        //防重复点击
        com.talleto.realtime.weather.util.BKRxUtils.doubleClick(
            findViewById<TextView>(R.id.tvHotCity),
            object : com.talleto.realtime.weather.util.BKRxUtils.OnEvent {
                override fun onEventClick() {
                    findViewById<ViewPager2>(R.id.vpSelectAddress).currentItem = 0
                }
            })
        com.talleto.realtime.weather.util.BKRxUtils.doubleClick(
            findViewById<TextView>(R.id.tvLevelQuery),
            object : com.talleto.realtime.weather.util.BKRxUtils.OnEvent {
                override fun onEventClick() {
                    findViewById<ViewPager2>(R.id.vpSelectAddress).currentItem = 1
                }
            })
        com.talleto.realtime.weather.util.BKRxUtils.doubleClick(
            findViewById<android.widget.ImageView>(R.id.tvCancel),
            object : com.talleto.realtime.weather.util.BKRxUtils.OnEvent {
                override fun onEventClick() {
                    onBackPressed()
                }
            })

        com.talleto.realtime.weather.util.BKRxUtils.doubleClick(
            findViewById<TextView>(R.id.tvStartLocation),
            object : com.talleto.realtime.weather.util.BKRxUtils.OnEvent {
                // Permission is re-checked on every tap, so a grant made in system settings
                // meanwhile leads straight to locating instead of the dialog.
                override fun onEventClick() {
                    if (checkPermission()) {
                        requestLocation()
                    } else {
                        showLocationPermissionDialog()
                    }
                }
            })

        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearchAddress).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearchAddress).adapter =
            searchAddressAdapter
        // The empty view shows when a search yields no matches while the list is visible.
        searchAddressAdapter.setEmptyView(R.layout.bk_view_no_search_data)
        searchAddressAdapter.setOnItemClickListener { adapter, view, position ->

            if (isClick) {
                return@setOnItemClickListener
            }
            isClick = true
            // Example: with a tap accepted at 10000 ms, a tap at 11500 ms is dropped (1500 < 2000)
            // and one at 12100 ms passes. clickTime is updated before the limit and duplicate
            // checks, so a rejected tap still starts a new 2000 ms window.
            if (System.currentTimeMillis() - clickTime < 2000) {
                isClick = false
                return@setOnItemClickListener
            }
            clickTime = System.currentTimeMillis()
            isClick = false
            val selectAddress = adapter!!.data[position] as BKAdressManagerBean

            val allAddress = BKCityUtils.getSelectCitys()
            // Only a list of exactly 10 saved cities blocks the insert, with a toast.
            if (allAddress.size == 10) {
                ToastUtils.showLong("最多只能添加10个城市")
                return@setOnItemClickListener
            }
            var containerAddress = false
            for (item in allAddress) {
                // TextUtils.equals treats two null codes as equal, so a result without a code
                // matches any saved city without one.
                if (TextUtils.equals(selectAddress.code, item.code)) {
                    containerAddress = true
                }
            }
            if (containerAddress) {
                ToastUtils.showLong("当前城市已存在")
                return@setOnItemClickListener
            }
            // The city is stored before the event fires, so it is already in BKCityUtils when
            // UserInfo is delivered.
            BKCityUtils.insertCity(selectAddress)

            // The event carries the picked cityId and runs 100 ms later on the main looper, after
            // startActivity and finish. CLEAR_TOP removes any activities above an existing
            // MainActivity in the task.
            mHandler.postDelayed(Runnable {
                EventBus.getDefault().post(
                    UserInfo(
                        selectAddress.cityId,
                        "city_select"
                    )
                )
            }, 100)
            val intent = Intent(this, com.talleto.realtime.weather.ui.MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()


        }
        findViewById<EditText>(R.id.etAddress).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Clearing the box hides the result list but keeps its old data, which is replaced
                // by the next search.
                if (TextUtils.isEmpty(s.toString())) {
                    findViewById<RecyclerView>(R.id.rvSearchAddress).visibility = View.GONE
                    return
                }
                // Input equal to exactly one of these five fixed terms only shows a toast, and the
                // list keeps what it showed before. Longer text that contains them is searched
                // normally.
                if (s.toString() == "中国" || s.toString() == "省" || s.toString() == "市" || s.toString() == "区" || s.toString() == "县") {
                    ToastUtils.showLong("请输入具体城市名称")
                    return
                }
                // Every keystroke runs a BKCityUtils.getCitesByName lookup on the main thread and
                // replaces the whole list. The search text is handed to the adapter before the new
                // data is set.
                searchAddressAdapter.setSearchText(s.toString())
                findViewById<RecyclerView>(R.id.rvSearchAddress).visibility = View.VISIBLE
                var list = BKCityUtils.getCitesByName(s.toString())
                setNewAddressList(list)

            }

        })

    }

    private fun onPermissionSuccess() {
        requestLocation()
    }

    /**
     * Shows the progress dialog first, because the observer later updates that same locationDialog
     * with the outcome. The flag is raised before startLocation so an update delivered during that
     * call is not ignored.
     */
    private fun requestLocation() {
        showLocationDialog()
        isRequLocation = true
        com.talleto.realtime.weather.util.BKLocationUtils.getInstance().startLocation()
    }

    private fun onPermissionFail() {
        ToastUtils.showLong("您已取消自动定位，请手动选择城市")
    }

    private fun showLocationPermissionDialog() {
        // This dialog only explains the request. The system permission prompt starts from its
        // confirm callback, while cancel only shows a toast.
        isShowPermissionDialog = true
        val dialog = com.talleto.realtime.weather.ui.adress.dialog.BKRequestLocationPermissionDialog()
        dialog.onLocationDialogClickListener = (object :
            com.talleto.realtime.weather.ui.adress.dialog.BKRequestLocationPermissionDialog.OnLocationDialogClickListener {
            override fun onLocationDialogConfirm() {
                requestPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                )
            }

            override fun onLocationDialogCancel() {
                ToastUtils.showLong("您已取消自动定位，请手动选择城市")
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * The selected tab gets the accent colour, full alpha, 17sp text and a visible indicator. The
     * other tab gets grey text, alpha 0.5, 16sp and an INVISIBLE indicator, so the header keeps
     * its layout. Any position other than 0 or 1 greys out both tabs.
     */
    private fun switchTab(position: Int) {
        findViewById<TextView>(R.id.tvHotCity).setTextColor(if (position == 0) Color.parseColor("#52BAFF") else Color.parseColor(
            "#888888"
        ))
        findViewById<TextView>(R.id.tvHotCity).alpha = if (position == 0) 1.0f else 0.5f
        findViewById<TextView>(R.id.tvHotCity).textSize = if (position == 0) 17.0f else 16f
        findViewById<View>(R.id.viewHotCity).visibility =
            if (position == 0) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(R.id.tvLevelQuery).setTextColor(if (position == 1) Color.parseColor(
            "#52BAFF"
        ) else Color.parseColor("#888888"))
        findViewById<TextView>(R.id.tvLevelQuery).alpha = if (position == 1) 1.0f else 0.5f
        findViewById<TextView>(R.id.tvLevelQuery).textSize = if (position == 1) 17.0f else 16f
        findViewById<View>(R.id.viewLevelQuery).visibility =
            if (position == 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Created lazily on first use in initView, before setEmptyView and the click listener are
     * attached.
     */
    private val searchAddressAdapter by lazy {
        BKSearchCityAdapter(R.layout.bk_view_select_address_item)
    }

    fun setNewAddressList(addresses: List<BKAdressManagerBean>) {
        // The adapter receives its own mutable copy, so later changes to the adapter's data do not
        // reach the caller's list.
        searchAddressAdapter.setNewInstance(addresses.toMutableList())

    }

    private var locationDialog: com.talleto.realtime.weather.ui.adress.dialog.BKLocationDialog? =
        null

    fun showLocationDialog() {
        // One dialog instance is kept for the activity's life, so the observer's setState calls
        // reach the dialog that was shown. The isAdded check keeps a repeated call from adding the
        // same fragment twice.
        if (locationDialog == null) {
            locationDialog =
                com.talleto.realtime.weather.ui.adress.dialog.BKLocationDialog()
        }
        locationDialog?.takeIf { !it.isAdded }?.show(supportFragmentManager, "")
    }

    /**
     * Puts the dialog in state 2 with the address, then navigates as a search pick does, but posts
     * UserInfo with id 1 instead of a cityId.
     */
    fun showLocationSuccessDialog(address: String, hasLocationCityEntity: Boolean) {
        locationDialog?.setState(2, address)
        mHandler.postDelayed(Runnable {
            EventBus.getDefault().post(
                UserInfo(
                    1, "city_select"
                )
            )
        }, 100)
        val intent = Intent(this, com.talleto.realtime.weather.ui.MainActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()

    }

    /**
     * Bound to the main looper, so delayed posts run on the UI thread.
     */
    private val mHandler = android.os.Handler(android.os.Looper.getMainLooper())


    private lateinit var viewpagerAdapter: BKBaseFragmentAdapter

    /**
     * The cast of o assumes that BKLocationUtils is the notifier; this class registers the
     * observer only there.
     */
    private val observer =
        object : Observer {
            override fun update(o: Observable?, arg: Any?) {
                if (!isRequLocation) {
                    return
                }
                val city = (o as com.talleto.realtime.weather.util.BKLocationUtils).city
                // State 1 is handled as a successful fix; any other state goes to
                // updateLocationFailed.
                when (city.state) {
                    1 -> {
                        //定位成功 保存定位数据
                        // 存在定位成功的数据
                        var city1 = com.talleto.realtime.weather.util.BKCityUtils.queryLocationCity()
                        if (android.text.TextUtils.isEmpty(city.district)) {
                            findViewById<TextView>(R.id.tvLocationFailed).text = city?.city
                        } else {
                            findViewById<TextView>(R.id.tvLocationFailed).text = city?.district
                        }
                        val isLoSuc = com.talleto.realtime.weather.util.BKCityUtils.updateLocation(city)
                        // updateLocation returns 0, 1 or 2, and each value takes its own branch.
                        // Any other value leaves only the label change made above.
                        when (isLoSuc) {
                            0 -> {
                                //查询不到定位城市
                                updateLocationFailed()
                            }
                            2 -> {
                                //已经存在定位城市
                                locationDialog?.setState(2)
                            }
                            1 -> {
                                // An empty district falls back to the city name, as above.
                                val address =
                                    city?.district?.ifEmpty { null } ?: city?.city ?: ""
                                findViewById<TextView>(R.id.tvLocationFailed).text = address
                                //插入定位成功
                                showLocationSuccessDialog(address, city1 != null)
                            }
                        }
                    }
                    else -> {
                        updateLocationFailed()
                    }
                }
            }
        }

    /**
     * Picks one label by checking the network first and then the GPS provider. Every path ends by
     * putting the location dialog into state 3.
     */
    fun updateLocationFailed() {
        //定位失败 切换失败UI
        LogUtils.e("test 0000")
        if (isInternetAvailable()) {
            //检测是否打开了GPS
            if (isGps()) {
                findViewById<TextView>(R.id.tvLocationFailed).text = "定位失败"
            } else {
                findViewById<TextView>(R.id.tvLocationFailed).text = "GPS未打开"
                // With network but GPS off, the user is offered the system location settings; the
                // return is handled in onActivityResult.
                toSystemGPS()
            }

        } else {
            //无网络连接
            findViewById<TextView>(R.id.tvLocationFailed).text = "无网络连接"
            ToastUtils.showLong("请连接网络")
        }

        locationDialog?.setState(3)
    }

    private fun toSystemGPS() {
        val dialog = com.talleto.realtime.weather.ui.adress.dialog.BKRequestLocationPermissionDialog()
        dialog.onLocationDialogClickListener = (object :
            com.talleto.realtime.weather.ui.adress.dialog.BKRequestLocationPermissionDialog.OnLocationDialogClickListener {
            override fun onLocationDialogConfirm() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                // Request code 999 is matched in onActivityResult.
                startActivityForResult(intent, 999)

            }

            override fun onLocationDialogCancel() {
                ToastUtils.showLong("请手动选择城市")
            }
        })
        dialog.show(supportFragmentManager, "")

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not consulted; locating restarts only if the GPS provider is enabled on
        // return.
        if (requestCode == 999 && isGps()) {
            requestLocation()
        }
    }

    /**
     * Only GPS_PROVIDER counts, so a device with just the network provider enabled gets false here
     * and is shown the GPS prompt.
     */
    private fun isGps(): Boolean {
        var locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //是否为GPS位置控制器
        var providers = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (providers) {
            return true
        }
        return false
    }

    override fun finish() {
        // 关闭页面前收起软键盘
        val view = currentFocus ?: View(this)
        view.hideSoftInput()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // BKLocationUtils is reached through getInstance, so it would otherwise keep this
        // activity's observer after the screen is gone.
        com.talleto.realtime.weather.util.BKLocationUtils.getInstance().deleteObserver(observer)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        // Removing the observer first keeps a location result that arrives during the exit from
        // navigating a second time.
        com.talleto.realtime.weather.util.BKLocationUtils.getInstance().deleteObserver(observer)
        // From the splash type, back goes to MainActivity with the tag and fromTag extras;
        // otherwise it opens BKCityManagerActivity. super.onBackPressed is not called, and finish
        // closes the screen in both cases. The tvCancel button takes this same path.
        if (fromType == TYPE_FROM_SPLASH) {
            val intent = Intent(this, com.talleto.realtime.weather.ui.MainActivity::class.java)
            intent.putExtra("tag", "splash")
            intent.putExtra("fromTag", 1)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {
            startActivity(
                Intent(
                    this,
                    com.talleto.realtime.weather.ui.adress.BKCityManagerActivity::class.java
                )
            )

            finish()
        }
    }


    @SuppressLint("CheckResult")
    fun requestPermission(vararg permissions: String) {
        // The three location permissions are listed here. The Disposable returned by subscribe is
        // discarded, hence the CheckResult suppression.
        PermissionRequester(this).request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
        )
            .subscribe(object : PermissionConsumer<PermissionResult> {
                override fun accept(permission: PermissionResult?) {
                    // A granted result starts locating and a denied one shows a toast. A result
                    // that is neither opens this app's details page in system settings.
                    if (permission!!.granted) {
                        onPermissionSuccess()
                    } else if (permission.denied) {
                        onPermissionFail()
                    } else {
                        toSetting()
                    }
                }

            })
    }

    private fun toSetting() {
        val settingIntent = Intent()
        //找到当前应用的详情页
        settingIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: URI built from this app's packageName targets its own details page.
        val uri = Uri.fromParts("package", packageName, null)
        settingIntent.data = uri
        startActivity(settingIntent)
    }

    private fun checkPermission(): Boolean {
        // True only when none of the three location permissions is denied.
        return hasPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
        )
    }

    private fun hasPermission(permission: String): Boolean {
        // Returns true when the permission is DENIED, so hasPermissions treats a true result as a
        // failure.
        return ContextCompat.checkSelfPermission(
            this, permission
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * 检测传入的权限是否通过,只要有一个不通过,则返回false
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (hasPermission(permission)) {
                return false
            }
        }
        return true
    }

    override fun initData() {
    }

    companion object {

        private const val KEY_TYPE = "keyType"
        const val TYPE_FROM_SPLASH = 0 //闪屏页面
        const val TYPE_FROM_HOME = 1 //切换城市

        /**
         * Starts the screen from the given Context with the type extra. Only TYPE_FROM_SPLASH is
         * compared against, so any other value behaves like TYPE_FROM_HOME.
         */
        fun show(context: Context, type: Int) {
            val intent = Intent(context, BKCitySelectActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            context.startActivity(intent)
        }
    }
}
