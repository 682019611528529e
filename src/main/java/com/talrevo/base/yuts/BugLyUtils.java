/*
 * Wraps the Bugly crash-report SDK behind a lazily created shared instance. initBugLy starts
 * reporting for an app id, then attaches app and device details through putUserData; after that,
 * postCatchedException can send handled errors. When the id is empty, init logs an error and
 * returns early, so putUserData is not run either.
 */
package com.talrevo.base.yuts;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.talrevo.base.YSky;
import com.talrevo.base.YSkyBuild;
import com.talrevo.base.data.YConfig;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Arrays;

/**
 * bugly集成
 */
public class BugLyUtils {

    private static BugLyUtils instance;

    public BugLyUtils() {
    }

    /**
     * Creation is locked on the class so concurrent first callers get the same object. The
     * constructor is public, so other code can still make separate instances, but the class has no
     * instance fields, so they behave the same.
     */
    public static BugLyUtils getInstance(){
        synchronized (BugLyUtils.class) {
            if (instance == null) {
                instance = new BugLyUtils();
            }
            return instance;
        }
    }

    /**
     * 初始化
     */
    @Keep
    public void initBugLy(Context context, String buglyAppId) {
        if (TextUtils.isEmpty(buglyAppId)) {
            LogUtils.e("BugLy_AppId  不存在");
            return;
        }
        // The third argument is the SDK's debug-mode flag, so reporting starts in non-debug mode.
        CrashReport.initCrashReport(context, buglyAppId, false);

        //扩展信息
        putUserData(context);
    }

    /**
     * 上报捕获的异常
     * @param throwable Throwable
     */
    public void postCatchedException (Throwable throwable){
        CrashReport.postCatchedException(throwable);
    }

    /**
     * 测试(Java crash)
     */
    private void testJavaCrash() {
        CrashReport.testJavaCrash();
    }

    /**
     * extra data
     */
    public void putUserData(Context context) {
        // 设置渠道
        CrashReport.setAppChannel(context, YConfig.getInstance().getChannel());
        // Version and package are set as report attributes here, and channel and version are
        // repeated below as custom key-values, so they appear both ways in a report.
        CrashReport.setAppVersion(context, AppUtils.getAppVersionName());
        CrashReport.setAppPackage(context, context.getPackageName());

        // 自定义key-value
        CrashReport.putUserData(context, "oaid", YSky.getOaid());

        CrashReport.putUserData(context, "channel", YConfig.getInstance().getChannel());
        CrashReport.putUserData(context, "versionName", AppUtils.getAppVersionName());
        CrashReport.putUserData(context, "productId", "xtaxx");
        // productId is a fixed literal. userId is read from YSkyBuild at call time, so calling
        // putUserData again later resends whatever value it holds then.
        CrashReport.putUserData(context, "userId", YSkyBuild.getInstance().getUserId());


        //  手机信息
        //手机型号
        CrashReport.putUserData(context, "手机型号", android.os.Build.MODEL);
        //设备品牌
        CrashReport.putUserData(context, "设备品牌", android.os.Build.BRAND);
        //设备名
        CrashReport.putUserData(context, "设备名", android.os.Build.DEVICE);
        //主板名称
        CrashReport.putUserData(context, "主板名称", android.os.Build.BOARD);
        //手机制造商
        CrashReport.putUserData(context, "手机制造商", android.os.Build.MANUFACTURER);
        //安卓系统版本
        CrashReport.putUserData(context, "安卓系统版本", android.os.Build.VERSION.RELEASE);
        //sdk版本
        CrashReport.putUserData(context, "sdk版本", String.valueOf(android.os.Build.VERSION.SDK_INT));
        //支持的ABI列表
        String[] supportedAbis = android.os.Build.SUPPORTED_ABIS;
        // Arrays.toString turns the ABI array into one bracketed, comma-separated string such as
        // [arm64-v8a, armeabi-v7a], because each user-data value is a single string.
        CrashReport.putUserData(context, "支持的ABI列表", Arrays.toString(supportedAbis));

    }

}
