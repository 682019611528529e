/*
 * Sets up the YSky SDK when the Application is created. initJLConfig fills one YConfigs with
 * package, version, channel, user, keys, environment and logging, passes it to YSky.init, then
 * queries YSky.isAdPlan straight away. The init success callback only logs the identifiers YSky
 * exposes, and every error callback is empty.
 */
package com.talrevo.base.main

import android.app.Application
import android.content.Context

import com.talrevo.base.YSky
import com.talrevo.base.ext.XCallback
import com.talrevo.base.mode.YConfigs
import com.blankj.utilcode.util.LogUtils
import com.talrevo.base.yok.YOkCallBack

import org.json.JSONObject

class app: Application()  {

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity, so the SDK is configured before
        // MainActivity's button can report events.
        initJLConfig()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    private fun initJLConfig() {
        val xConfig = YConfigs(this,"test2")
        xConfig.setAppPackage(packageName)
        xConfig.setAppVersion("1.0.2")
        xConfig.setAppChannel("xxl")

        xConfig.setUserId("userId")

        xConfig.setSmKey("YOUR_SM_KEY")

        xConfig.setTDappKey("YOUR_TD_APP_KEY")
        xConfig.setTDappName("cucumber_and")
        xConfig.setTDPartnerCode("YOUR_TD_PARTNER_CODE")
        xConfig.setEnv(2)
        // 开启日志 bug 检测
        xConfig.setLogDebug(true);
        xConfig.setBuglyAppId("YOUR_BUGLY_APP_ID")

        // Every setter above must run before this call, because this is where the config is handed
        // over.
        YSky.init(xConfig,object : XCallback{
            override fun successful(registerId: JSONObject) {
                LogUtils.e("registerId： "+registerId)
                LogUtils.e("数盟ID： "+YSky.getSMId())
                LogUtils.e("OAID： "+YSky.getOaid())
                LogUtils.e("ADID： "+YSky.getAdPlan())
                LogUtils.e("渠道ID： "+YSky.getCnl())
                LogUtils.e("SourceID： "+YSky.getAppSource())
                LogUtils.e("指纹ID： "+YSky.getFingerprint())
                LogUtils.e("注册ID： "+YSky.getRegisterId())
                LogUtils.e("APP版本： "+YSky.getVersion())
                LogUtils.e("SDK版本： "+YSky.getSDK_Version(applicationContext))
            }

            override fun error(info: String) {

            }

        })

        // This is issued right after init rather than from its success callback, so it can run
        // before registration finishes.
        YSky.isAdPlan(object : YOkCallBack(){
            override fun finish() {
            }

            override fun error() {

            }

        })

    }

}
