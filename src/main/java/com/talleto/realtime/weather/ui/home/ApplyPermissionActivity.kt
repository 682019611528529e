/*
 * Shows a permission screen with storage, notification and location rows, and setPermissionData
 * sets each row's button label, enabled flag and background from the current grant state. Every
 * permission result calls it again. Storage and notification requests first show a confirmation
 * dialog built by pDialog. Location uses its own request dialog and, once granted, starts a
 * location fix while a progress dialog is shown. An Observer is registered on the BKLocationUtils
 * singleton in initView and removed in onDestroy; it sends each result to the success path, which
 * opens MainActivity and finishes, or to the failure path, which may open system location settings
 * and retry on return.
 */
package com.talleto.realtime.weather.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrevo.base.yuts.YMmkvUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.ext.checkMinePermission
import com.talleto.realtime.weather.ui.MainActivity
import com.talleto.realtime.weather.ui.adress.dialog.BKLocationDialog
import com.talleto.realtime.weather.ui.adress.dialog.BKRequestLocationPermissionDialog
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.talleto.realtime.weather.util.BKCityUtils
import com.talleto.realtime.weather.util.BKLocationUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.talleto.realtime.weather.util.isInternetAvailable
import org.greenrobot.eventbus.EventBus
import java.util.Observer
import app.permissions.core.PermissionCallback
import app.permissions.core.PermissionGroup
import app.permissions.core.PermissionUtils
import app.event.ItemHolder
import app.event.UserInfo
import com.blankj.utilcode.util.AppUtils
import app.permission.PermissionRequester
import lib.widget.dialog.common.factory.DialogFactory

