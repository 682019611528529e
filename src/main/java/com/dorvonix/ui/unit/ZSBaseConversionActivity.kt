/*
 * Runs a two-field number base converter screen. One value field at a time is the input: keypad
 * presses edit the shared currentValue string, which is written into that field. toConvertValue
 * then fills the other field, by copying or by calling NumberBaseConverter, using the base label
 * shown beside each field. Changing the input field or its base resets currentValue and count, and
 * toUpdateBtnStatus re-enables only the keys valid for the input base. initView wires the field
 * and base taps, and initData selects the top field and binds the keypad.
 */
package com.dorvonix.ui.unit

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.round.KeypadLayout
import com.dorvonix.ui.R
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.dialog.ZSSelectBaseConvertDialog
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.dorvonix.ui.utils.ZSStyleUtils
import com.dorvonix.ui.view.CalcEraseButton
import util.calc.NumberBaseConverter

class ZSBaseConversionActivity : BaseActivity() {

    /**
     * Stays 0 until a decimal point is in currentValue, then becomes 1. The decimal key checks it
     * to allow only one point. Erase, clear, a field switch and a base change of the input field
     * each reset it.
     */
    private var count = 0 //记录是否输入过小数点
    /**
     * Created on the first base tap and reused. Each show replaces the listener, so the latest
     * status ("top" or "down") decides which label is updated.
     */
    private var zsSelectBaseConvertDialog: ZSSelectBaseConvertDialog? = null
    /**
     * Index i here matches letter button i in KeypadLayout.LATTER.buttonIds, so button 0 enters
     * "F" and button 5 enters "A".
     */
    private val lattList = arrayListOf("F", "E", "D", "C", "B", "A")
    /**
     * "0" stands for empty input: the next digit replaces it instead of appending, so typing 7
     * gives "7", not "07".
     */
    var currentValue = "0"//当前式子的string

