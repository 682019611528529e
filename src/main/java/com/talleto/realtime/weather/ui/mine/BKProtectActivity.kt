/*
 * Backs the privacy and settings screen. initView wires each row to a web page, another screen,
 * the stored personal-push flag, an update check or a two-step account deletion, and most rows
 * also record an analytics event. The update check runs as a main-dispatcher coroutine held in
 * launch1. Account deletion posts a delayed exit task on mHandler. onDestroy clears both, so
 * neither runs after the screen is gone. getNotification reads the flags that getStatu fills, so
 * getStatu has to run first for those flags to match the device.
 */
package com.talleto.realtime.weather.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.google.gson.Gson
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.api.BKRetrofitClient
import com.talleto.realtime.weather.bean.BKUpdateBean
import com.talleto.realtime.weather.bean.BKUpdateInfoBean
import com.talleto.realtime.weather.bean.BKUpdateRequest
import com.talleto.realtime.weather.dialog.DeleteDialog
import com.talleto.realtime.weather.ext.click
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.talleto.realtime.weather.ui.web.BKWebHelper
import com.talleto.realtime.weather.util.BKAppSizeUtils
import com.talleto.realtime.weather.util.BKNotificationsUtils
import com.talleto.realtime.weather.util.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.talleto.realtime.weather.util.XIActivityUtil
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.bk_activity_protect.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.jetbrains.anko.startActivity

import app.common.base.core.config.ChannelUtils
import app.update.dialog.UpdateDialog
import app.weather.city.CityRepository

class BKProtectActivity : BaseActivity() {

    override fun setLayoutId() = R.layout.bk_activity_protect

    /**
     * Holds the most recent update dialog and is replaced on each check that finds a newer
     * version.
     */
    internal var versionDialog: UpdateDialog? = null
    /**
     * Both deletion dialogs are created on first use and then reused, and their listeners are set
     * again before every show.
     */
    private var unRegistAccountDialog: DeleteDialog? = null
    private var unRegistAccountDialogTwo: DeleteDialog? = null


    /**
     * Both flags start false and only getStatu sets them, so until it runs getNotification treats
     * notifications as off.
     */
    private var notificationEnabled = false
    private var notificationChannelEnabled = false
    private var manufacturer: String? = null
    /**
     * Handle to the update-check coroutine, kept so a second tap and onDestroy can see it.
     */
    private var launch1: Job? = null

