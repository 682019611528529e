/*
 * Runs the app's main screen: a bottom bar of five tabs that switch four fragments inside one
 * container by hiding and showing them. It also drives a first-run chain of location, storage and
 * notification permission prompts and reacts to location results. initView registers the location
 * observer and EventBus, takes back restored fragments, shows the weather fragment as the default
 * tab and then starts the permission chain; onDestroy undoes both registrations. The prompts
 * advance through checkPermission2, which is steered by permissionStep, a stored storage-denial
 * flag and the AGREE_LOCATION preference that the location observer rewrites. Push payloads
 * arriving in onCreate or onNewIntent are parsed by handleOpenClick, which writes intent extras
 * that dealPushResponse then reads, so the two must run in that order.
 */
package com.talleto.realtime.weather.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentTransaction
import app.update.dialog.BaseUpdateDialog
import app.event.ItemDivider
import app.event.UserInfo
import app.permissions.core.PermissionCallback
import app.permissions.core.PermissionGroup
import app.permissions.core.PermissionUtils
import app.permission.PermissionRequester
import com.gyf.immersionbar.ImmersionBar as StatusBarHelper
import com.talrevo.base.YSky
import com.talrevo.base.data.YDetailHelper
import com.talrevo.base.mode.LuckTypeId
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.base.yuts.YIActivityUtil
import com.talrevo.base.yuts.YMmkvUtils
import com.dorvonix.ui.fragment.MoreToolsFragment
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.bean.BKCityBean
import com.talleto.realtime.weather.bean.CheckPermissionEvent
import com.talleto.realtime.weather.ext.setControlShow
import com.talleto.realtime.weather.ext.showXV
import com.talleto.realtime.weather.ext.sp
import com.talleto.realtime.weather.ext.yIsShow
import com.talleto.realtime.weather.ui.adress.dialog.BKLocationDialog
import com.talleto.realtime.weather.ui.adress.dialog.BKRequestLocationPermissionDialog
import com.talleto.realtime.weather.ui.air.BKPersonalWeatherFragment
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.talleto.realtime.weather.ui.home.BKHomeFragment
import com.talleto.realtime.weather.ui.mine.PersonalFragment
import com.talleto.realtime.weather.util.BKCityUtils
import com.talleto.realtime.weather.util.BKLocationUtils
import com.talleto.realtime.weather.util.BKNotificationsUtils
import com.talleto.realtime.weather.util.isInternetAvailable
import io.github.ChinaVolvocars.common.dialogs.Dialogx
import java.util.LinkedHashMap
import java.util.Observable
import java.util.Observer
import lib.widget.dialog.common.factory.DialogFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * The selected tab is tracked only by the isSelected flag of the ll_* layouts. Each click handler
 * checks that flag first, and updateDefault clears all five before one is set again, so after a
 * switch exactly one tab is selected.
 */
class MainActivity : BaseActivity() {
    override fun setLayoutId(): Int = R.layout.activity_main


    /**
     * Shown by tab ll_five and as the default tab at start. initView makes sure it is non-null
     * before setDefaultFragment dereferences it with !!.
     */
    private var weatherFragment: BKHomeFragment? = null

    /**
     * Shown by tab ll_four, the only tab that switches the status bar to light font.
     */
    private var mineFragment: PersonalFragment? = null

    /**
     * Shown by tab ll_two; like the others, it is created on the first click and then only hidden
     * or shown.
     */
    private var makeMoneyFragment: MoreToolsFragment? = null

    /**
     * Shown by tab ll_one; a null value means that tab has not been opened in this instance and
     * nothing was restored for it.
     */
    private var homeFragment: BKPersonalWeatherFragment? = null

    /**
     * Kept across recreation through the saved-state bundle under the key last_position.
     */
    private var lastPosition = 0

    private var lastIntent: Intent? = null
    private var action: String? = null
    private var haotudata: String? = null

    var builder: NotificationCompat.Builder? = null

    private var isHaveXfc = false
    private var isAError = false
    private var isShowA = false
    private var manufacturer: String? = null

    var isReload = false


