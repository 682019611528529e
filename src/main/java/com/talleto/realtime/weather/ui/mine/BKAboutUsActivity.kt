/*
 * Shows the about screen with a back button, a fixed title and the app's version name. It also
 * passes a built-in JSON configuration to ConfigTextUtil.read and writes the result to the log.
 * initView handles the back button and the JSON step. initData adjusts the top bar for the status
 * bar, sets the status bar mode and fills the two text views. Both methods look up views by id, so
 * activity_about_us must contain every id used here, or findViewById returns null and the calls on
 * it throw.
 */
package com.talleto.realtime.weather.ui.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.config.ConfigTextUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.talleto.realtime.weather.R
import com.talleto.realtime.weather.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil

class BKAboutUsActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The array holds 22 objects with positionId 0 to 21 in ascending order. Every object has
        // the same set of fields, with appVersion 311, luckSource 6 and weight 100. They differ in
        // luckId, positionName and luckTypeId: 55 for positions 0 and 20, 57 for 1 to 14, 58 for
        // 15 to 18, and 56 for 19 and 21. Several positions share one luckId. The string must stay
        // valid JSON, so any inner quote has to remain escaped as \".
        val json = "[{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_1\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":55,\"positionId\":0,\"positionName\":\"开屏广告\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_2\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":1,\"positionName\":\"首页内嵌信息流1\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":2,\"positionName\":\"首页内嵌信息流2\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_2\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":3,\"positionName\":\"城市底部信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_2\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":4,\"positionName\":\"空气质量信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_2\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":5,\"positionName\":\"日历页底部信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_2\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":6,\"positionName\":\"黄历页底部信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_4\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":7,\"positionName\":\"插电信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":8,\"positionName\":\"拔电信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":9,\"positionName\":\"WiFi连接信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":10,\"positionName\":\"主功能结果页信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":11,\"positionName\":\"WiFi断开信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":12,\"positionName\":\"安装信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":13,\"positionName\":\"卸载信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":57,\"positionId\":14,\"positionName\":\"Home键信息流\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":58,\"positionId\":15,\"positionName\":\"主要功能信息流1\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":58,\"positionId\":16,\"positionName\":\"主要功能信息流2\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":58,\"positionId\":17,\"positionName\":\"主要功能信息流3\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_3\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":58,\"positionId\":18,\"positionName\":\"主要功能信息流4\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_5\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":56,\"positionId\":19,\"positionName\":\"主功能全屏视频\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_1\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":55,\"positionId\":20,\"positionName\":\"主功能开屏\",\"weight\":100},{\"appVersion\":311,\"ext1\":\"\",\"ext2\":\"\",\"ext3\":\"\",\"luckId\":\"YOUR_LUCK_ID_6\",\"luckSize\":\"无\",\"luckSource\":6,\"luckTypeId\":56,\"positionId\":21,\"positionName\":\"主功能插屏\",\"weight\":100}]"
        // The parsed value is used only as the argument to LogUtils.e, which writes it at error
        // level. Its type and shape depend entirely on ConfigTextUtil.read.
        var data= ConfigTextUtil.read(json)
        LogUtils.e(data)
    }

    override fun initData() {
        // The top bar has id rl_top, the same id the search screen pads, and is looked up as a
        // RelativeLayout even though the local name is llTop. Changing its type in the layout
        // means changing the type used here.
        val llTop = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, llTop)
        // darkMode is called with true on every open; nothing in this activity switches it back.
        BKStatusBarUtil.darkMode(this, true)
        // The title is set in code rather than read from a string resource, so changing the text
        // means editing this line.
        findViewById<TextView>(R.id.tv_title).text = "关于我们"
        // Prefixes "V" to the version name, so a version name of 2.1.0 is shown as V2.1.0.
        findViewById<TextView>(R.id.tv_version).text = "V" + AppUtils.getAppVersionName()
    }
}
