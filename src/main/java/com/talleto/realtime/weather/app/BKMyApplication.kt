/*
 * Sets up the app once per process start: it keeps the application context in a companion
 * property, gives each secondary process its own WebView data directory, starts the base library,
 * and goes on only in the main process. There it starts Koin and MMKV, runs third-party set-up
 * once consent is recorded, and registers itself for activity lifecycle callbacks. Resumed
 * activities go into YIActivityUtil, and destroyed ones are passed to XIActivityUtil. initJLConfig
 * starts the SDK and, on success, stores a first-registration time and posts an ItemSpacer event
 * on EventBus.
 */
package com.talleto.realtime.weather.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import androidx.multidex.MultiDex
import app.common.base.core.config.ChannelCodeUtils
import app.common.base.core.config.ChannelUtils
import app.weather.data.store.config.PreferenceStore
import app.event.ItemDivider
import app.event.ItemSpacer
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.talrevo.base.YSky
import com.talrevo.base.ext.XCallback
import com.talrevo.base.mode.YConfigs
import com.talrevo.base.ybase.YBastApp
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.base.yuts.YIActivityUtil
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.luck.LuckHelper
import com.talleto.realtime.weather.config.BKAppConfig
import com.talleto.realtime.weather.ext.BKConstans
import com.talleto.realtime.weather.ext.sp
import com.talleto.realtime.weather.ext.yIsShow
import com.talleto.realtime.weather.util.XIActivityUtil
import com.talleto.realtime.weather.view.roundview.BKCustomLoadMoreView
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Timer
import java.util.TimerTask
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class BKMyApplication : Application(), Application.ActivityLifecycleCallbacks {
    private var toast: Toast? = null
    var mHandler: Handler = Handler()

    /**
     * Name of the main process. onCreate runs once in every process of the app, so this is
     * compared with the current process name to keep the rest of the set-up to the main process.
     */
    val PROCESSNAME: String = "com.talleto.realtime.weather"

    companion object {
        /**
         * Assigned first thing in onCreate; reading it earlier throws IllegalStateException from
         * Delegates.notNull.
         */
        var CONTEXT: Context by Delegates.notNull()
    }

    override fun onCreate() {
        super.onCreate()
        CONTEXT = applicationContext
        openKeepAlive()
        sp.put("is_init_dst", false)
        // From API 28 WebView does not let two processes share one data directory, so each process
        // whose name differs from the package gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        YBastApp.initApp(this)

        // Reset on every start and before the process check, so the guard in initThirdSDK lets the
        // first call in this process through even if an earlier run left the flag true.
        sp.put("is_init_thirdsdk", false)

        // A null process name from a failed lookup never equals PROCESSNAME, so that process is
        // treated as a secondary one and stops here.
        if (!TextUtils.equals(PROCESSNAME, getProcessName(this))) {
            return
        }

        //初始化依赖注入服务
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@BKMyApplication)
            modules(appModule)
        }

        MMKV.initialize(this)

        // Third-party set-up runs here only when BKAppConfig.isAgree() is already true at start.
        if (BKAppConfig.isAgree()) {
            initThirdSDK()
        }

        // Every adapter load-more module created after this uses the custom footer view by
        // default.
        LoadMoreModuleConfig.defLoadMoreView = BKCustomLoadMoreView()
        registerActivityLifecycleCallbacks(this)
        PreferenceStore.put("dst_chl", ChannelUtils.getChannel(this))
    }

    fun initDst() {

    }

    /**
     * One-shot delay: the task runs on the Timer's own thread after 5000 ms, posts ItemDivider,
     * then cancels the timer so its thread ends.
     */
    private fun initWeatherNotify() {
        var timer = Timer()
        var timerTask = object : TimerTask() {
            override fun run() {

                EventBus.getDefault().post(ItemDivider())
                timer.cancel()
            }
        }
        timer.schedule(timerTask, 5000L)

    }

    fun initThirdSDK() {

        // Makes repeat calls within one process do nothing; the flag is cleared again in onCreate.
        if (sp.getBoolean("is_init_thirdsdk")) return
        sp.put("is_init_thirdsdk", true)
    }

    private fun getProcessName(cxt: Context): String? {
        // From API 28 Android names this process itself (as the WebView set-up above reads it).
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName()
        try {
            val reader = BufferedReader(FileReader(File("/proc/self/cmdline")))
            return reader.use { r -> r.readLine().trim { it <= ' ' } }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun openKeepAlive() {
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes in secondary dex files can be loaded by
        // everything onCreate starts.
        MultiDex.install(base)
    }


    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        XIActivityUtil.INSTANCE.finishActivity(activity)

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("NameAAA", activity.javaClass.name)

        if (activity.javaClass.name.contains("com.jiuri.weather.zq.ui.splash.SplashActivity")) {
        }
        setDstActivityStk(activity)
    }


    /**
     * 设计生命周期栈
     */
    private fun setDstActivityStk(activity: Activity) {
        // Called on every resume, so an activity is handed to the registry again each time it
        // comes back to the foreground.
        YIActivityUtil.getInstance().addActivity(activity)

        // 广告 SDK 的页面
        if (activity.javaClass.name.contains("com.kwad.sdk") || activity.javaClass.name.contains("com.qq.e") || activity.javaClass.name.contains(
                "com.bytedance.sdk"
            ) || activity.javaClass.name.contains("com.baidu.mobads")
        ) {
            if (BKAppConfig.isAgree()) {
            }
        } else {
            if (BKAppConfig.isAgree()) {
            }
        }

    }

    /**
     * The success callback may come later. LuckHelper.init and the countdown flag below run as
     * soon as YSky.init returns, without waiting for it.
     */
    fun initJLConfig() {
        val config = YConfigs(this, "YOUR_APP_KEY")
        config.appPackage = packageName
        config.appVersion = AppUtils.getAppVersionName()
        config.appChannel = ChannelCodeUtils.getChannelCode(this)
        config.smKey =
                "YOUR_SM_PUBLIC_KEY"
        config.env = 1
        config.logDebug = true
        config.buglyAppId = "YOUR_BUGLY_APP_ID"
        YSky.init(config, object : XCallback {
            override fun successful(registerId: JSONObject) {
                if (yIsShow) {
                    initDst()
                }
                // The first-registration time is written only while the stored value is not
                // positive. The first success stores the current millis, and later successes keep
                // that value.
                if (YMmkvUtils.getLong("bt_rigst_pop_first_time") <= 0) {
                    YMmkvUtils.set("bt_rigst_pop_first_time", System.currentTimeMillis())
                    Log.e("dst:", "存储时间")
                }
                EventBus.getDefault().post(ItemSpacer())

            }

            override fun error(info: String) {
                // The failure text is appended to the message and shown as a long toast.
                ToastUtils.showLong("启动失败$info")
            }
        })
        // The ad SDK starts with the SDK, under the app's TopOn keys.
        LuckHelper.init(this, BKConstans.TopOnID, BKConstans.TopOnKEY)
        YMmkvUtils.set("is_desktop_finsh_countdown", true)
    }

}
