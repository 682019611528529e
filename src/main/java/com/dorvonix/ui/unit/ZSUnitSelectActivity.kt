package com.dorvonix.ui.unit

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorvonix.ui.R
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil
import unnamed.ZSUnitBean

/**
 * The units of one kind ("type" 6..12, as ZSUnitConversionActivity); a tap returns the chosen one
 * as a ZSUnitBean under "UnitBean". The names are the keys of that screen's evaluate functions.
 */
class ZSUnitSelectActivity : BaseActivity() {

    private val units = mapOf(
        6 to listOf("米" to "m", "千米" to "km", "公里" to "km", "分米" to "dm", "厘米" to "cm", "毫米" to "mm",
            "微米" to "μm", "纳米" to "nm", "皮米" to "pm", "光年" to "ly", "天文单位" to "AU", "月球距离" to "LD",
            "英里" to "mi", "海里" to "nmi", "弗隆" to "fur", "英寻" to "ftm", "码" to "yd", "英尺" to "ft",
            "英寸" to "in", "里" to "里", "丈" to "丈", "尺" to "尺", "寸" to "寸", "分" to "分", "厘" to "厘",
            "毫" to "毫", "丝" to "丝"),
        7 to listOf("平方米" to "m²", "平方千米" to "km²", "平方公里" to "km²", "公顷" to "ha", "公亩" to "a",
            "平方分米" to "dm²", "平方厘米" to "cm²", "平方毫米" to "mm²", "平方微米" to "μm²", "英亩" to "ac",
            "平方英里" to "mi²", "平方码" to "yd²", "平方英尺" to "ft²", "平方英寸" to "in²", "平方竿" to "rd²",
            "顷" to "顷", "亩" to "亩", "平方尺" to "尺²", "平方寸" to "寸²"),
        8 to listOf("立方米" to "m³", "立方分米" to "dm³", "立方厘米" to "cm³", "立方毫米" to "mm³", "升" to "L",
            "分升" to "dL", "厘升" to "cL", "毫升" to "mL", "公石" to "hL", "立方英尺" to "ft³", "立方英寸" to "in³",
            "立方码" to "yd³", "亩英尺" to "ac·ft", "英制加仑" to "gal(UK)", "美制加仑" to "gal(US)",
            "英制液体盎司" to "fl oz(UK)", "美制液体盎司" to "fl oz(US)"),
        9 to listOf("摄氏度" to "°C", "华氏度" to "°F", "开尔文" to "K", "兰氏度" to "°R", "列氏度" to "°Re"),
        10 to listOf("米/秒" to "m/s", "千米/小时" to "km/h", "千米/分" to "km/min", "千米/秒" to "km/s",
            "英里/小时" to "mph", "英尺/秒" to "ft/s", "英寸/秒" to "in/s", "海里/小时" to "kn", "马赫" to "Ma",
            "光速" to "c"),
        11 to listOf("年" to "yr", "周" to "wk", "天" to "d", "小时" to "h", "分" to "min", "秒" to "s",
            "毫秒" to "ms", "微秒" to "μs", "皮秒" to "ps"),
        12 to listOf("千克" to "kg", "克" to "g", "毫克" to "mg", "微克" to "μg", "吨" to "t", "公担" to "q",
            "克拉" to "ct", "斤" to "斤", "两" to "两", "钱" to "钱", "担" to "担", "磅" to "lb", "盎司" to "oz",
            "格令" to "gr", "打兰" to "dr", "英石" to "st", "长吨" to "lt", "短吨" to "sh tn", "英担" to "cwt(UK)",
            "美担" to "cwt(US)")
    )

    override fun setLayoutId(): Int = R.layout.activity_unit_select

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        BKStatusBarUtil.darkMode(this, true)
        findViewById<TextView>(R.id.tv_title).text = "选择单位"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        val list = units[intent.getIntExtra("type", 0)] ?: emptyList()
        val listView = findViewById<ListView>(R.id.lv_unit)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list.map { "${it.first}  ${it.second}" })
        listView.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("UnitBean", ZSUnitBean(list[position].first, list[position].second)))
            finish()
        }
    }
}