    override fun setLayoutId(): Int {
        return R.layout.activity_base_conversion
    }

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        BKStatusBarUtil.darkMode(this, true)
        findViewById<TextView>(R.id.tv_title).text = "进制转换"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_top_base).setOnClickListener {
            toShowDialog("top")
        }

        findViewById<TextView>(R.id.tv_down_base).setOnClickListener {
            toShowDialog("down")
        }

        findViewById<TextView>(R.id.tv_top_value).setOnClickListener {
            // Tapping the field that is already the input does nothing, so the typed value is
            // kept.
            if (findViewById<TextView>(R.id.tv_top_value).isSelected) {
                return@setOnClickListener
            }
            // Only currentValue is reset, not the field's text. The old text stays visible until
            // the next key press overwrites it.
            hideStatus()
            // updateDefault gives both fields the selected color, so the next lines must recolor
            // the other field afterwards; this order matters.
            updateDefault(findViewById<TextView>(R.id.tv_top_base).text.toString())
            findViewById<TextView>(R.id.tv_top_value).isSelected = true
            findViewById<TextView>(R.id.tv_top_value)
                .setTextColor(resources.getColor(R.color.color_707490))
            findViewById<TextView>(R.id.tv_down_value).setTextColor(ZSStyleUtils.getTextColor(this))
        }

        findViewById<TextView>(R.id.tv_down_value).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_down_value).isSelected) {
                return@setOnClickListener
            }
            hideStatus()
            updateDefault(findViewById<TextView>(R.id.tv_down_base).text.toString())
            findViewById<TextView>(R.id.tv_down_value).isSelected = true
            findViewById<TextView>(R.id.tv_down_value)
                .setTextColor(resources.getColor(R.color.color_707490))
            findViewById<TextView>(R.id.tv_top_value).setTextColor(ZSStyleUtils.getTextColor(this))

        }
    }

    /**
     * Leaves no field selected. Callers must select one afterwards, or updateCurrentValue and
     * toConvertValue will do nothing.
     */
    private fun hideStatus() {
        currentValue = "0"
        count = 0
        findViewById<TextView>(R.id.tv_top_value).isSelected = false
        findViewById<TextView>(R.id.tv_down_value).isSelected = false
    }

    override fun initData() {
        // Makes the top field the input and fits the keypad to the top base label before the key
        // listeners are bound.
        setDefaultStatus()

        //数字
        for (i in 0..9) { //循环绑定点击事件
            val digitBtn = findViewById<TextView>(KeypadLayout.CALCULATOR.buttonIds[i])
            // i is a fresh value for each loop pass, so each listener sends its own digit.
            digitBtn.setOnClickListener { onDigitBtnClicked(i.toString()) }
        }

        //字母
        for (i in 0..5) {//循环绑定点击事件
            val digitLatterBtn = findViewById<TextView>(KeypadLayout.LATTER.buttonIds[i])
            digitLatterBtn.setOnClickListener { onDigitBtnClicked(lattList[i]) }
        }

        //退格键
        findViewById<CalcEraseButton>(R.id.calc_btn_erase).setOnEraseListener {
            // Nothing is left to delete; the call only redraws the field.
            if (currentValue == "0") { //当前式子为0，既已完全删除，
                count = 0
                updateCurrentValue()//更新输入框
                return@setOnEraseListener
            }
            // This is checked before the character is cut, so count resets only when the removed
            // character is the point. For "1.5", the first erase gives "1." with count still 1;
            // the second erase resets count and gives "1".
            if (currentValue.endsWith(".")) { //如果末尾有小数点，需要重置
                count = 0
            }
            // Erasing "5" leaves "". updateCurrentValue turns that back into "0".
            currentValue = currentValue.substring(0, currentValue.length - 1)//删除末尾一个数
            updateCurrentValue()//更新输入框
        }

        //清空：所有内容全部清空式子
        findViewById<TextView>(R.id.calc_btn_clear).setOnClickListener {
            currentValue = "0"//式子置0
            count = 0
            updateCurrentValue()
        }

        //添加小数点：判断count计数，是否存在小数点，存在则无法再添加，
        findViewById<TextView>(R.id.calc_btn_decimal).setOnClickListener {
            // A point on "0" gives "0.". That no longer equals "0", so the next digit appends,
            // giving "0.5".
            if (count == 0) {
                currentValue += "." //当前式子末尾添加 . 号
                count++
            }
            // Runs even when the point was refused, so the field is redrawn either way.
            updateCurrentValue()
        }
    }

    //按键输入追加到式子并更新输入框
    private fun onDigitBtnClicked(digit: String) {
        // A leading "0" is dropped only when it is the whole value; "0." is kept.
        if (currentValue == "0") currentValue = "" //式子为0,则追加输入数字变成置为空
        currentValue += digit //连接添加到式子末尾
        updateCurrentValue()
    }

    /**
     * Writes currentValue only into the selected field and then converts. Empty input is shown as
     * "0" and stored back as "0".
     */
    private fun updateCurrentValue() {
        if (findViewById<TextView>(R.id.tv_top_value).isSelected) {
            if (TextUtils.isEmpty(currentValue)) {
                currentValue = "0"
            }
            findViewById<TextView>(R.id.tv_top_value).text = currentValue
            toConvertValue()
        }
        if (findViewById<TextView>(R.id.tv_down_value).isSelected) {
            if (TextUtils.isEmpty(currentValue)) {
                currentValue = "0"
            }
            findViewById<TextView>(R.id.tv_down_value).text = currentValue
            toConvertValue()
        }
    }

    private fun setDefaultStatus() {
        findViewById<TextView>(R.id.tv_top_value).isSelected = true
        findViewById<TextView>(R.id.tv_top_value)
            .setTextColor(resources.getColor(R.color.color_707490))
        findViewById<TextView>(R.id.tv_down_value).setTextColor(ZSStyleUtils.getTextColor(this))
        // Reads the top base label as set by the layout, before the user has picked any base.
        toUpdateBtnStatus(findViewById<TextView>(R.id.tv_top_base).text.toString())

    }

    /**
     * type is a base label. Both fields get the selected color, and the keypad is fitted to that
     * base.
     */
    private fun updateDefault(type: String) {
        findViewById<TextView>(R.id.tv_top_value)
            .setTextColor(resources.getColor(R.color.color_707490))
        findViewById<TextView>(R.id.tv_down_value)
            .setTextColor(resources.getColor(R.color.color_707490))
        toUpdateBtnStatus(type)
    }

    private fun toShowDialog(status: String) {
        if (null == zsSelectBaseConvertDialog) zsSelectBaseConvertDialog = ZSSelectBaseConvertDialog(this)
        zsSelectBaseConvertDialog?.setOnSelectButtonListener(object : ZSSelectBaseConvertDialog.OnSelectButtonListener{
            override fun sure(type: String) {
                // status "top" or "down" tells which field's base label the chosen type replaces.
                if (status == "top") {
                    findViewById<TextView>(R.id.tv_top_base).text = type
                    // Changing the input field's base clears both fields and currentValue, because
                    // the typed digits may not be valid in the new base. Changing the output
                    // field's base keeps the input, and only the conversion below is redone.
                    if (findViewById<TextView>(R.id.tv_top_value).isSelected) {
                        currentValue = "0"
                        count = 0
                        findViewById<TextView>(R.id.tv_top_value).text = currentValue
                        findViewById<TextView>(R.id.tv_down_value).text = currentValue
                        toUpdateBtnStatus(type)
                    }
                    toConvertValue()
                } else if (status == "down") {
                    findViewById<TextView>(R.id.tv_down_base).text = type
                    if (findViewById<TextView>(R.id.tv_down_value).isSelected) {
                        currentValue = "0"
                        count = 0
                        findViewById<TextView>(R.id.tv_top_value).text = currentValue
                        findViewById<TextView>(R.id.tv_down_value).text = currentValue
                        toUpdateBtnStatus(type)
                    }
                    toConvertValue()
                }
            }
        })
        zsSelectBaseConvertDialog?.show()
    }

    //转换算法
    fun toConvertValue() {
        if (findViewById<TextView>(R.id.tv_top_value).isSelected) {
            val fromValue = getFromValue(findViewById<TextView>(R.id.tv_top_base).text.toString())
            val toValue = getToValue(findViewById<TextView>(R.id.tv_down_base).text.toString())

            // Same bases, or an input of "0", copies the text unchanged, trailing point included,
            // without calling the converter.
            val result = if (fromValue == toValue || findViewById<TextView>(R.id.tv_top_value).text.toString() == "0") {
                findViewById<TextView>(R.id.tv_top_value).text.toString()
            } else {
                NumberBaseConverter.convertNumberBase(
                    fromValue,
                    toValue,
                    findViewById<TextView>(R.id.tv_top_value).text.toString()
                )
            }
            findViewById<TextView>(R.id.tv_down_value).text = result
        }

        if (findViewById<TextView>(R.id.tv_down_value).isSelected) {
            val fromValue = getFromValue(findViewById<TextView>(R.id.tv_down_base).text.toString())
            val toValue = getToValue(findViewById<TextView>(R.id.tv_top_base).text.toString())

            val result = if (fromValue == toValue || findViewById<TextView>(R.id.tv_down_value).text.toString() == "0") {
                findViewById<TextView>(R.id.tv_down_value).text.toString()
            } else {
                NumberBaseConverter.convertNumberBase(
                    fromValue,
                    toValue,
                    findViewById<TextView>(R.id.tv_down_value).text.toString()
                )
            }
            findViewById<TextView>(R.id.tv_top_value).text = result
        }
    }

    /**
     * Maps a base label to its radix, such as "八进制" to 8. Any other text gives 0.
     */
    private fun getFromValue(selectValue: String): Int {
        return when (selectValue) {
            "十六进制" -> 16
            "二进制" -> 2
            "八进制" -> 8
            "十进制" -> 10
            else -> 0
        }
    }

    /**
     * Same mapping as getFromValue, used for the target label.
     */
    private fun getToValue(selectType: String): Int {
        return when (selectType) {
            "十六进制" -> 16
            "二进制" -> 2
            "八进制" -> 8
            "十进制" -> 10
            else -> 0
        }
    }

    /**
     * Fits the keypad to a base label. Hexadecimal enables all 16 keys, binary only 0 and 1, octal
     * 0 to 7, and decimal 0 to 9. Disabled keys are dimmed to 0.3 alpha. Any other label leaves
     * the keys as they were, and the point, erase and clear keys are never changed here.
     */
    fun toUpdateBtnStatus(type: String) {
        when (type) {
            "十六进制" -> {
                for (i in 0..9) {
                    val digitBtn = findViewById<TextView>(KeypadLayout.CALCULATOR.buttonIds[i])
                    digitBtn.isEnabled = true
                    digitBtn.alpha = 1f
                }
                for (i in 0..5) {
                    val digitLatterBtn = findViewById<TextView>(KeypadLayout.LATTER.buttonIds[i])
                    digitLatterBtn.isEnabled = true
                    digitLatterBtn.alpha = 1f
                }
            }
            "二进制" -> {
                for (i in 0..9) {
                    val digitBtn = findViewById<TextView>(KeypadLayout.CALCULATOR.buttonIds[i])
                    if (i == 0 || i == 1) {
                        digitBtn.isEnabled = true
                        digitBtn.alpha = 1f
                    } else {
                        digitBtn.isEnabled = false
                        digitBtn.alpha = 0.3f
                    }
                }
                for (i in 0..5) {
                    val digitLatterBtn = findViewById<TextView>(KeypadLayout.LATTER.buttonIds[i])
                    digitLatterBtn.isEnabled = false
                    digitLatterBtn.alpha = 0.3f
                }
            }
            "八进制" -> {
                for (i in 0..9) {
                    val digitBtn = findViewById<TextView>(KeypadLayout.CALCULATOR.buttonIds[i])
                    // Octal has no digits 8 or 9, so only those two number keys are disabled.
                    if (i == 8 || i == 9) {
                        digitBtn.isEnabled = false
                        digitBtn.alpha = 0.3f
                    } else {
                        digitBtn.isEnabled = true
                        digitBtn.alpha = 1f
                    }
                }
                for (i in 0..5) {
                    val digitLatterBtn = findViewById<TextView>(KeypadLayout.LATTER.buttonIds[i])
                    digitLatterBtn.isEnabled = false
                    digitLatterBtn.alpha = 0.3f
                }
            }
            "十进制" -> {
                for (i in 0..9) {
                    val digitBtn = findViewById<TextView>(KeypadLayout.CALCULATOR.buttonIds[i])
                    digitBtn.isEnabled = true
                    digitBtn.alpha = 1f
                }
                for (i in 0..5) {
                    val digitLatterBtn = findViewById<TextView>(KeypadLayout.LATTER.buttonIds[i])
                    digitLatterBtn.isEnabled = false
                    digitLatterBtn.alpha = 0.3f
                }
            }
        }
    }
}
