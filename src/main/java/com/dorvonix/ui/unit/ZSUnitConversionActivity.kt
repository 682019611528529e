/*
 * Runs a two-row unit converter: the intent's "type" extra (6 to 12) picks one kind of
 * measurement, the top row holds the number being typed and the bottom row shows it converted.
 * Keypad buttons drive a Calculator. Its onCurrentValue callback normalises the text into the top
 * value view, splits it into the integer and fraction fields that cap input length, and calls
 * toUpdateDownValue. That method takes the two unit labels' text as lookup keys and passes them,
 * with the top value, to the evaluate function for the current type. Picking a unit in
 * ZSUnitSelectActivity returns through onActivityResult, which rewrites one label and recomputes.
 */
package com.dorvonix.ui.unit

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dorvonix.ui.R
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKRxUtils
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.dorvonix.ui.view.CalcEraseButton
import app.calculator.Calculator
import app.units.AreaUnitConverter
import app.units.LengthConverter
import app.units.SpeedConverter
import app.units.TemperatureConverter
import app.units.TimeConverter
import app.units.UnitConverter
import app.units.VolumeConverter
import app.ui.round.KeypadLayout
import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import unnamed.ZSUnitBean

class ZSUnitConversionActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_unit
    }

    /**
     * Measurement kind read from the intent in initView. Codes 6 to 12 each match a branch in
     * initView and in toUpdateDownValue. Any other code, including the default 0, matches none:
     * the labels keep their layout text and the bottom value is never written. The same code is
     * forwarded with every unit-selection request.
     */
    private var type: Int = 0

    /**
     * Created in initView. The keypad handlers in initData reach it with ?., so they do nothing
     * while it is null.
     */
    private var presenterZS: Calculator? = null

    /**
     * Integer and fraction parts of the current top value, rewritten on every onCurrentValue and
     * read by the digit handlers to cap input length. They start as "" and are only ever assigned
     * non-null strings, which the !! reads in initData depend on.
     */
    private var integerStr: String? = ""
    private var decimalStr: String? = ""

    /**
     * Two distinct request codes, so onActivityResult can tell whether the top or the bottom label
     * asked for a unit.
     */
    private val REQUEST_CODE_UNIT_TOP = 0x1001
    private val REQUEST_CODE_UNIT_DOWN = 0x1002

    override fun initView(savedInstanceState: Bundle?) {

        val rl_top = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, rl_top)
        BKStatusBarUtil.darkMode(this, true)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        type = intent.getIntExtra("type", 0)

        // Sets the title and the default from and to units for each kind. The select labels' text
        // is later used as the lookup key in the evaluate functions, so every default name must
        // match one of their branch strings exactly.
        when (type) {
            6 -> {
                findViewById<TextView>(R.id.tv_title).text = "长度换算"
                findViewById<TextView>(R.id.tv_top_select).text = "米"
                findViewById<TextView>(R.id.tv_top_unit).text = "m"
                findViewById<TextView>(R.id.tv_down_select).text = "千米"
                findViewById<TextView>(R.id.tv_down_unit).text = "km"
            }
            7 -> {
                findViewById<TextView>(R.id.tv_title).text = "面积换算"
                findViewById<TextView>(R.id.tv_top_select).text = "平方米"
                findViewById<TextView>(R.id.tv_top_unit).text = "m²"
                findViewById<TextView>(R.id.tv_down_select).text = "平方千米"
                findViewById<TextView>(R.id.tv_down_unit).text = "km²"
            }
            8 -> {
                findViewById<TextView>(R.id.tv_title).text = "体积换算"
                findViewById<TextView>(R.id.tv_top_select).text = "立方米"
                findViewById<TextView>(R.id.tv_top_unit).text = "m³"
                findViewById<TextView>(R.id.tv_down_select).text = "立方分米"
                findViewById<TextView>(R.id.tv_down_unit).text = "dm³"
            }
            9 -> {
                findViewById<TextView>(R.id.tv_title).text = "温度换算"
                findViewById<TextView>(R.id.tv_top_select).text = "摄氏度"
                findViewById<TextView>(R.id.tv_top_unit).text = "°C"
                findViewById<TextView>(R.id.tv_down_select).text = "华氏度"
                findViewById<TextView>(R.id.tv_down_unit).text = "°F"
            }
            10 -> {
                findViewById<TextView>(R.id.tv_title).text = "速度换算"
                findViewById<TextView>(R.id.tv_top_select).text = "米/秒"
                findViewById<TextView>(R.id.tv_top_unit).text = "m/s"
                findViewById<TextView>(R.id.tv_down_select).text = "千米/小时"
                findViewById<TextView>(R.id.tv_down_unit).text = "km/h"
            }
            11 -> {
                findViewById<TextView>(R.id.tv_title).text = "时间换算"
                findViewById<TextView>(R.id.tv_top_select).text = "秒"
                findViewById<TextView>(R.id.tv_top_unit).text = "s"
                findViewById<TextView>(R.id.tv_down_select).text = "分"
                findViewById<TextView>(R.id.tv_down_unit).text = "min"
            }
            12 -> {
                findViewById<TextView>(R.id.tv_title).text = "重量换算"
                findViewById<TextView>(R.id.tv_top_select).text = "千克"
                findViewById<TextView>(R.id.tv_top_unit).text = "kg"
                findViewById<TextView>(R.id.tv_down_select).text = "吨"
                findViewById<TextView>(R.id.tv_down_unit).text = "t"
            }
        }

        // Each unit label opens the unit list of this kind; the pick comes back in onActivityResult.
        BKRxUtils.doubleClick(findViewById<TextView>(R.id.tv_top_select), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                // The kind code travels with the request. The request code alone decides which
                // label the returned unit replaces.
                startActivityForResult(Intent(this@ZSUnitConversionActivity, ZSUnitSelectActivity::class.java)
                    .putExtra("type", type), REQUEST_CODE_UNIT_TOP)
            }
        })
        BKRxUtils.doubleClick(findViewById<TextView>(R.id.tv_down_select), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                startActivityForResult(Intent(this@ZSUnitConversionActivity, ZSUnitSelectActivity::class.java)
                    .putExtra("type", type), REQUEST_CODE_UNIT_DOWN)
            }
        })

        presenterZS = Calculator()
        presenterZS?.setListener(object : Calculator.CalculatorListener {
            // Expression updates are ignored; only the current value is displayed.
            override fun onExpression(value: String?) {

            }

            override fun onCurrentValue(value: String?) {
                if (value != null) {
                    // The locale's grouping marks are removed and its decimal mark made "." so the
                    // text can be parsed by BigDecimal(String) in toUpdateDownValue.
                    val symbols = DecimalFormatSymbols.getInstance()
                    // Grouping marks are stripped before the decimal mark is swapped. In a locale
                    // with "." for grouping and "," for decimals, "1.234,5" becomes "1234,5" and
                    // then "1234.5"; the reverse order would erase the new point.
                    findViewById<TextView>(R.id.tv_top_value).text = value
                        .replace(symbols.groupingSeparator.toString(), "").replace(symbols.decimalSeparator, '.')
                    // Splits at the first "." so that "12.5" gives integerStr "12" and decimalStr
                    // "5". Text with no point, or with the point at index 0, is kept whole as
                    // integerStr and the fraction is left empty.
                    if (findViewById<TextView>(R.id.tv_top_value).text.toString().indexOf(".") > 0) {
                        integerStr = findViewById<TextView>(R.id.tv_top_value).text.toString().substring(0, findViewById<TextView>(R.id.tv_top_value).text.toString().indexOf("."))
                        decimalStr = findViewById<TextView>(R.id.tv_top_value).text.toString().substring(findViewById<TextView>(R.id.tv_top_value).text.toString().indexOf(".") + 1)
                    } else {
                        integerStr = findViewById<TextView>(R.id.tv_top_value).text.toString()
                        decimalStr = ""
                    }
                    // Every new top value recomputes the bottom row at once.
                    toUpdateDownValue()
                }
            }
        })

    }

    override fun initData() {
        // Binds the ten digit buttons: the id at index i of KeypadLayout.CALCULATOR.buttonIds
        // appends digit i, so that array must list the buttons for 0 through 9 in order.
        var i = 0
        while (i < 10) {
            val digitBtn = findViewById<TextView>(KeypadLayout.CALCULATOR.buttonIds[i])
            val finalI = i
            digitBtn.setOnClickListener { view ->
                Log.e("digitBtn ", "integerStr=$integerStr--decimalStr=$decimalStr")
                // The limits use the fields from the last onCurrentValue, not the digit about to
                // be added. With a point, a digit is dropped once the fraction already has 10 or
                // more digits and the integer part has at most 10; "3.1234567890" blocks any
                // further digit. Without a point, a digit is dropped once integerStr has 10 or
                // more characters.
                if (findViewById<TextView>(R.id.tv_top_value).text.toString().indexOf(".") > 0) {
                    //输入的是小数
                    if (integerStr!!.length <= 10 && decimalStr!!.length > 9) {
                        return@setOnClickListener
                    }
                } else {
                    //输入的是整数
                    if (integerStr!!.length > 9) {
                        return@setOnClickListener
                    }
                }
                // The top view is not written here; it changes only when onCurrentValue runs.
                presenterZS?.appendDigit(finalI)
            }
            i++
        }
        // Backspace fires on the button's onEraseStart. Like clear and the decimal point below, it
        // goes straight to the Calculator without the length checks that digits get.
        findViewById<CalcEraseButton>(R.id.calc_btn_erase).setOnEraseListener(
                object : CalcEraseButton.EraseListener {
                    override fun onEraseStart() {
                        presenterZS?.backspace()
                    }
                }
        )
        findViewById<TextView>(R.id.calc_btn_clear).setOnClickListener {
            presenterZS?.clear()
        }
        findViewById<TextView>(R.id.calc_btn_decimal).setOnClickListener {
            presenterZS?.appendDecimalPoint()
        }
    }

    /**
     * Only RESULT_OK with a non-null data intent changes anything. The bean's name goes into the
     * select label, which toUpdateDownValue uses as the conversion key, and its unit goes into the
     * symbol view. The bottom value is then recomputed from the unchanged top value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val unitBean = data.getSerializableExtra("UnitBean") as ZSUnitBean
            if (requestCode == REQUEST_CODE_UNIT_TOP && resultCode == RESULT_OK) {
                findViewById<TextView>(R.id.tv_top_select).setText(unitBean.name)
                findViewById<TextView>(R.id.tv_top_unit).setText(unitBean.unit)
                toUpdateDownValue()
            } else if (requestCode == REQUEST_CODE_UNIT_DOWN && resultCode == RESULT_OK) {
                findViewById<TextView>(R.id.tv_down_select).setText(unitBean.name)
                findViewById<TextView>(R.id.tv_down_unit).setText(unitBean.unit)
                toUpdateDownValue()
            }
        }
    }

    /**
     * One converter per kind, each kept for the activity's lifetime and picked by type through the
     * evaluate functions; UnitConverter serves the weight kind.
     */
    private val caLength = LengthConverter()
    private val caArea = AreaUnitConverter()
    private val caVolume = VolumeConverter()
    private val caTemp = TemperatureConverter()
    private val caSpeed = SpeedConverter()
    private val caTime = TimeConverter()
    private val caWeight = UnitConverter()
    /**
     * Default-locale formatter reused for every bottom value; its fraction limit is set again
     * before each use.
     */
    private val nbFormat = NumberFormat.getInstance()
    /**
     * 刷新底部数据
     */
    private fun toUpdateDownValue() {
        // Holds the normalised text from onCurrentValue, which the evaluate functions parse with
        // BigDecimal(String). Text that this constructor cannot parse makes it throw
        // NumberFormatException.
        val str = findViewById<TextView>(R.id.tv_top_value).text.toString()
        // Stays null when type is outside 6 to 12, and the bottom view is then left untouched.
        var bd: BigDecimal? = null

        when (type) {
            6 -> {
                bd = evaluateLength(findViewById<TextView>(R.id.tv_top_select).text.toString()
                        , findViewById<TextView>(R.id.tv_down_select).text.toString()
                        , str)
            }
            7 -> {
                bd = evaluateArea(findViewById<TextView>(R.id.tv_top_select).text.toString()
                        , findViewById<TextView>(R.id.tv_down_select).text.toString()
                        , str)
            }
            8 -> {
                bd = evaluateVolume(findViewById<TextView>(R.id.tv_top_select).text.toString()
                        , findViewById<TextView>(R.id.tv_down_select).text.toString()
                        , str)
            }
            9 -> {
                bd = evaluateTemperature(findViewById<TextView>(R.id.tv_top_select).text.toString()
                        , findViewById<TextView>(R.id.tv_down_select).text.toString()
                        , str)
            }
            10 -> {
                bd = evaluateSpeed(findViewById<TextView>(R.id.tv_top_select).text.toString()
                        , findViewById<TextView>(R.id.tv_down_select).text.toString()
                        , str)
            }
            11 -> {
                bd = evaluateTime(findViewById<TextView>(R.id.tv_top_select).text.toString()
                        , findViewById<TextView>(R.id.tv_down_select).text.toString()
                        , str)
            }
            12 -> {
                bd = evaluateWeight(findViewById<TextView>(R.id.tv_top_select).text.toString()
                        , findViewById<TextView>(R.id.tv_down_select).text.toString()
                        , str)
            }
        }
        // bd is turned into text only to measure its integer and fraction lengths; the displayed
        // text is formatted from bd itself.
        if (bd != null) {
            // BigDecimal.toString can switch to exponent notation, for example for a negative
            // scale or a very small value. The split below then counts exponent text as part of
            // one piece.
            var valueStr = bd.toString()
            valueStr = valueStr.replace(",", "")
            // These locals shadow the fields of the same names, so computing the bottom value
            // leaves the input-length limits unchanged.
            var integerStr: String
            var decimalStr: String
            if (valueStr.indexOf(".") > 0) {
                integerStr = valueStr.substring(0, valueStr.indexOf("."))
                decimalStr = valueStr.substring(valueStr.indexOf(".") + 1)
            } else {
                integerStr = valueStr
                decimalStr = ""
            }
            // Values with up to 8 integer digits and up to 10 fraction digits go through nbFormat,
            // which adds locale grouping and rounds to at most 10 fraction digits; 1234.5 shows as
            // "1,234.5" in a locale grouping with ",". Longer values go through Double, whose
            // toString uses exponent form from 10^7 upward, so 123456789 shows as "1.23456789E8".
            if (integerStr.length <= 8 && decimalStr.length <= 10) {
                nbFormat.maximumFractionDigits = 10
                findViewById<TextView>(R.id.tv_down_value).text = nbFormat.format(bd)
            } else {
                findViewById<TextView>(R.id.tv_down_value).text = bd.toDouble().toString()
            }
        }
    }

    /**
     * 长度换算
     *
     * @param item1 需要换算的单位
     * @param item2 换成的单位
     */
    private fun evaluateLength(item1: String, item2: String, value: String): BigDecimal {
        // Converts in two steps through the meter: the first when turns value in item1 into
        // meters, and the second turns meters into item2. Each unit therefore needs one branch in
        // each when. Equal labels skip both steps and return the parsed value unchanged.
        var temp = BigDecimal.ZERO
        if (item1 == item2) {
            temp = BigDecimal(value)
        } else {
            // "公里" and "千米" call the same kilometer methods, so either label gives the same
            // result. An unlisted item1 yields zero, which the second step then converts.
            temp =
                    when (item1) {
                        "光年" -> caLength.lightYearToMeter(value)
                        "天文单位" -> caLength.astronomicalUnitToMeter(value)
                        "公里" -> caLength.kilometerToMeter(value)
                        "米" -> BigDecimal(value)
                        "千米" -> caLength.kilometerToMeter(value)
                        "分米" -> caLength.decimeterToMeter(value)
                        "厘米" -> caLength.centimeterToMeter(value)
                        "毫米" -> caLength.millimeterToMeter(value)
                        "微米" -> caLength.micrometerToMeter(value)
                        "纳米" -> caLength.nanometerToMeter(value)
                        "皮米" -> caLength.picometerToMeter(value)
                        "英里" -> caLength.mileToMeter(value)
                        "海里" -> caLength.nauticalMileToMeter(value)
                        "英尺" -> caLength.footToMeter(value)
                        "英寻" -> caLength.fathomToMeter(value)
                        "英寸" -> caLength.inchToMeter(value)
                        "码" -> caLength.yardToMeter(value)
                        "里" -> caLength.chineseLiToMeter(value)
                        "弗隆" -> caLength.furlongToMeter(value)
                        "丈" -> caLength.chineseZhangToMeter(value)
                        "尺" -> caLength.chineseChiToMeter(value)
                        "寸" -> caLength.chineseCunToMeter(value)
                        "分" -> caLength.chineseFenToMeter(value)
                        "厘" -> caLength.chineseLi2ToMeter(value)
                        "毫" -> caLength.chineseHaoToMeter(value)
                        "丝" -> caLength.chineseSiToMeter(value)
                        "月球距离" -> caLength.lunarDistanceToMeter(value)
                        else -> {
                            BigDecimal.ZERO
                        }
                    }
            // evaluateLength("米", "千米", "5") gets BigDecimal("5") from the first step and hands it
            // to meterToKilometer here. An unlisted item2 returns the meter value as it stands.
            temp =
                    when (item2) {
                        "光年" -> caLength.meterToLightYear(temp)
                        "天文单位" -> caLength.meterToAstronomicalUnit(temp)
                        "公里" -> caLength.meterToKilometer(temp)
                        "米" -> temp
                        "千米" -> caLength.meterToKilometer(temp)
                        "分米" -> caLength.meterToDecimeter(temp)
                        "厘米" -> caLength.meterToCentimeter(temp)
                        "毫米" -> caLength.meterToMillimeter(temp)
                        "微米" -> caLength.meterToMicrometer(temp)
                        "纳米" -> caLength.meterToNanometer(temp)
                        "皮米" -> caLength.meterToPicometer(temp)
                        "英里" -> caLength.meterToMile(temp)
                        "海里" -> caLength.meterToNauticalMile(temp)
                        "英尺" -> caLength.meterToFoot(temp)
                        "英寻" -> caLength.meterToFathom(temp)
                        "英寸" -> caLength.meterToInch(temp)
                        "码" -> caLength.meterToYard(temp)
                        "里" -> caLength.meterToChineseLi(temp)
                        "弗隆" -> caLength.meterToFurlong(temp)
                        "丈" -> caLength.meterToChineseZhang(temp)
                        "尺" -> caLength.meterToChineseChiTriple(temp)
                        "寸" -> caLength.meterToChineseCun(temp)
                        "分" -> caLength.meterToChineseFen(temp)
                        "厘" -> caLength.meterToChineseLi2(temp)
                        "毫" -> caLength.meterToChineseHao(temp)
                        "丝" -> caLength.meterToChineseSi(temp)
                        "月球距离" -> caLength.meterToLunarDistance(temp)
                        else -> temp
                    }
            return temp
        }
        return temp
    }

    /**
     * 面积单位换算
     *
     * @param item1 需要换算的单位
     * @param item2 换成的单位
     */
    private fun evaluateArea(item1: String, item2: String, value: String): BigDecimal {
        // Same two-step scheme with the square meter as the pivot: "平方米" parses value directly in
        // the first step and passes temp through in the second. "平方公里" and "平方千米" share the
        // square-kilometer methods.
        var temp = BigDecimal.ZERO
        if (item1 == item2) {
            temp = BigDecimal(value)
        } else {
            temp =
                    when (item1) {
                        "亩" -> caArea.muToSquareMeters(value)
                        "公亩" -> caArea.aresToSquareMeters(value)
                        "公顷" -> caArea.hectaresToSquareMeters(value)
                        "平方米" -> BigDecimal(value)
                        "平方分米" -> caArea.squareDecimetersToSquareMeters(value)
                        "平方公里" -> caArea.squareKilometersToSquareMeters(value)
                        "平方千米" -> caArea.squareKilometersToSquareMeters(value)
                        "平方厘米" -> caArea.squareCentimetersToSquareMeters(value)
                        "平方毫米" -> caArea.squareMillimetersToSquareMeters(value)
                        "平方微米" -> caArea.squareMicrometersToSquareMeters(value)
                        "英亩" -> caArea.acresToSquareMeters(value)
                        "平方英里" -> caArea.squareMilesToSquareMeters(value)
                        "平方英寸" -> caArea.squareInchesToSquareMeters(value)
                        "平方英尺" -> caArea.squareFeetToSquareMeters(value)
                        "平方码" -> caArea.squareYardsToSquareMeters(value)
                        "平方竿" -> caArea.squarePolesToSquareMeters(value)
                        "平方尺" -> caArea.chiToSquareMeters(value)
                        "平方寸" -> caArea.cunToSquareMeters(value)
                        "顷" -> caArea.qingToSquareMeters(value)
                        else -> BigDecimal.ZERO
                    }
            // An unlisted target label returns the square-meter value unconverted; an unlisted
            // source label has already produced zero.
            temp =
                    when (item2) {
                        "亩" -> caArea.squareMetersToMu(temp)
                        "公亩" -> caArea.squareMetersToAres(temp)
                        "公顷" -> caArea.squareMetersToHectares(temp)
                        "平方米" -> temp
                        "平方分米" -> caArea.squareMetersToSquareDecimeters(temp)
                        "平方公里" -> caArea.squareMetersToSquareKilometers(temp)
                        "平方千米" -> caArea.squareMetersToSquareKilometers(temp)
                        "平方厘米" -> caArea.squareMetersToSquareCentimeters(temp)
                        "平方毫米" -> caArea.squareMetersToSquareMillimeters(temp)
                        "平方微米" -> caArea.squareMetersToSquareMicrometers(temp)
                        "英亩" -> caArea.squareMetersToAcres(temp)
                        "平方英里" -> caArea.squareMetersToSquareMiles(temp)
                        "平方英寸" -> caArea.squareMetersToSquareInches(temp)
                        "平方英尺" -> caArea.squareMetersToSquareFeet(temp)
                        "平方码" -> caArea.squareMetersToSquareYards(temp)
                        "平方竿" -> caArea.squareMetersToSquarePoles(temp)
                        "平方尺" -> caArea.squareMetersToChi(temp)
                        "平方寸" -> caArea.squareMetersToCun(temp)
                        "顷" -> caArea.squareMetersToQing(temp)
                        else -> temp
                    }
            return temp
        }
        return temp
    }

    /**
     * 体积单位换算
     *
     * @param item1 需要换算的单位
     * @param item2 换成的单位
     */
    private fun evaluateVolume(item1: String, item2: String, value: String): BigDecimal {
        // The pivot is the cubic meter. "立方米" is the only source branch that parses value
        // directly, and it has no branch in the second when, so it reaches else and returns temp
        // as is. "立方分米" reuses the liter methods, and "毫升" and "立方厘米" share the cubic-centimeter
        // methods, so each pair converts identically.
        var temp = BigDecimal.ZERO
        if (item1 == item2) {
            temp = BigDecimal(value)
        } else {
            temp =
                    when (item1) {
                        "升" -> caVolume.literToCubicMeter(value)
                        "分升" -> caVolume.decilitreToCubicMeter(value)
                        "公石" -> caVolume.hectolitreToCubicMeter(value)
                        "厘升" -> caVolume.centilitreToCubicMeter(value)
                        "毫升" -> caVolume.cubicCentimeterToCubicMeter(value)
                        "亩英尺" -> caVolume.muToCubicMeter(value)
                        "立方码" -> caVolume.cubicYardToCubicMeter(value)
                        "立方米" -> BigDecimal(value)
                        "英制液体盎司" -> caVolume.ukFluidOunceToCubicMeter(value)
                        "立方分米" -> caVolume.literToCubicMeter(value)
                        "立方厘米" -> caVolume.cubicCentimeterToCubicMeter(value)
                        "立方毫米" -> caVolume.cubicMillimeterToCubicMeter(value)
                        "立方英寸" -> caVolume.cubicInchToCubicMeter(value)
                        "立方英尺" -> caVolume.cubicFootToCubicMeter(value)
                        "美制加仑" -> caVolume.usGallonToCubicMeter(value)
                        "英制加仑" -> caVolume.ukGallonToCubicMeter(value)
                        "美制液体盎司" -> caVolume.usFluidOunceToCubicMeter(value)
                        else -> BigDecimal.ZERO
                    }
            // Unlisted source labels have yielded zero by now; unlisted targets, including "立方米",
            // return the cubic-meter value.
            temp =
                    when (item2) {
                        "升" -> caVolume.cubicMeterToLitre(temp)
                        "分升" -> caVolume.cubicMeterToDecilitre(temp)
                        "公石" -> caVolume.cubicMeterToHectolitre(temp)
                        "厘升" -> caVolume.cubicMeterToCentilitre(temp)
                        "毫升" -> caVolume.cubicMeterToCubicCentimeter(temp)
                        "亩英尺" -> caVolume.cubicMeterToMu(temp)
                        "立方码" -> caVolume.cubicMeterToCubicYard(temp)
                        "英制液体盎司" -> caVolume.cubicMeterToUkFluidOunce(temp)
                        "立方分米" -> caVolume.cubicMeterToLitre(temp)
                        "立方厘米" -> caVolume.cubicMeterToCubicCentimeter(temp)
                        "立方毫米" -> caVolume.cubicMeterToCubicMillimeter(temp)
                        "立方英寸" -> caVolume.cubicMeterToCubicInch(temp)
                        "立方英尺" -> caVolume.cubicMeterToCubicFoot(temp)
                        "美制加仑" -> caVolume.cubicMeterToUsGallon(temp)
                        "英制加仑" -> caVolume.cubicMeterToUkGallon(temp)
                        "美制液体盎司" -> caVolume.cubicMeterToUsFluidOunce(temp)
                        else -> temp
                    }
            return temp
        }
        return temp
    }

    /**
     * 温度转换
     *
     * @param item1 需要换算的温度
     * @param item2 换成的温度
     */
    private fun evaluateTemperature(item1: String, item2: String, value: String): BigDecimal {
        // The pivot is the kelvin: "开尔文" parses value directly and, with no branch in the second
        // when, returns temp as kelvin. Only five labels are known; any other source label gives
        // zero before the second step.
        var temp = BigDecimal.ZERO
        if (item1 == item2) {
            temp = BigDecimal(value)
        } else {
            temp =
                    when (item1) {
                        "兰氏度" -> caTemp.rankineToKelvin(value)
                        "列氏度" -> caTemp.reaumurToKelvin(value)
                        "华氏度" -> caTemp.fahrenheitToKelvin(value)
                        "开尔文" -> BigDecimal(value)
                        "摄氏度" -> caTemp.celsiusToKelvin(value)
                        else -> BigDecimal.ZERO
                    }
            // evaluateTemperature("摄氏度", "华氏度", "100") passes the result of celsiusToKelvin("100")
            // to kelvinToFahrenheit here.
            temp =
                    when (item2) {
                        "兰氏度" -> caTemp.kelvinToRankine(temp)
                        "列氏度" -> caTemp.kelvinToReaumur(temp)
                        "华氏度" -> caTemp.kelvinToFahrenheit(temp)
                        "摄氏度" -> caTemp.kelvinToCelsius(temp)
                        else -> temp
                    }
            return temp
        }
        return temp
    }


    /**
     * 速度换算
     *
     * @param item1 需要换算的单位
     * @param item2 换成的单位
     */
    private fun evaluateSpeed(item1: String, item2: String, value: String): BigDecimal {
        // The pivot is the meter per second: "米/秒" parses value directly in the first when and
        // falls to else in the second, so it is both the source and the target base. Any other
        // unlisted source label yields zero.
        var temp = BigDecimal.ZERO
        if (item1 == item2) {
            temp = BigDecimal(value)
        } else {
            temp =
                    when (item1) {
                        "千米/小时" -> caSpeed.kmhToMs(value)
                        "光速" -> caSpeed.lightSpeedToMs(value)
                        "马赫" -> caSpeed.machToMs(value)
                        "米/秒" -> BigDecimal(value)
                        "千米/分" -> caSpeed.kmPerMinuteToMs(value)
                        "千米/秒" -> caSpeed.kmsToMs(value)
                        "英寸/秒" -> caSpeed.ipsToMs(value)
                        "英尺/秒" -> caSpeed.fpsToMs(value)
                        "海里/小时" -> caSpeed.knotToMs(value)
                        "英里/小时" -> caSpeed.mphToMs(value)
                        else -> BigDecimal.ZERO
                    }
            // evaluateSpeed("米/秒", "千米/小时", "10") hands BigDecimal("10") to msToKmh. An unlisted
            // target returns the m/s value.
            temp =
                    when (item2) {
                        "千米/小时" -> caSpeed.msToKmh(temp)
                        "光速" -> caSpeed.msToLightSpeed(temp)
                        "马赫" -> caSpeed.msToMach(temp)
                        "千米/分" -> caSpeed.msToKmPerMinute(temp)
                        "千米/秒" -> caSpeed.msToKms(temp)
                        "英寸/秒" -> caSpeed.msToIps(temp)
                        "英尺/秒" -> caSpeed.msToFps(temp)
                        "海里/小时" -> caSpeed.msToKnot(temp)
                        "英里/小时" -> caSpeed.msToMph(temp)
                        else -> temp
                    }
            return temp
        }
        return temp
    }

    /**
     * 时间换算
     *
     * @param item1 需要换算的单位
     * @param item2 换成的单位
     */
    private fun evaluateTime(item1: String, item2: String, value: String): BigDecimal {
        // The pivot is the second: "秒" parses value directly and has no branch in the second when.
        // Each evaluate function has its own label table, so "分" here goes to the minute methods
        // while in evaluateLength it goes to the Chinese fen methods.
        var temp = BigDecimal.ZERO
        if (item1 == item2) {
            temp = BigDecimal(value)
        } else {
            temp =
                    when (item1) {
                        "分" -> caTime.minuteToSecond(value)
                        "周" -> caTime.weekToSecond(value)
                        "天" -> caTime.dayToSecond(value)
                        "年" -> caTime.yearToSecond(value)
                        "秒" -> BigDecimal(value)
                        "小时" -> caTime.hourToSecond(value)
                        "微秒" -> caTime.microsecondToSecond(value)
                        "毫秒" -> caTime.millisecondToSecond(value)
                        "皮秒" -> caTime.picosecondToSecond(value)
                        else -> BigDecimal.ZERO
                    }
            // An unlisted target label returns the value in seconds; an unlisted source label has
            // already produced zero.
            temp =
                    when (item2) {
                        "分" -> caTime.secondToMinute(temp)
                        "周" -> caTime.secondToWeek(temp)
                        "天" -> caTime.secondToDay(temp)
                        "年" -> caTime.secondToYear(temp)
                        "小时" -> caTime.secondToHour(temp)
                        "微秒" -> caTime.secondToMicrosecond(temp)
                        "毫秒" -> caTime.secondToMillisecond(temp)
                        "皮秒" -> caTime.secondToPicosecond(temp)
                        else -> temp
                    }
            return temp
        }
        return temp
    }

    /**
     * 重量换算
     *
     * @param item1 需要换算的单位
     * @param item2 换成的单位
     */
    private fun evaluateWeight(item1: String, item2: String, value: String): BigDecimal {
        // The pivot is the kilogram: "千克" parses value directly and, with no branch in the second
        // when, returns temp as kilograms. The labels must match the names that
        // ZSUnitSelectActivity returns and the "千克" and "吨" defaults set in initView.
        var temp = BigDecimal.ZERO
        if (item1 == item2) {
            temp = BigDecimal(value)
        } else {
            temp =
                    when (item1) {
                        "两" -> caWeight.taelToKilogram(value)
                        "克" -> caWeight.gramToKilogram(value)
                        "吨" -> caWeight.tonToKilogram(value)
                        "担" -> caWeight.danToKilogram(value)
                        "斤" -> caWeight.cattyToKilogram(value)
                        "磅" -> caWeight.poundToKilogram(value)
                        "钱" -> caWeight.qianToKilogram(value)
                        "克拉" -> caWeight.caratToKilogram(value)
                        "公担" -> caWeight.quintalToKilogram(value)
                        "千克" -> BigDecimal(value)
                        "微克" -> caWeight.microgramToKilogram(value)
                        "打兰" -> caWeight.dramToKilogram(value)
                        "格令" -> caWeight.grainToKilogram(value)
                        "毫克" -> caWeight.milligramToKilogram(value)
                        "盎司" -> caWeight.ounceToKilogram(value)
                        "短吨" -> caWeight.shortTonToKilogram(value)
                        "美担" -> caWeight.shortHundredweightToKilogram(value)
                        "英担" -> caWeight.hundredweightToKilogram(value)
                        "英石" -> caWeight.stoneToKilogram(value)
                        "长吨" -> caWeight.longTonToKilogram(value)
                        else -> BigDecimal.ZERO
                    }
            // evaluateWeight("吨", "千克", "2") passes tonToKilogram("2") through unchanged via else.
            // An unlisted source label gives zero, which is still sent through the target branch.
            temp =
                    when (item2) {
                        "两" -> caWeight.kilogramToTael(temp)
                        "克" -> caWeight.kilogramToGram(temp)
                        "吨" -> caWeight.kilogramToTon(temp)
                        "担" -> caWeight.kilogramToDan(temp)
                        "斤" -> caWeight.kilogramToCatty(temp)
                        "磅" -> caWeight.kilogramToPound(temp)
                        "钱" -> caWeight.kilogramToQian(temp)
                        "克拉" -> caWeight.kilogramToCarat(temp)
                        "公担" -> caWeight.kilogramToQuintal(temp)
                        "微克" -> caWeight.kilogramToMicrogram(temp)
                        "打兰" -> caWeight.kilogramToDram(temp)
                        "格令" -> caWeight.kilogramToGrain(temp)
                        "毫克" -> caWeight.kilogramToMilligram(temp)
                        "盎司" -> caWeight.kilogramToOunce(temp)
                        "短吨" -> caWeight.kilogramToShortTon(temp)
                        "美担" -> caWeight.kilogramToShortHundredweight(temp)
                        "英担" -> caWeight.kilogramToHundredweight(temp)
                        "英石" -> caWeight.kilogramToStone(temp)
                        "长吨" -> caWeight.kilogramToLongTon(temp)
                        else -> temp
                    }
            return temp
        }
        return temp
    }


}
