/*
 * Configures and starts the YSky SDK when the process creates its Application object. onCreate
 * calls initJLConfig, which fills a YConfigs with package, version, channel, user and third-party
 * SDK settings and hands it to YSky.init. Once init reports success, the callback logs the
 * identifiers YSky exposes; on failure it logs the error text. A YSky.isAdPlan request follows,
 * and its callback ignores both outcomes.
 */
package com.talrevo.luck.main

import android.app.Application
import android.content.Context

import com.talrevo.base.YSky
import com.talrevo.base.ext.XCallback
import com.talrevo.base.mode.YConfigs
import com.talrevo.base.ybuts.LogUtils
import com.talrevo.base.yok.YOkCallBack

import org.json.JSONObject

class app : Application() {
    override fun onCreate() {
        super.onCreate()
        initJLConfig()
    }

    /**
     * Only delegates to the superclass, so overriding it adds no behaviour.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    private fun initJLConfig() {
        val config = YConfigs(this, "test2")
        // appPackage comes from the running package name, while version and channel are fixed
        // strings that must be kept in step by hand.
        config.appPackage = packageName
        config.appVersion = "1.0.2"
        config.appChannel = "xxl"
        config.userId = "userId"
        config.smKey = "YOUR_SM_KEY"
        config.tDappKey = "YOUR_TD_APP_KEY"
        config.tDappName = "cucumber_and"
        config.tDPartnerCode = "YOUR_TD_PARTNER_CODE"
        config.env = 2
        config.logDebug = true
        config.buglyAppId = "YOUR_BUGLY_APP_ID"
        // The getters called inside successful run only after init has reported success. The
        // registerId JSON passed in is only logged here.
        YSky.init(config, object : XCallback {
            override fun successful(registerId: JSONObject) {
                LogUtils.e("registerId： $registerId")
                LogUtils.e("数盟ID： " + YSky.getSMId())
                LogUtils.e("OAID： " + YSky.getOaid())
                LogUtils.e("ADID： " + YSky.getAdPlan())
                LogUtils.e("渠道ID： " + YSky.getCnl())
                LogUtils.e("SourceID： " + YSky.getAppSource())
                LogUtils.e("指纹ID： " + YSky.getFingerprint())
                LogUtils.e("注册ID： " + YSky.getRegisterId())
                LogUtils.e("APP版本： " + YSky.getVersion())
                LogUtils.e("SDK版本： " + YSky.getSDK_Version(applicationContext))
            }

            override fun error(info: String) {
                LogUtils.e("启动失败： $info")
            }
        })

        // isAdPlan is invoked directly after init returns rather than from successful, so it does
        // not wait for the init callback; finish and error are both left empty.
        YSky.isAdPlan(object : YOkCallBack() {
            override fun finish() {
            }

            override fun error() {
            }
        })
    }
}
