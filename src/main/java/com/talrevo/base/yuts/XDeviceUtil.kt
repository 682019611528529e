/*
 * Collects device identifiers and app metadata into ordered maps for reporting, and caches each
 * identifier in MMKV so later calls reuse the stored value instead of asking the system again.
 * getChannelTag and getDeviceTrackRegiste both draw on the cached getters (Android ID, IMEI hash,
 * MAC, device ID) plus values from YConfig and YSky. The remaining functions manage a marker file
 * under external storage. isBjFileExist checks that file against a stored marker flag and may
 * create it through writeBjFile, which appends a line through writeTxtToFile.
 */
package com.talrevo.base.yuts

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.talrevo.base.YSky
import com.talrevo.base.data.YConfig
import com.talrevo.base.ext.XResult
import com.talrevo.base.ext.decode
import com.talrevo.base.ext.initDeviceId
import com.talrevo.base.ext.initDeviceId2
import com.talrevo.base.ext.isPhoneState
import com.talrevo.base.ybase.JuliangAnalytics
import com.talrevo.base.ybase.YBastApp
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import java.io.File
import java.io.RandomAccessFile
import java.util.Locale

object XDeviceUtil {

    /**
     * 获取设备ID
     */
    fun getDeviceId(): String {
        // When no "DeviceId" is cached, initDeviceId is started with a callback that sets the
        // fingerprint; the return below reads MMKV at once, so it gives whatever is stored at that
        // moment, which is "" until something has written "DeviceId".
        if (ObjectUtils.isEmpty(YMmkvUtils.getString("DeviceId"))) {
            initDeviceId(object : XResult {
                override fun result(oaid: String) {
                    JuliangAnalytics.setFingerprint()
                }
            }) { it }
        }
        return YMmkvUtils.getString("DeviceId", "")
    }

    //获取 fingerprint
    fun initFingerprinterId(callBack: XResult) {
        // Delegates entirely to initDeviceId2, and the result arrives only through callBack.
        initDeviceId2(callBack)
    }

    /**
     * 当oaid不为空的时候，对oaid md5
     */
    fun getMd5Oaid(oaid: String): String {
        var str = ""
        // An empty oaid maps to "" rather than to the MD5 of an empty string, so "od" stays blank
        // when there is no OAID.
        str = if (oaid.isEmpty()) {
            ""
        } else {
            XMD5Utils.stringToMD5(oaid)
        }

        return str
    }

    /**
     * 获取渠道
     */
    fun getChannelTag(oaid: String): Map<String, Any> {
        // LinkedHashMap keeps insertion order, so the keys come out in the order they are put
        // below.
        val map = LinkedHashMap<String, Any>()
        /** 设备信息 **/
        //推广渠道
        map.put("appSource", YConfig.instance.getAppSource())
        //渠道
        map.put("channel", YConfig.instance.getChannel())
        //apk的版本号
        map.put("appver", YConfig.instance.getVersion())
        //oaid
        map.put("od", getMd5Oaid(oaid))
        //androidid
        val andoidId = getAndoidId()
        // Only a null Android ID is hashed as the literal "android_id"; an empty one comes back
        // from getAndoidId as "" and is hashed as "".
        map.put("azidm", XMD5Utils.stringToMD5(andoidId ?: "android_id"))
        //imei
        map.put("azem", getAzem())
        //系统类型 0 安卓 1ios
        map.put("os", "0")
        //ua
        ThreadUtils.runOnUiThread {
            val userAgentString = WebView(YBastApp.yApp).settings.userAgentString
            map.put("uua", userAgentString)
        }
        map.put("ts", System.currentTimeMillis())
        //机型
        val model: String = DeviceUtils.getModel()
        map.put("ml", model)
        //mac
        map.put("mc", XMD5Utils.stringToMD5(getMac()))
        //设备唯一标识码
        map.put("muid", getDeviceId())
        map.put("brand", DeviceUtils.getManufacturer().lowercase(Locale.getDefault()))
        //用户id
        if (!YSky.getUserId().isNullOrEmpty()) {
            map.put("uid", YSky.getUserId())
        }
        if (!YConfig.instance.getFigerprint().isNullOrEmpty()) {
            map.put("fingerprint", YConfig.instance.getFigerprint())
        }
        val pkg = YSky.getPkg()
        map.put("pkg", pkg)
        return map
    }

    // 设备追踪信息
    fun getDeviceTrackRegiste(): Map<String, Any> {
        // Unlike getChannelTag, this map carries the raw Android ID, MAC and serial rather than
        // hashes, and it reuses getDeviceId as "fingerprint".
        val value = LinkedHashMap<String, Any>()

        value.put("oaid", YMmkvUtils.getString("rT8gVjhtUHNr2pvVPRmDqQ==", ""))
        // The "" + prefix turns a null into the text "null", so a missing Android ID is sent as
        // "null".
        value.put("azid", "" + getAndoidId())
        value.put("sn", "" + Build.SERIAL)
        value.put("imei", getAzem())
        value.put("mac", "" + getMac())
        ThreadUtils.runOnUiThread {
            val userAgentString = WebView(YBastApp.yApp).settings.userAgentString
            value.put("ua", userAgentString)
        }

        value.put("brand", (DeviceUtils.getManufacturer().lowercase(Locale.getDefault())))
        value.put("model", Build.MODEL)
        value.put("type", "android")
        value.put("fingerprint", getDeviceId())

        value.put("app_source", YConfig.instance.getAppSource())
        value.put("channel", YConfig.instance.getChannel())
        value.put("platform", YConfig.instance.getPlatform())
        value.put("fid", YSky.getRegisterId())
        value.put("app_ver", YConfig.instance.getVersion())
        value.put("os_ver", DeviceUtils.getSDKVersionCode())
        value.put("sm_id", YSky.getSMId())
        value.put("pkg", YSky.getPkg())
        value.put(
            "adx_mode",
            YMmkvUtils.getString("adx_mode", JuliangAnalytics.adx_mode)
        )
        return value
    }

