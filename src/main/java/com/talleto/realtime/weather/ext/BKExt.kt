package com.talleto.realtime.weather.ext

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.talleto.realtime.weather.R
import com.talrevo.base.YSky
import com.talrevo.luck.ext.showAdvertisement
import com.tencent.mmkv.MMKV

/**
 * The app's side of the ad layer and a few small view helpers. The ad helpers hand on to
 * com.talrevo.luck.ext (UiExtKt); XN is a native ad, XV a rewarded video.
 */

/** The app's key-value store: the ad layer's `sp`. */
val sp: SPUtils get() = com.talrevo.luck.ext.sp

@JvmName("getSpStore") // the property sp already has the JVM getter getSp
fun getSp(): SPUtils = sp

/** The server's review/ad switch. */
val yIsShow: Boolean get() = YSky.yIsShow

/** A native ad into [viewGroup] for the position key [adType]; [adCall] runs when the ad closes. */
fun showXNAd(
    activity: Activity, viewGroup: ViewGroup, adType: String, adCall: () -> Unit = {},
    noReview: () -> Unit = {}, isGoAttribution: Boolean? = true
) = com.talrevo.luck.ext.showXNAd(activity, viewGroup, adType, adCall, noReview, isGoAttribution)

/** A native ad into [viewGroup] for the position key [adType] (the ad layer's banner key by default). */
fun showXN(activity: Activity, viewGroup: ViewGroup, adType: String = "") = showXNAd(activity, viewGroup, adType)

fun Activity.showXN(viewGroup: ViewGroup) = showXN(this, viewGroup)

/** A rewarded video. */
fun Activity.showXV() = showAdvertisement(this)

fun setControlShow(isShow: Boolean, view: View) = com.talrevo.luck.ext.setControlShow(isShow, view)

fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(this) }

fun View.hideSoftInput() = KeyboardUtils.hideSoftInput(this)

/** The theme chosen under the MMKV key "theme", else AppTheme (as the tools' BaseActivity reads it). */
fun getAppTheme(): Int = MMKV.defaultMMKV().getInt("theme", R.style.AppTheme)

/** Whether the location permissions the app asks for are granted. */
fun checkMinePermission(): Boolean =
    PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
