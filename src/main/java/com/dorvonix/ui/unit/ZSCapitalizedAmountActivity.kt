/*
 * Shows a number typed on an on-screen keypad next to its Chinese capitalized amount, and copies
 * that amount text when it is tapped. Keypad buttons drive a Calculator. Its onCurrentValue
 * callback splits the value into integer and decimal parts, keeps at most two decimals, and writes
 * both text views. It then sizes the amount text by its length. The three string fields are shared
 * state: the callback writes them, and the digit click handlers read them to decide whether to
 * refuse another digit.
 */
package com.dorvonix.ui.unit

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.round.KeypadLayout
import app.calculator.Calculator
import util.calc.CapitalAmountUtils
import com.dorvonix.ui.R
import com.dorvonix.ui.base.BaseActivity
import com.dorvonix.ui.utils.BKStatusBarUtil
import com.dorvonix.ui.view.CalcEraseButton
import com.tianqi.bk.weather.util.ZSCopyUtils

/**
 * 大写金额
 */
class ZSCapitalizedAmountActivity: BaseActivity() {

    private var presenter: Calculator? = null
    /**
     * These fields hold the last value split by onCurrentValue. They start empty so the first
     * digit press passes both limit checks.
     */
    private var integerStr: String? = ""
    private var decimalStr: String? = ""
    private var inputValue: String? = ""

    override fun setLayoutId(): Int {
        return R.layout.activity_amount
    }

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        BKStatusBarUtil.darkMode(this, true)

        findViewById<TextView>(R.id.tv_title).text = "大写金额"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_cap_amount).setOnClickListener {
            ZSCopyUtils.toCopy(findViewById<TextView>(R.id.tv_cap_amount).text.toString())
        }

        presenter = Calculator()
        presenter?.setListener(object :Calculator.CalculatorListener{
            override fun onExpression(s: String?) {
            }

            override fun onCurrentValue(value: String?) {
                value?.let {
                    // Only a point after at least one character counts as a decimal; a value
                    // without a point, or starting with one, takes the integer branch. Example:
                    // "12.345" gives integerStr "12", decimalStr "345" and inputValue "12.34".
                    if (value.indexOf(".") > 0) {
                        integerStr = value.substring(0, value.indexOf("."))
                        decimalStr = value.substring(value.indexOf(".") + 1)
                        // Only two decimal places are shown
                        inputValue = if (TextUtils.isEmpty(decimalStr)) {
                            "$integerStr.$decimalStr"
                        } else {
                            // Extra decimals are cut off, not rounded, so "3.999" shows as "3.99".
                            if(decimalStr!!.length > 2) {
                                integerStr + "." + decimalStr!!.substring(0, 2)
                            } else {
                                "$integerStr.$decimalStr"
                            }
                        }
                    } else {
                        integerStr = value
                        decimalStr = ""
                        inputValue = integerStr
                    }
                    findViewById<TextView>(R.id.tv_amount).text = inputValue
                    // A bare "0" and an integer part of "0" with no decimals both show the fixed
                    // zero text rather than calling toCapitalAmount.
                    if (value == "0") {
                        findViewById<TextView>(R.id.tv_cap_amount).text = "零元整"
                    } else {
                        // When there are no decimals, "整" is appended to the converted text. When
                        // decimals are present, the converted text is shown as returned.
                        if (TextUtils.isEmpty(decimalStr)) {
                            if (integerStr == "0") {
                                findViewById<TextView>(R.id.tv_cap_amount).text = "零元整"
                            } else {
                                findViewById<TextView>(R.id.tv_cap_amount).text =
                                    CapitalAmountUtils.toCapitalAmount(inputValue) + "整"
                            }
                        } else {
                            findViewById<TextView>(R.id.tv_cap_amount).text =
                                CapitalAmountUtils.toCapitalAmount(inputValue)
                        }
                    }

                    // Shrink the text as the capitalized amount gets longer
                    if (integerStr!!.replace(",", "").length > 16) {
                        // Commas are stripped before counting. More than 16 integer digits always
                        // gets size 40 with two lines, whatever the length of the converted text.
                        findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                        findViewById<TextView>(R.id.tv_cap_amount).textSize = 40f
                    } else {
                        // Otherwise the size steps down with the length of the displayed
                        // capitalized text: up to 14 chars is 40, 15 is 35, 16 to 18 is 30, 19 to
                        // 22 is 25, and 23 or more is 20 with three lines.
                        if (findViewById<TextView>(R.id.tv_cap_amount).text.toString().length <= 14) {
                            findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                            findViewById<TextView>(R.id.tv_cap_amount).textSize = 40f
                        } else if (findViewById<TextView>(R.id.tv_cap_amount).text.toString().length == 15) {
                            findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                            findViewById<TextView>(R.id.tv_cap_amount).textSize = 35f
                        } else if (16 <= findViewById<TextView>(R.id.tv_cap_amount).text.toString().length
                            && findViewById<TextView>(R.id.tv_cap_amount).text.toString().length < 19
                        ) {
                            findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                            findViewById<TextView>(R.id.tv_cap_amount).textSize = 30f
                        } else if (19 <= findViewById<TextView>(R.id.tv_cap_amount).text.toString().length
                            && findViewById<TextView>(R.id.tv_cap_amount).text.toString().length < 23
                        ) {
                            findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                            findViewById<TextView>(R.id.tv_cap_amount).textSize = 25f
                        } else if (findViewById<TextView>(R.id.tv_cap_amount).text.toString().length >= 23) {
                            findViewById<TextView>(R.id.tv_cap_amount).maxLines = 3
                            findViewById<TextView>(R.id.tv_cap_amount).textSize = 20f
                        }

                    }

                }
            }

        })
    }

    override fun initData() {
        for (index in 0..9) {
            // The button at position index in buttonIds appends the digit index, so the array
            // order must match digits 0 to 9.
            val digitButton: TextView = findViewById<TextView>(KeypadLayout.CALCULATOR.buttonIds[index])
            digitButton.setOnClickListener {
                // A digit is ignored once two decimals (角, 分) are held.
                if (!TextUtils.isEmpty(decimalStr)) {
                    // Once two decimals are held, further digits are dropped before reaching the
                    // calculator.
                    if(decimalStr!!.length >= 2) {
                        return@setOnClickListener
                    }

                }
                // While inputValue has no point, a 17th integer digit is refused: the check
                // rejects once 16 digits (commas removed) are already held.
                if (inputValue!!.indexOf(".") <= 0) {
                    if (integerStr!!.replace(",", "").length > 15) {
                        return@setOnClickListener
                    }
                }
                presenter?.appendDigit(index)
            }
        }
        // Erase, clear and decimal go straight to the calculator without these limits. The new
        // value returns through onCurrentValue, which refreshes the fields.
        findViewById<CalcEraseButton>(R.id.calc_btn_erase).setOnEraseListener { presenter?.backspace() }
        findViewById<TextView>(R.id.calc_btn_clear).setOnClickListener { presenter?.clear()}
        findViewById<TextView>(R.id.calc_btn_decimal).setOnClickListener { presenter?.appendDecimalPoint()}

    }
}