    /**
     * Progress of the checkPermission2 chain: 1 once the storage prompt is reached, 2 once the
     * notification prompt is shown. At 2 or above checkPermission2 returns at once, so the
     * notification dialog is offered at most once per activity instance.
     */
    var permissionStep = 0
    /**
     * Holds the latest dialog built by pDialog so that onPause and onDestroy can dismiss it.
     */
    var permissionsDialog: Dialogx? = null


    private var notificationEnabled = false
    private var notificationChannelEnabled = false

    private var dialog: BaseUpdateDialog? = null

    private var TAG = "MainActivity"

    override fun initView(savedInstanceState: Bundle?) {
        // Registrations made here are matched in onDestroy. There the observer is removed from the
        // BKLocationUtils singleton and EventBus is unregistered, so neither keeps calling into a
        // destroyed activity.
        YIActivityUtil.getInstance().addActivity(this)
        BKLocationUtils.getInstance().setObserver(observer)
        EventBus.getDefault().register(this)
        loadNext()
        // After the system recreates the activity its tab fragments come back restored: take
        // them up again so that they are hidden and shown, not covered by fresh ones.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is BKHomeFragment -> weatherFragment = it
                is BKPersonalWeatherFragment -> homeFragment = it
                is MoreToolsFragment -> makeMoneyFragment = it
                is PersonalFragment -> mineFragment = it
            }
        }
        // When nothing was restored, the default tab's fragment is created here because
        // setDefaultFragment dereferences it with !!.
        if (weatherFragment == null) {
            weatherFragment = BKHomeFragment()
        }
        setDefaultFragment() //设置默认加载Fragment
        setListener() //设置BottomTab对应监听事件
        checkPermissions()
        notificationEnabled = BKNotificationsUtils.areNotificationsEnabled(this)
        // Notification channels exist only from Android 8.0 (API 26), so the channel named Notifa
        // is checked only there; on older systems notificationChannelEnabled stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannelEnabled = BKNotificationsUtils.checkNotificationsChannelEnabled(this, "Notifa")
        }

        val contentView: LinearLayout = findViewById<LinearLayout>(R.id.ll_three)
        setControlShow(false, contentView)
        val contentView2: LinearLayout = findViewById<LinearLayout>(R.id.ll_four)
        setControlShow(true, contentView2)
    }

    private fun loadNext() {
    }

    private var isNotSplash = false
    fun preLoad() {
        if (!yIsShow) return
        var data =
            mutableMapOf(
                Pair(
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
                        ?: "", LuckTypeId.INSERT
                ),
                Pair(
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
                        ?: "", LuckTypeId.NATIVE
                ),
                Pair(
                    YDetailHelper.findXBeanByPositionId(YSky.decode(""))?.luckId
                        ?: "", LuckTypeId.REWARD
                ),
            )
    }

    override fun initData() {

    }

    /**
     * Every tab handler follows the same steps. It returns if the tab is already selected, hides
     * all four fragments in one transaction and resets every tab's look through updateDefault. It
     * then sets the status bar font, adds the fragment on first use or shows it, styles and marks
     * the tab, and commits.
     */
    private fun setListener() {
        findViewById<LinearLayout>(R.id.ll_one).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_one).isSelected()) return@setOnClickListener
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            hideFragment(ft)
            updateDefault()
            StatusBarHelper.with(this).apply { statusBarDarkFont(true) }.init()
            // On the first click the fragment is added to fragment_layout; later clicks only show
            // the hidden instance, so its state survives switching and no second copy is stacked.
            if (homeFragment == null) {
                homeFragment = BKPersonalWeatherFragment()
                ft.add(
                    R.id.fragment_layout,
                    homeFragment!!
                )
            } else {
                ft.show(homeFragment!!)
            }
            findViewById<TextView>(R.id.tv_one).setTextColor(
                resources.getColor(
                    R.color.blue_txt
                )
            )
            findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.tab_home_selected)
            findViewById<LinearLayout>(R.id.ll_one).setSelected(true)
            ft.commit()
            showXV()
        }

        findViewById<LinearLayout>(R.id.ll_five).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_five).isSelected()) return@setOnClickListener
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            hideFragment(ft)
            updateDefault()
            StatusBarHelper.with(this).apply { statusBarDarkFont(true) }.init()
            if (weatherFragment == null) {
                weatherFragment = BKHomeFragment()
                ft.add(
                    R.id.fragment_layout,
                    weatherFragment!!
                )
            } else {
                ft.show(weatherFragment!!)
            }
            findViewById<TextView>(R.id.tv_five).setTextColor(
                resources.getColor(
                    R.color.blue_txt
                )
            )
            // updateDefault has already written the same label, so the label stays 天气 whether this
            // tab is selected or not.
            findViewById<TextView>(R.id.tv_five).setText("天气")
            findViewById<ImageView>(R.id.iv_five).setImageResource(R.mipmap.tab_me_selected)
            findViewById<LinearLayout>(R.id.ll_five).setSelected(true)
            ft.commit()
            showXV()
        }

        findViewById<LinearLayout>(R.id.ll_two).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_two).isSelected()) return@setOnClickListener
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            hideFragment(ft)
            updateDefault()
            StatusBarHelper.with(this).apply { statusBarDarkFont(true) }.init()
            if (makeMoneyFragment == null) {
                val map = LinkedHashMap<String, View.OnClickListener>()
                makeMoneyFragment = MoreToolsFragment()
                ft.add(
                    R.id.fragment_layout,
                    makeMoneyFragment!!
                )
            } else {
                ft.show(makeMoneyFragment!!)
            }
            findViewById<TextView>(R.id.tv_two).setTextColor(
                resources.getColor(
                    R.color.blue_txt
                )
            )
            findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.tab_income_selected)
            findViewById<LinearLayout>(R.id.ll_two).setSelected(true)
            ft.commit()
            showXV()
        }


        // This tab owns no fragment, so once the transaction commits all four tab fragments are
        // hidden.
        findViewById<LinearLayout>(R.id.ll_three).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_three).isSelected()) return@setOnClickListener
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            hideFragment(ft)
            updateDefault()
            StatusBarHelper.with(this).apply { statusBarDarkFont(true) }.init()

            findViewById<TextView>(R.id.tv_three).setTextColor(
                resources.getColor(
                    R.color.blue_txt
                )
            )
            findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.tab_income_selected)
            findViewById<LinearLayout>(R.id.ll_three).setSelected(true)
            ft.commit()
            showXV()
        }

        findViewById<LinearLayout>(R.id.ll_four).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.ll_four).isSelected()) return@setOnClickListener
            val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
            hideFragment(ft)
            updateDefault()
            // Only this tab passes false to statusBarDarkFont; every other tab and
            // setDefaultFragment pass true.
            StatusBarHelper.with(this).apply { statusBarDarkFont(false) }.init()
            if (mineFragment == null) {
                mineFragment = PersonalFragment()
                ft.add(
                    R.id.fragment_layout,
                    mineFragment!!
                )
            } else {
                ft.show(mineFragment!!)
            }
            findViewById<TextView>(R.id.tv_four).setTextColor(
                resources.getColor(
                    R.color.blue_txt
                )
            )
            findViewById<ImageView>(R.id.iv_four).setImageResource(R.mipmap.tab_home)
            findViewById<LinearLayout>(R.id.ll_four).setSelected(true)
            ft.commit()
            showXV()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Posts an ItemDivider event on every switch and gives all five tabs their unselected text
     * color and icons. Callers then style only the chosen tab, so this must run before that
     * styling or the new selection would be wiped out.
     */
    private fun updateDefault() {
        EventBus.getDefault().post(ItemDivider())
        findViewById<LinearLayout>(R.id.ll_one).setSelected(false)
        findViewById<LinearLayout>(R.id.ll_two).setSelected(false)
        findViewById<LinearLayout>(R.id.ll_four).setSelected(false)
        findViewById<LinearLayout>(R.id.ll_five).setSelected(false)
        findViewById<LinearLayout>(R.id.ll_three).setSelected(false)
        findViewById<TextView>(R.id.tv_one).setTextColor(
            resources.getColor(
                R.color.color_999999
            )
        )
        findViewById<TextView>(R.id.tv_two).setTextColor(
            resources.getColor(
                R.color.color_999999
            )
        )
        findViewById<TextView>(R.id.tv_four).setTextColor(
            resources.getColor(
                R.color.color_999999
            )
        )
        findViewById<TextView>(R.id.tv_five).setTextColor(
            resources.getColor(
                R.color.color_999999
            )
        )
        findViewById<TextView>(R.id.tv_three).setTextColor(
            resources.getColor(
                R.color.color_999999
            )
        )
        findViewById<TextView>(R.id.tv_five).setText("天气")
        findViewById<ImageView>(R.id.iv_one).setImageResource(R.mipmap.tab_home_unselected)
        findViewById<ImageView>(R.id.iv_two).setImageResource(R.mipmap.tab_income_unselected)
        findViewById<ImageView>(R.id.iv_three).setImageResource(R.mipmap.tab_income_unselected)
        findViewById<ImageView>(R.id.iv_four).setImageResource(R.mipmap.tab_me_unselected)
        findViewById<ImageView>(R.id.iv_five).setImageResource(R.mipmap.tab_me)
    }

    /**
     * Selects tab ll_five without a click. Unlike the click handlers, it does not go through
     * updateDefault and does not post ItemDivider.
     */
    private fun setDefaultFragment() {
        StatusBarHelper.with(this).apply { statusBarDarkFont(true) }.init()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // After recreation the restored fragment is already added, so all four are hidden and this
        // one is shown in the same transaction; the later show wins over the hide queued for
        // weatherFragment. Otherwise the fragment is added fresh.
        if (weatherFragment!!.isAdded) hideFragment(transaction).also { transaction.show(weatherFragment!!) }
        else transaction.add(R.id.fragment_layout, weatherFragment!!)
        transaction.commit()
        findViewById<TextView>(R.id.tv_five).setTextColor(
            resources.getColor(
                R.color.blue_txt
            )
        )
        findViewById<TextView>(R.id.tv_five).setText("天气")
        findViewById<ImageView>(R.id.iv_five).setImageResource(R.mipmap.tab_me_selected)
        findViewById<LinearLayout>(R.id.ll_five).setSelected(true)
        val ll_one = findViewById<LinearLayout>(R.id.ll_one)
        // Passes true for ll_one, just as initView passes true for ll_four and false for ll_three.
        setControlShow(true, ll_one)
    }


    override fun onBackPressed() {
        val current = System.currentTimeMillis() //计算点击时间
        // firstTime starts at 0, so the first press always shows the toast. Example: a press at
        // 10000 ms shows the toast and stores 10000. A press at 11500 (1500 ms later) finishes the
        // activity, while one at 12500 (2500 ms later) shows the toast again and stores 12500.
        if (current - firstTime > 2000) {
            Toast.makeText(this, "请再按一次退出程序", Toast.LENGTH_SHORT).show()
            firstTime = current
        } else {
            finish()
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer lambda captures this activity, so it must be removed from the long-lived
        // BKLocationUtils singleton here.
        BKLocationUtils.getInstance().deleteObserver(observer);
        EventBus.getDefault().unregister(this)
        permissionsDialog?.dismiss()
        permissionsDialog=null
    }

    override fun onPause() {
        super.onPause()
        // The dialog is only dismissed here; the reference is kept until onDestroy clears it.
        permissionsDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleOpenClick writes the intent and haotudata extras onto the intent, and
        // dealPushResponse reads them back, so this order must be kept.
        handleOpenClick(intent)
        dealPushResponse(intent)
    }

    fun loadCP() {}

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleOpenClick(intent)
        dealPushResponse(intent)
    }

    private fun dealPushResponse(intent: Intent?) {
        // Reset on every call; it becomes true only when the action extra equals home.
        isNotSplash = false
        if (null != intent) {
            action = intent.getStringExtra("intent")
            haotudata = intent.getStringExtra("haotudata")
            // Everything below runs only when an action extra is present; with none, lastIntent
            // and getIntent() stay untouched.
            if (ObjectUtils.isNotEmpty(action)) {
                if (action == "home") {
                    isNotSplash = true
                    lastIntent = null
                }

                if (lastIntent != null) {
                    startActivity(lastIntent!!)
                }
                // Clears the extra on the activity's getIntent() so that a later read of that
                // intent no longer sees this action.
                getIntent().removeExtra("intent")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under last_position and read back in onRestoreInstanceState.
        outState.putInt("last_position", lastPosition)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        lastPosition = savedInstanceState.getInt("last_position")
    }

    /**
     * 隐藏Fragment
     */
    private fun hideFragment(fragmentTransaction: FragmentTransaction) {
        // Queues a hide for each tab fragment created so far and skips null fields. Every switch
        // calls this before its own add or show.
        if (null != homeFragment) {
            fragmentTransaction.hide(homeFragment!!)
        }
        if (null != weatherFragment) {
            fragmentTransaction.hide(weatherFragment!!)
        }
        if (null != makeMoneyFragment) {
            fragmentTransaction.hide(makeMoneyFragment!!)
        }
        if (null != mineFragment) {
            fragmentTransaction.hide(mineFragment!!)
        }
    }

    private fun handleOpenClick(intent: Intent?) {
        // intent is dereferenced with !!, so a null argument throws. The payload comes from the
        // data URI string when one is set, otherwise from the JMessageExtra extra. A missing or
        // empty payload returns before any parsing.
        var data: String? = if (intent!!.data != null) {
            intent.dataString!!
        } else {
            intent.extras?.getString("JMessageExtra")
        }
        if (data.isNullOrEmpty()) {
            return
        }
        try {
            // Example: the payload {"n_extras":"{\"url\":\"home\"}"} yields nested extras with url
            // home. action becomes home and is written as the intent extra, and dealPushResponse
            // then sets isNotSplash to true.
            val json = JSONObject(data)
            val msgId = json.optString(KEY_MSGID)
            val whichPushSDK = json.optInt(KEY_WHICH_PUSH_SDK).toByte()
            val title: String = json.optString(KEY_TITLE)
            val content: String = json.optString(KEY_CONTENT)
            val stringExtra = json.optString(KEY_EXTRAS)
            // n_extras holds a JSON text that is parsed a second time. An empty or missing value
            // gives null, and then neither extra is written.
            var extrasJson: JSONObject? = if (stringExtra.isNullOrEmpty()) null else JSONObject(stringExtra)
            // haotudata takes priority; when it is present, url is not read at all.
            if (extrasJson != null && extrasJson.has("haotudata")) {
                haotudata = extrasJson.getString("haotudata")
                intent.putExtra("haotudata", haotudata)
            } else if (extrasJson != null && extrasJson.has("url")) {
                val url = extrasJson.getString("url")
                // An empty url string becomes null, so the intent extra is then written as null.
                action = if (TextUtils.isEmpty(url)) {
                    null
                } else {
                    url
                }
                intent.putExtra("intent", action)
            }
        } catch (e: JSONException) {
            action = null
        }
    }

    private fun checkPermissions() {
        // The event is posted even when yIsShow is false and the rest of the check is skipped.
        EventBus.getDefault().post(ItemDivider())
        if (!yIsShow) return
        Log.e("wey", "isShowPermissionDialog: ${isShowPermissionDialog}")
        // Only when the stored AGREE_LOCATION value was false does the location prompt start the
        // chain. Otherwise checkPermission2 is reached only through a CheckPermissionEvent or a
        // location result.
        if (!isShowPermissionDialog) {
            showLocationPermissionDialog()
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where pDialog can build and show its
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(s: CheckPermissionEvent) {
        checkPermission2()
    }

    /**
     * Trace: if storage is not granted, the step becomes 1 and task may prompt for it. If storage
     * is granted but POST_NOTIFICATIONS is not, the step becomes 2 and the notification prompt
     * appears. If both are granted, only an ItemDivider is posted and permissionStep is left as it
     * was.
     */
    private fun checkPermission2() {
        if(permissionStep>=2) return
        if (!yIsShow) return
        if (PermissionUtils.isGranted(this, arrayOf(PermissionGroup.Group.STORAGE))) {
            if (!PermissionUtils.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
                permissionStep = 2
                pDialog("需要获取通知栏权限，用于通知栏快捷显示天气功能") {
                    xxNotifyPermissions()
                }
                return
            }
            EventBus.getDefault().post(ItemDivider())
        } else {
            permissionStep = 1
            task()
        }
    }


    private fun task() {
        // Flag written by the storage denial callback with the library's never value; once it is
        // true, only a log line is written and storage is not asked for again.
        val denied = YMmkvUtils.getBoolean("write_external_storage_denied")
        if (denied==true) {
            Log.e("yk","storge"+"write_external_storage_denied")
        } else {
            pDialog("需要获取存储空间权限，用于配置信息本地存储、异常闪退日志上传等功能。") {
                xxpermissions()
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so the user must press one of the
     * two buttons. The positive button dismisses the dialog and then runs block; the negative
     * button only dismisses, and the chain waits for the next checkPermission2 call.
     */
    private fun pDialog(s: String, block: () -> Unit) {
        permissionsDialog = DialogFactory.builder(this).apply {
            setMessage(s)
            setCancelable(false)
            setPositiveText("授权")
            setPositiveListener { i, dialogx ->
                dialogx?.dismiss()
                block.invoke()
            }
            setNegativeText("取消")
            setNegativeListener { i, dialogx ->
                dialogx?.dismiss()
            }
        }.build()
        // Skipped while the activity is finishing, because showing a window for a finishing
        // activity can fail; the built dialog is still kept in permissionsDialog.
        if (!isFinishing) {
            permissionsDialog?.show()
        }
    }

    private fun xxpermissions() {
        val permissionUtils = PermissionUtils.with(this)
        permissionUtils.permissions(arrayOf(PermissionGroup.Group.STORAGE))
        // Both outcomes re-enter checkPermission2. On a grant the chain moves on to the
        // notification step. On a denial with never false the flag stays false and task shows the
        // storage dialog again; with never true the next pass only logs.
        permissionUtils.request(object : PermissionCallback {
                override fun onGranted(permissions: List<String?>, all: Boolean) {
                    Log.e("yk","xxpermissions   STORAGE  onGranted")
                    checkPermission2()
                }

                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    Log.e("yk","xxpermissions   STORAGE  onDenied")
                    YMmkvUtils.set("write_external_storage_denied",never)
                    checkPermission2()
                }
            })
    }

    private fun xxNotifyPermissions() {
        val permissionUtils = PermissionUtils.with(this)
        permissionUtils.permission("android.permission.POST_NOTIFICATIONS")
        // Only a full grant posts ItemDivider, the same event the storage path posts when the
        // notification permission is already held.
        permissionUtils.request { permissions, allGranted ->
            checkPermission2()
            if (!allGranted) return@request
            EventBus.getDefault().post(ItemDivider())
        }
    }

    // Read once from storage on first access
    private val isShowPermissionDialog: Boolean by lazy {
        // Later sp.put calls on AGREE_LOCATION from the location observer do not change this
        // cached value for this instance; a new activity instance reads it again.
        sp.getBoolean(AGREE_LOCATION, false)
    }

    /**
     * Runs on every failed location result. With internet but the GPS provider off, the user is
     * offered the system location settings; without internet a toast is shown. setState(3) goes to
     * the shared location dialog and does nothing while locationDialog is still null.
     */
    private fun updateLocationFailed() {
        LogUtils.e("test 0000")
        if (isInternetAvailable()) {
            if (!isGps()) {
                toSystemGPS()
            }
        } else {
            ToastUtils.showLong("请连接网络")
        }
        locationDialog?.setState(3)
    }

    /**
     * Checks only the GPS provider; network-based location being on does not count as enabled
     * here.
     */
    private fun isGps(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return true
        }
        return false
    }

    private fun toSystemGPS() {
        val requestLocationPermissionDialog = BKRequestLocationPermissionDialog()
        requestLocationPermissionDialog.onLocationDialogClickListener = (
            object : BKRequestLocationPermissionDialog.OnLocationDialogClickListener {
                override fun onLocationDialogConfirm() {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Request code 999 tags the return from the system location settings screen.
                    startActivityForResult(intent, 999)
                }

                override fun onLocationDialogCancel() {
                    ToastUtils.showLong("请手动选择城市")
                }


            }
        )
        requestLocationPermissionDialog.show(supportFragmentManager, "")
    }

    private var locationDialog: BKLocationDialog? = null

    private fun showLocationDialog() {
        // One dialog instance is reused so that the observer's setState calls reach the dialog the
        // user is seeing.
        if (locationDialog == null) {
            locationDialog = BKLocationDialog()
        }
        locationDialog?.show(supportFragmentManager, "")

    }

    private fun showLocationSuccessDialog(address: String) {
        locationDialog?.setState(2, address)
        // Posts UserInfo(1, "city_select") only on this path, where an address was resolved;
        // result 2 of updateLocation does not post it.
        EventBus.getDefault().post(UserInfo(1, "city_select"))
    }

    /**
     * Confirm leads to the runtime location request. Cancel skips location and moves straight on
     * to the storage and notification chain.
     */
    private fun showLocationPermissionDialog() {
        val requestLocationPermissionDialog = BKRequestLocationPermissionDialog()
        requestLocationPermissionDialog.onLocationDialogClickListener = (
            object : BKRequestLocationPermissionDialog.OnLocationDialogClickListener {
                override fun onLocationDialogConfirm() {
                    requestPermission()
                }

                override fun onLocationDialogCancel() {
                    ToastUtils.showLong("您已取消自动定位，请手动选择城市")
                    checkPermission2()
                }


            }
        )
        requestLocationPermissionDialog.show(supportFragmentManager, "")
    }

    @SuppressLint("CheckResult")
    fun requestPermission() {
        val permissionRequester = PermissionRequester(this)
        permissionRequester.request(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
        ).subscribe {
            // Location only starts when the result reports granted; otherwise nothing more happens
            // on this path.
            if (it.granted) {
                requestLocation1()
            }
        }
    }

    private fun requestLocation1() {
        // The dialog is shown before location starts so that the observer's later setState calls
        // can reach it.
        showLocationDialog()
        BKLocationUtils.getInstance().startLocation()
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private var firstTime: Long = 0

    val handler: Handler = Handler()

    /**
     * Called by BKLocationUtils after a location attempt. The observable is cast back to read its
     * city. Every failure writes AGREE_LOCATION false and every success writes it true, which
     * decides whether the next launch prompts for location.
     */
    private val observer: Observer = Observer { observable: Observable, any: Any? ->

        val data = observable as BKLocationUtils
        val cityBean: BKCityBean = data.city
        // Any state other than 1 counts as failure. In that case the location dialog is moved to
        // state 3 and the permission chain continues.
        if (cityBean.state != 1) {
            updateLocationFailed()
            checkPermission2()
            sp.put(AGREE_LOCATION, false)
        } else {
            BKCityUtils.queryLocationCity()
            // The updateLocation result picks the branch: 0 takes the failure path, 1 shows the
            // resolved address, 2 sets state 2 without an address. Any other value matches no
            // branch and changes nothing.
            when (BKCityUtils.updateLocation(cityBean)) {
                0 -> {
                    updateLocationFailed()
                    sp.put(AGREE_LOCATION, false)
                    checkPermission2()
                }
                1 -> {
                    // An empty district becomes null through ifEmpty, so the city is used instead.
                    // Example: district "" with city X gives X, and district null with city null
                    // gives an empty string.
                    val address: String = cityBean.district?.ifEmpty { null } ?: cityBean.city ?: ""
                    showLocationSuccessDialog(address)
                    sp.put(AGREE_LOCATION, true)
                }
                2 -> {
                    locationDialog?.setState(2)
                    sp.put(AGREE_LOCATION, true)
                }
            }
        }
    }
    /**
     * The lazy isShowPermissionDialog reads this key only on first access, which comes after
     * construction has set this field.
     */
    private val AGREE_LOCATION = "agree_location"

    /**
     * Field names read from the push payload JSON in handleOpenClick; KEY_EXTRAS names a value
     * that holds a nested JSON text.
     */
    companion object {
        private val KEY_MSGID = "msg_id"

        private val KEY_WHICH_PUSH_SDK = "rom_type"

        // 通知
        private val KEY_TITLE = "n_title"
        private val KEY_CONTENT = "n_content"
        private val KEY_EXTRAS = "n_extras"
    }
}