    override fun initView(instance: Bundle?) {

        manufacturer = DeviceUtils.getManufacturer()


        // Pads the top bar by the status bar height so its content is not drawn under it.
        BKStatusBarUtil.setPaddingSmart(this, findViewById(R.id.rl_pro_top))
        tv_version.text = "V " + AppUtils.getAppVersionName()



        BKRxUtils.doubleClick(rl_about, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKProtectActivity, "gywm")
                startActivity<BKAboutUsActivity>()
            }
        }, 1L)

        // The checkbox state mirrors the stored flag. A tap flips the view first and then writes
        // that same value back, so the view and the repository never differ.
        iv_check.isSelected = CityRepository.getInstance().isPersonPushEnabled

        iv_check.click {
            iv_check.isSelected = !iv_check.isSelected
            CityRepository.getInstance().isPersonPushEnabled = iv_check.isSelected
        }

        BKRxUtils.doubleClick(rl_ys, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKProtectActivity, "ysxy")
                // The web helper gets a page key and a title, and each agreement row differs only
                // in these two strings.
                BKWebHelper.showWeb1(this@BKProtectActivity, "privacy_agreement", "隐私政策")
            }
        }, 1L)


        BKRxUtils.doubleClick(rl_user, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKProtectActivity, "yhxy")
                BKWebHelper.showWeb1(this@BKProtectActivity, "user_agreement", "用户协议")
            }
        }, 1L)

        BKRxUtils.doubleClick(rl_sdk, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb1(this@BKProtectActivity, "sdk_list_agreement", "第三方SDK列表")
            }
        })


        BKRxUtils.doubleClick(rl_detailed, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                BKWebHelper.showWeb1(this@BKProtectActivity, "detailed_list_agreement", "收集个人信息明示清单")
            }
        })




        BKRxUtils.doubleClick(rl_feedback, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKProtectActivity, "yjfk")
                startActivity<BKFeedbackActivity>()
            }
        }, 1L)
        BKRxUtils.doubleClick(rl_update, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(this@BKProtectActivity, "jcgx")
                // A new request is built on every tap, so its channel name is read fresh each
                // time.
                var requestBean = BKUpdateRequest()
                requestBean.appSource = "pawnl"
                requestBean.channelName = ChannelUtils.getChannelName(this@BKProtectActivity)
                requestBean.configKey = "version_message_info"
                // A tap while a check still runs is ignored, so onDestroy cancels the only job.
                if (launch1?.isActive == true) return
                launch1 = CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val response = BKRetrofitClient(2).service
                            .getUpdate(requestBean)
                        // A non-200 code, missing data or an empty configValue all end in the same
                        // up-to-date toast.
                        if (response.code == 200 && response.data != null && !response.data!!.configValue.isNullOrEmpty()) {
                            var bean: BKUpdateBean = response.data!!
                            // configValue carries JSON that Gson turns into the version details,
                            // and the result is nullable.
                            var updateInfoBean: BKUpdateInfoBean? = Gson().fromJson(
                                bean.configValue,
                                BKUpdateInfoBean::class.java
                            )
                            // Only status 1 goes on to compare versions, and any other status
                            // shows the up-to-date toast.
                            if (bean.status == 1) {
                                // If parsing gave null or versionId is null, this path ends with
                                // no dialog and no toast.
                                if (updateInfoBean != null && null != updateInfoBean.versionId) {
                                    if (BKAppSizeUtils.isUpdata(
                                            AppUtils.getAppVersionName(), updateInfoBean.versionId!!
                                        )
                                    ) {
                                        // A null versionBody, downloadUrl or mustUpdate throws
                                        // here, and the catch below turns that into the up-to-date
                                        // toast.
                                        versionDialog =
                                            UpdateDialog(this@BKProtectActivity, updateInfoBean.versionId!!, updateInfoBean.versionBody!!,  updateInfoBean.downloadUrl!!,updateInfoBean.mustUpdate!!)
                                        versionDialog!!.show()
                                    } else {
                                        ToastUtils.showShort("您已是最新版本")
                                    }
                                }
                            } else {
                                ToastUtils.showShort("您已是最新版本")
                            }
                        } else {
                            ToastUtils.showShort("您已是最新版本")
                        }
                    }catch (e: Exception) {
                        ToastUtils.showShort("您已是最新版本")
                    }
                }
            }
        }, 1L)
        BKRxUtils.doubleClick(rl_delete, object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                if (unRegistAccountDialog == null) {
                    unRegistAccountDialog = DeleteDialog(this@BKProtectActivity, 0)
                }
                // Agreeing in the first dialog only opens the second one, so deletion needs two
                // confirmations.
                unRegistAccountDialog!!.setSurekListen(object : DeleteDialog.OnClickListen {
                    override fun onClickAgree() {
                        showUnRegistAccoutTwo()
                    }
                })
                unRegistAccountDialog!!.show()
            }
        })
    }


    /**
     * Second deletion step. Agreeing shows a toast and schedules mGoUnlockTask, so the app exits
     * three seconds later unless onDestroy removes the task first.
     */
    fun showUnRegistAccoutTwo() {
        if (unRegistAccountDialogTwo == null) {
            unRegistAccountDialogTwo = DeleteDialog(this, 1)
        }
        unRegistAccountDialogTwo!!.setSurekListen(object : DeleteDialog.OnClickListen {
            override fun onClickAgree() {
                Toast.makeText(this@BKProtectActivity, "已注销，3s后将自动退出应用", Toast.LENGTH_SHORT).show()
                // 1000 * 3 is 3000 ms, matching the three seconds announced in the toast.
                mHandler.postDelayed(mGoUnlockTask, (1000 * 3).toLong())
            }
        })
        unRegistAccountDialogTwo!!.show()
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData() {
        // The back icon just finishes this screen.
        iv_pro_back.setOnClickListener { finish() }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
    }

    /**
     * Opens the app's notification settings when notifications look off, then starts
     * BKUsageDialogActivity 500 ms later. On API 26 and above either flag being false triggers
     * this, and below that only the app-wide flag counts.
     */
    private fun getNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            //8.0手机以上
            if (!notificationEnabled || !notificationChannelEnabled) {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                // API 26 and above take the package under the standard extra key, while older
                // versions get the package and uid under separate legacy keys.
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                startActivityForResult(intent, REQUEST_NOTIFA)
                mHandler.postDelayed({
                    //弹框界面
                    val intent = Intent(this@BKProtectActivity, BKUsageDialogActivity::class.java)
                    startActivity(intent)
                },500)
            }
        } else {
            if (!notificationEnabled) {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
                startActivityForResult(intent, REQUEST_NOTIFA)
                mHandler.postDelayed({
                    //弹框界面
                    val intent = Intent(this@BKProtectActivity, BKUsageDialogActivity::class.java)
                    startActivity(intent)
                },500)
            }
        }
    }

    /**
     * The channel check uses channel id "Notifa" and runs only on API 26 and above. On older
     * versions notificationChannelEnabled keeps its previous value.
     */
    private fun getStatu() {
        notificationEnabled = BKNotificationsUtils.areNotificationsEnabled(this)
        if (Build.VERSION.SDK_INT >= 26) {
            notificationChannelEnabled =
                BKNotificationsUtils.checkNotificationsChannelEnabled(this, "Notifa")
        }
    }

    /**
     * 弹框申明设置
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations() {
        // Asks the system to exempt this package from battery optimization. A failure to start the
        // request is only printed, and no result is acted on.
        try {
            val intent =
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            startActivityForResult(intent, REQUEST_BACKRUN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        // Every request-code branch is empty, so only the super call has an effect, and any
        // exception from it is swallowed.
        try {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_NOTIFA || requestCode == REQUEST_BACKRUN) {
            } else if (requestCode == REQUEST_CODE_SET_WALLPAPER) {
            } else if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, including the delayed exit and any pending
        // BKUsageDialogActivity launch.
        mHandler.removeCallbacksAndMessages(null)
        launch1?.cancel()
    }

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private val REQUEST_NOTIFA = 0x0001
    private val REQUEST_BACKRUN = 0x0002
    private val REQUEST_CODE_SET_WALLPAPER = 0x0003
    private val RESULT_ACTION_USAGE_ACCESS_SETTINGS = 0x0004
    /**
     * Bound to the main looper, so delayed tasks run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Final step of account deletion. It calls popAllActivity to close the app's activity stack.
     */
    private val mGoUnlockTask = Runnable {
        XIActivityUtil.INSTANCE.popAllActivity()
    }
}
