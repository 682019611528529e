/*
 * Shows a splash screen that, once the user has accepted the agreements, runs app setup and then
 * opens MainActivity after a 2-second delay. initView registers with EventBus and calls initDate.
 * initDate stores the agreement page addresses and then either continues at once or shows
 * BKAgreementDialog, where agreeing saves consent and continues, and declining closes the screen.
 * initConfig runs the application's initJLConfig and then next, which posts mGoMainTask on
 * mHandler. That task forwards the launch intent's "index" to openHome. startObserve reacts to
 * view-model data: region data can trigger initDst, and a non-empty login token can call next
 * again and show a splash ad.
 */
package com.talleto.realtime.weather.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.widget.FrameLayout
import com.talrevo.base.YSky
import com.blankj.utilcode.util.LogUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.app.BKMyApplication
import com.talleto.realtime.weather.config.BKAppConfig
import com.talleto.realtime.weather.ext.getSp
import com.talleto.realtime.weather.ext.showXNAd
import com.talleto.realtime.weather.ui.MainActivity
import com.talleto.realtime.weather.ui.base.BaseVMActivity
import com.talleto.realtime.weather.vm.BKSplashViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.event.ItemSpacer
import app.weather.data.store.config.PreferenceStore

class SplashActivity : BaseVMActivity<BKSplashViewModel>() {
    /**
     * Read from the launching intent's "index" extra in next (0 when absent) and passed on
     * unchanged to MainActivity.
     */
    private var index: Int = 0
    /**
     * Checked by the login observer: when true, a successful login also calls next.
     */
    var isAnimationEnd = false
    private var isLocation = false
    private var isLogin = false
    /**
     * Set to true only when the login data carries a non-empty token.
     */
    var isLoginSuccess = false
    override fun setLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        initDate()

    }

    private fun initDate() {
        // Reset to false on every launch, before the consent check.
        getSp().put("is_init_dst", false)
        getAgreementList()
        if (BKAppConfig.isAgree()) {
            initConfig()
        } else {
            BKAgreementDialog.showAgreementDialog(this,  object : BKAgreementDialog.AgreementCallBack{
                override fun onAgree() {
                    LogUtils.e("aaaaaaaaaa")
                    BKAppConfig.setAgree(true)
                    initConfig()
                }

                override fun onDelay() {
                    // Declining closes the splash, so neither initConfig nor the delayed jump to
                    // MainActivity happens.
                    finish()
                }
            })
        }
    }

    private fun initConfig() {
        (BKMyApplication.CONTEXT as BKMyApplication).initJLConfig()
        setSplashAnim()
    }


    private var isGetLASwitch: Boolean? = false
    private var isLoaSplash: Boolean? = isGetLASwitch
    private fun setSplashAnim() {
        next()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: ItemSpacer) {

    }


    private fun login() {
        Log.e("Alex", " login start")
        // Guard so the body past this point runs at most once per activity instance.
        if (isLogin) return
        isLogin = true
    }

    /**
     * Runs before the consent check, so these keys are written on every launch whether or not the
     * dialog is shown.
     */
    private fun getAgreementList() {
        //隐私协议
        PreferenceStore.put(
            "privacy_agreement",
            "https://h5.agreements.example/protocol-config/ylsstq/c4b27996033b4309948160785ad412a7.html")   //隐私协议
        //用户协议
        PreferenceStore.put(
            "user_agreement",
            "https://h5.agreements.example/protocol-config/ylsstq/36272f930ea94a078ce3fc20cdce5e52.html")   //用户协议
        // The settings' SDK list and personal-information list, read by BKWAActivity3 under these keys
        // (their addresses are not in the tree: pages on the same host).
        PreferenceStore.put("sdk_list_agreement", "https://h5.agreements.example/protocol-config/ylsstq/sdk_list.html")
        PreferenceStore.put("detailed_list_agreement", "https://h5.agreements.example/protocol-config/ylsstq/detailed_list.html")
    }

    /**
     * Places an ad in fl_container for the given placement id; intoBlock runs only when showXNAd
     * invokes adCall.
     */
    private fun adSplash(intoBlock: () -> Unit) {
        Log.e("alex", "into start screen ad")
        val fl_container = findViewById<FrameLayout>(R.id.fl_container)
        //使用代码位ID获取广告进行显示
        showXNAd(
            this,
            fl_container,
            "0Zy30LtDI/XdM3NAaOo4og==",
            adCall = { intoBlock() }
        )
    }




    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each call posts another delayed task, so the jump to MainActivity happens 2000 ms after the
     * call.
     */
    fun next() {
        index = intent.getIntExtra("index", 0)
        mHandler.postDelayed(mGoMainTask, 2000)
    }

    override fun initData() {
    }

    /**
     * Reads index when it runs, so it sees the value set by the latest next call.
     */
    private val mGoMainTask: Runnable = Runnable {
        LogUtils.eTag("splash", "goMain")
        openHome(index)
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, and
     * onDestroy cancels its tasks.
     */
    private val mHandler = Handler()


    fun openHome(index: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("tag", "splash")
        intent.putExtra("index", index)
        intent.putExtra("fromTag", 1)
        // If MainActivity is already in the task, the activities above it are cleared rather than
        // a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        // Closing the splash keeps Back in MainActivity from returning here.
        finish()
    }


    override fun initVM(): BKSplashViewModel {
        return getViewModel()
    }

    override fun startObserve() {
        mViewModel.ipRegionBean.observe(this, {
            Log.e("yk", "ipRegionBean   windowEnable  " + it.windowEnable)
            // initDst runs only when windowEnable turns from false to true. For example, stored
            // false and new true calls it. With no stored value, the default is the new value
            // itself, so no call happens.
            if (!getSp().getBoolean("is_windowEnable",it.windowEnable)&&it.windowEnable) {
                (BKMyApplication.CONTEXT as BKMyApplication).initDst()
            }
            // Saved so the next emission can be compared against this one.
            getSp().put("is_windowEnable",it.windowEnable)
        })

        mViewModel.loginDeviceBean.observe(this, {
            // An empty token is ignored: nothing is flagged, and neither navigation nor the ad
            // happens.
            if (it.token.isNotEmpty()) {
                Log.e("alex", "userId:${it.userId}")
                isLoginSuccess = true



                if (isAnimationEnd) {
                    next()
                }
                if (YSky.yIsShow) {
                    adSplash(
                         {
                        })
                }
                getAllConfigFinish()
            }
        })
    }

    private fun getAllConfigFinish() {
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending mGoMainTask so a destroyed splash does not open MainActivity later.
        mHandler.removeCallbacksAndMessages(null)
    }

    // The back key is swallowed on the splash screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // event!! throws if the system passes a null event.
        return if (event!!.keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }

}