class ApplyPermissionActivity : BaseActivity() {
    /**
     * Created lazily by showLocationDialog and reused, so the later setState calls in the success
     * and failure paths reach the same dialog that was shown.
     */
    private var locationDialog: BKLocationDialog? = null
    /**
     * Bound to the main looper, so the delayed event post in showLocationSuccessDialog runs on the
     * UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var isShowPermissionDialog = false

    override fun setLayoutId(): Int {
        return R.layout.activity_apply_permisson
    }
    override fun initView(savedInstanceState: Bundle?) {
        val rlTop = findViewById<RelativeLayout>(R.id.rl_pro_top)
        BKStatusBarUtil.setPaddingSmart(this, rlTop) // 状态栏占位
        setPermissionData()
        // The observer receives BKLocationUtils updates only while this activity is alive, because
        // onDestroy deletes it.
        BKLocationUtils.getInstance().setObserver(observer)
    }

    /**
     * Reads all three grant states on every call, so any permission callback can call it without
     * tracking what changed. A granted row gets a disabled button; a missing grant gets an enabled
     * button that starts the request. The location row is checked with checkMinePermission instead
     * of PermissionUtils.
     */
    fun setPermissionData() {
        //文件读写
        if (PermissionUtils.hasPermissions(this, PermissionGroup.Group.STORAGE)) {
            findViewById<TextView>(R.id.btn_storage).text="已开启"
            findViewById<TextView>(R.id.btn_storage).isEnabled = false
            findViewById<TextView>(R.id.btn_storage).setBackgroundResource(R.drawable.shape_r22_rd_ecf4ff)
        } else {
            findViewById<TextView>(R.id.btn_storage).text="去开启"
            findViewById<TextView>(R.id.btn_storage).isEnabled = true
            findViewById<TextView>(R.id.btn_storage).setBackgroundResource(R.drawable.shape_r22_bd_486ef1)
        }
        //通知权限
        if (PermissionUtils.hasPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS)) {
            findViewById<TextView>(R.id.btn_notify).text="已开启"
            findViewById<TextView>(R.id.btn_notify).isEnabled = false
            findViewById<TextView>(R.id.btn_notify).setBackgroundResource(R.drawable.shape_r22_rd_ecf4ff)
        } else {
            findViewById<TextView>(R.id.btn_notify).text="去开启"
            findViewById<TextView>(R.id.btn_notify).isEnabled = true
            findViewById<TextView>(R.id.btn_notify).setBackgroundResource(R.drawable.shape_r22_bd_486ef1)
        }
        //位置权限
        if (checkMinePermission()) {
            findViewById<TextView>(R.id.btn_position).text="已开启"
            findViewById<TextView>(R.id.btn_position).isEnabled = false
            findViewById<TextView>(R.id.btn_position).setBackgroundResource(R.drawable.shape_r22_rd_ecf4ff)
        } else {
            findViewById<TextView>(R.id.btn_position).text="去开启"
            findViewById<TextView>(R.id.btn_position).isEnabled = true
            findViewById<TextView>(R.id.btn_position).setBackgroundResource(R.drawable.shape_r22_bd_486ef1)
        }
        // Posts a new ItemHolder on every refresh, even when no grant state changed.
        EventBus.getDefault().post(ItemHolder())
    }

    override fun initData() {
        findViewById<ImageView>(R.id.iv_pro_back).setOnClickListener({ finish() })
        // Opens this app's detail page in the system settings.
        findViewById<TextView>(R.id.btn_firing).setOnClickListener{
            getAppDetailSettingIntent(this)
        }

        //文件读写
        findViewById<TextView>(R.id.btn_storage).setOnClickListener {
            task()
        }

        //通知权限
        findViewById<TextView>(R.id.btn_notify).setOnClickListener({
            // The system notification request runs only after the positive button is tapped; the
            // negative button just closes the dialog.
            pDialog("需要获取通知栏权限，用于通知栏快捷显示天气功能") {
                xxNotifyPermissions()
            }
        })

        findViewById<TextView>(R.id.btn_position).setOnClickListener({
            showLocationPermissionDialog()
        })
    }

    /**
     * Cancel only shows a toast. Confirm requests the location permissions, whose result refreshes
     * the rows and, on grant, starts locating.
     */
    private fun showLocationPermissionDialog() {
        isShowPermissionDialog = true
        val dialog = BKRequestLocationPermissionDialog()
        dialog.onLocationDialogClickListener = (object : BKRequestLocationPermissionDialog.OnLocationDialogClickListener {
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
     * Requests coarse, fine and extra-command location permissions as one combined result. Every
     * outcome refreshes the rows, and only a grant goes on to requestLocation.
     */
    @SuppressLint("CheckResult")
    fun requestPermission(vararg permissions: String?) {
        PermissionRequester(this)
            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
            .subscribe {
                if (it.isGranted) {
                    setPermissionData()
                    requestLocation()
                } else if (it.isDenied)
                    setPermissionData()
                else
                    setPermissionData()
            }

    }
    /**
     * The dialog is shown before location starts, so locationDialog already exists when the
     * observer calls setState on it.
     */
    private fun requestLocation() {
        showLocationDialog()
        BKLocationUtils.getInstance().startLocation()
    }

    /**
     * The isAdded check keeps the same fragment from being shown twice when requestLocation runs
     * again, for example after returning from GPS settings.
     */
    fun showLocationDialog() {
        if (locationDialog == null) {
            locationDialog = BKLocationDialog()
        }
        locationDialog?.takeIf { !it.isAdded }?.show(supportFragmentManager, "")
    }
    //定位成功
    fun showLocationSuccessDialog(address: String, hasLocationCityEntity: Boolean) {
        locationDialog?.setState(2, address)

        // Runs 100 ms later on the main looper, after this method has already started MainActivity
        // and finished this activity.
        mHandler.postDelayed({
            val userInfo = UserInfo(1, "city_select")
            EventBus.getDefault().post(userInfo)
        }, 100)
        // With CLEAR_TOP, an existing MainActivity in the task has the activities above it closed
        // instead of getting a second instance stacked on top.
        startActivity(Intent(this, MainActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP })
        this@ApplyPermissionActivity.finish()
    }
    /**
     * With network but the GPS provider off, it offers the system location settings. With network
     * and GPS on, it only updates the dialog. Without network it shows a toast. The dialog gets
     * setState(3) in every case.
     */
    fun updateLocationFailed() {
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
     * Runs on each BKLocationUtils notification. State 1 hands the entity to
     * BKCityUtils.updateLocation, whose result picks the branch: 0 goes to the failure path, 1 to
     * the success path, and 2 only updates the dialog. Any other state counts as failure.
     */
    private val observer = Observer { o, arg ->
        val locationEntity = (o as BKLocationUtils).city
        if (locationEntity.state == 1) {
            // Read before updateLocation, so it reflects the stored location city from before this
            // update.
            val defaultEntity = BKCityUtils.queryLocationCity()
            val result = BKCityUtils.updateLocation(locationEntity)
            when (result) {
                0 -> updateLocationFailed()
                1 -> {
                    // Prefers district, falls back to city when district is null or empty, and
                    // then to an empty string. For example, district "" and city "X" give "X".
                    val name = locationEntity.district?.ifEmpty { null } ?: locationEntity.city ?: ""
                    showLocationSuccessDialog(name, defaultEntity != null)
                }

                2 -> locationDialog?.setState(2)
            }
        } else {
            updateLocationFailed()
        }
    }

    /**
     * Reuses the location permission dialog. Confirm opens the location source settings with
     * request code 999, which onActivityResult matches.
     */
    private fun toSystemGPS() {
        val dialog = BKRequestLocationPermissionDialog()
        dialog.onLocationDialogClickListener = (object : BKRequestLocationPermissionDialog.OnLocationDialogClickListener {
            override fun onLocationDialogConfirm() {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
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
        // Only the 999 result from toSystemGPS is handled. Location restarts only if the GPS
        // provider is now on; otherwise nothing happens.
        if (requestCode == 999) {
            if (isGps()) {
                requestLocation()
            }
        }
    }

    /**
     * Only the GPS provider is checked, so network location being enabled still counts as off
     * here.
     */
    private fun isGps(): Boolean {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun task() {
        // Once a denial with the never flag has been stored, clicks only log, and no dialog or
        // system request appears.
        if (YMmkvUtils.getBoolean("write_external_storage_denied")) {
            Log.e("yk", "storgewrite_external_storage_denied")
        } else {
                pDialog("需要获取存储空间权限，用于配置信息本地存储、异常闪退日志上传等功能。") {
                    xxpermissions()
                }
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its two buttons. block runs after
     * dismiss, and only from the positive button.
     */
    private fun pDialog(msg: String, block: () -> Unit) {
        val builder = DialogFactory.builder(this).apply {
            setMessage(msg)
            setCancelable(false)
            setPositiveText("授权")
            setPositiveListener { _, dialog ->
                dialog?.dismiss()
                block()
            }
            setNegativeText("取消")
            setNegativeListener { _, dialog ->
                dialog?.dismiss()
            }
        }
        builder.build().show()
    }

    private fun xxpermissions() {
        PermissionUtils.with(this)
            .permissions(arrayOf(PermissionGroup.Group.STORAGE))
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean
                ) {
                    Log.e("yk", "xxpermissions   STORAGE  onGranted")
                    setPermissionData()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    Log.e("yk", "xxpermissions   STORAGE  onDenied")
                    // Stores the never flag itself. A permanent denial makes later storage clicks
                    // do nothing, and a normal denial writes false and keeps the dialog available.
                    YMmkvUtils.set("write_external_storage_denied", never)
                    setPermissionData()
                }
            })
    }
    fun xxNotifyPermissions() {
        PermissionUtils.with(this)
            .permission(Manifest.permission.POST_NOTIFICATIONS)
            .request { permissions, allGranted ->
                if (!allGranted) {
                    return@request
                }
                setPermissionData()
                EventBus.getDefault().post(ItemHolder())
            }
    }

    private fun xxPositionPermissions() {
        PermissionUtils.with(this)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            .request { permissions, allGranted ->
                if (!allGranted) {
                    return@request
                }
                setPermissionData()
            }
    }


    private fun getAppDetailSettingIntent(context: Context) {
        AppUtils.launchAppDetailsSettings()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removing the observer stops the singleton from calling back into a destroyed activity.
        BKLocationUtils.getInstance().deleteObserver(observer)
    }

}