    /**
     * Reads the Android ID once and caches it under "device_device_id"; an empty system value is
     * stored as the sentinel "default" so later calls skip the query, and the sentinel is turned
     * back into "" on return.
     */
    private fun getAndoidId(): String? {
        if (StringUtils.isEmpty(YMmkvUtils.getString("device_device_id"))) {
            val androidId = Settings.System.getString(
                YBastApp.yApp.contentResolver, Settings.Secure.ANDROID_ID
            )
            if (StringUtils.isEmpty(androidId)) {
                YMmkvUtils.set("device_device_id", "default")
            } else {
                YMmkvUtils.set("device_device_id", androidId)
            }
        }
        var deviceid = YMmkvUtils.getString("device_device_id")
        if ("default" == deviceid) {
            deviceid = ""
        }
        return deviceid

    }

    //获取imei
    fun getAzem(): String {
        // Caches the MD5 of the IMEI under "Imei" only when isPhoneState() is true and an IMEI is
        // available; otherwise nothing is stored and the next call tries again.
        if (ObjectUtils.isEmpty(YMmkvUtils.getString("Imei"))) {
            if (isPhoneState()) {
                if (!XClientInfoUtils.getImei().isNullOrEmpty()) {
                    YMmkvUtils.set(
                        "Imei", XMD5Utils.stringToMD5(
                            XClientInfoUtils.getImei()
                        )
                    )
                }
            }
        }
        return YMmkvUtils.getString("Imei")
    }

    //获取mac
    fun getMac(): String? {
        if (ObjectUtils.isEmpty(YMmkvUtils.getString("Mac"))) {
            val macAddress = DeviceUtils.getMacAddress()
            // Android returns "02:00:00:00:00:00" when the real MAC is hidden, so that value is
            // not cached; a real address such as "aa:bb:cc:11:22:33" is stored as "AABBCC112233".
            if ("02:00:00:00:00:00" != macAddress && !macAddress.isNullOrEmpty()) {
                YMmkvUtils.set("Mac", macAddress.replace(":", "").uppercase(Locale.getDefault()))
            }
        }
        return YMmkvUtils.getString("Mac")
    }

    /**
     * Returns whether the marker file exists; depending on the stored marker flag, it either
     * updates the flag when the file is found or writes the file when it is absent and checks
     * again, and any exception gives false.
     */
    fun isBjFileExist(): Boolean {
        return try {
            val path = Environment.getExternalStorageDirectory().path
            val bjFilePath =
                path + "/" + YConfig.instance.getPackage() + decode("")
            val f = File(bjFilePath)
            var b = f.exists()
            if (b && YConfig.instance.getIsMarker() == decode("")
                    .toInt()
            ) {
                YConfig.instance.setIsMarker(decode("").toInt())
            } else if (YConfig.instance.getIsMarker() == decode(
                    ""
                ).toInt() && !b
            ) {
                writeBjFile(YBastApp.yApp)
                // Checks again after writing, because writeBjFile writes nothing when the
                // permission check fails or an error is swallowed.
                b = f.exists()
            }
            b
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Writes only when the permission check result equals the decoded value, then creates the
     * directory at bjFilePath and appends "log:error" to log.txt inside it, swallowing any
     * exception.
     */
    fun writeBjFile(context: Context) {
        val per = ContextCompat.checkSelfPermission(
            context, decode(
                ""
            )
        )
        if (per == decode("").toInt()) {
            try {
                val path = Environment.getExternalStorageDirectory().path
                val bjFilePath =
                    path + "/" + context.packageName + decode("")
                val file = File(bjFilePath)
                if (!file.exists()) {
                    file.mkdirs()
                }
                writeTxtToFile("log:error", bjFilePath, "/log.txt")
            } catch (e: Exception) {
            }
        }
    }

    fun writeTxtToFile(strContent: String, filePath: String, fileName: String) {
        // makeFilePath already creates the file when it is missing, so the exists branch below
        // covers the case where that failed.
        makeFilePath(filePath, fileName)

        val strFilePath = filePath + fileName
        try {
            val file = File(strFilePath)
            if (!file.exists()) {
                val dir: File = file.getParentFile()
                dir.mkdirs()
                file.createNewFile()
            }
            // 追加写入到文件末尾
            val raf = RandomAccessFile(file, "rwd")
            // Seeking to the end makes the write an append, so writing "log:error" twice leaves
            // "log:errorlog:error" with no separator.
            raf.seek(file.length())
            raf.write(strContent.toByteArray())
            raf.close()
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the File object even when creation fails; a missing parent directory makes
     * createNewFile throw, and the exception is printed and ignored.
     */
    fun makeFilePath(filePath: String, fileName: String): File? {
        var file: File? = null
        try {
            file = File(filePath + fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return file
    }

}
