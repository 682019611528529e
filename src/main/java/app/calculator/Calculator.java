/*
 * Keeps the state of a calculator's entry line and expression line, and turns key presses into
 * state changes that reach a listener as formatted strings. Each key handler first calls
 * commitInput, then consumeError or clearEntry, then changes currentValue and decimalPlaces, and
 * ends by sending text through updateCurrentValue or updateExpression. currentValue and
 * decimalPlaces must move together, because getValueText rebuilds the typed text from them and
 * backspace and appendDigit edit that text and parse it back.
 */
package app.calculator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvonix.ui.present.ZSExpression;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 执行计算和格式化的核心类
 */
public class Calculator {

    /**
     * Null is shown as 0, and getValueText turns it into an empty string, so the first digit typed
     * starts a new number.
     */
    public @Nullable BigDecimal currentValue; //当前数字或运算结果

    /**
     * The entry and the expression both use this format; updateCurrentValue changes its fraction
     * or suffix settings for one format call only and then restores them.
     */
    public @NonNull NumberFormat numberFormat;

    /**
     * 是否在接下去输入数字的时候替换 {@link #currentValue} 的内容。
     */
    public boolean freshInput;

    /**
     * 运算表达式。
     */
    public @NonNull ZSExpression expression;

    /**
     * 当前输入值小数点后位数。为 -1 时表示没有小数点。{@link #currentValue} 为 null 而此项有值时以 {@link #currentValue} 为 0 处理。
     */
    public int decimalPlaces;

    /**
     * 是否在表达式末尾显示等号。
     */
    public boolean showEquals;

    /**
     * 最新输入是否已经添加到表达式。
     */
    public boolean expressionFlushed;

    /**
     * 处于错误状态时的错误代码；否则为 -1。
     */
    public int errorCode;

    /**
     * May be null, and then updates are dropped.
     */
    public CalculatorListener listener; //检测计算表达式数据改变监听

    public Calculator() {
        expression = new ZSExpression();
        numberFormat = NumberFormat.getInstance(); //实例化NumberFormat类中的数字格式化方法， getInstance()获得默认格式
        // Without this, the format would drop the high-order digits of large values beyond its
        // default integer limit.
        numberFormat.setMaximumIntegerDigits(Integer.MAX_VALUE); //设置整数部分的最大位数
        decimalPlaces = -1;
        errorCode = -1;
        // Values with more than 10 fraction digits are rounded for display only; currentValue
        // keeps its full precision.
        numberFormat.setMaximumFractionDigits(10); //小数部分最大位数
    }

    /**
     * 按下退格键时调用。
     */
    public void backspace() {
        // Runs before the error check, so a finished expression is cleared even when the press
        // only dismisses an error.
        commitInput();
        if (consumeError()) return;
        showEquals = false;

        // A value not marked freshInput is discarded whole instead of losing one digit.
        if (!freshInput) {
            currentValue = null;
            freshInput = true;
        } else if
        (currentValue != null) {
            String valueStr = getValueText();
            // Drops the last character. For example, 12.5 with decimalPlaces 1 gives "12.", which
            // parses to 12 with decimalPlaces 0, so the point stays shown; a lone "1" or "-5"
            // leaves text that fails to parse.
            valueStr = valueStr.substring(0, valueStr.length() - 1);
            try {
                currentValue = new BigDecimal(valueStr);
                if (decimalPlaces >= 0) decimalPlaces--;
            } catch (NumberFormatException e) {
                // Empty or sign-only text resets the entry to null with no decimal point.
                currentValue = null;
                decimalPlaces = -1;
            }
        } else if (!expression.isEmpty()) {
            // With no entry left, the last number and operator come back out of the expression, so
            // that number can be edited again.
            currentValue = expression.numbers.remove(expression.numbers.size() - 1);
            expression.operators.remove(expression.operators.size() - 1);
            if (currentValue == null) throw new AssertionError();
            decimalPlaces = currentValue.scale();
            // A scale of 0 means no decimal point should be shown, which decimalPlaces marks as
            // -1.
            if (decimalPlaces == 0) decimalPlaces = -1;
            updateExpression();
        }
        updateCurrentValue();
    }

    /**
     * 按下数字按键时调用。
     *
     * @param n 数字值，0~9。
     */
    public void appendDigit(int n) {
        commitInput();
        // Also drops a leftover result or an error, so the digit starts a new number.
        clearEntry();
        String valueStr = getValueText();
        // A point in the text makes the new digit a fraction digit: "3." sets decimalPlaces to 1
        // and parses "3.5". "0" plus 5 parses as 5, so no leading zero is kept.
        if (valueStr.indexOf('.') != -1) decimalPlaces++;
        currentValue = new BigDecimal(valueStr + n);
        updateCurrentValue();
    }

    /**
     * 按下小数点按键时调用。
     */
    public void appendDecimalPoint() {
        commitInput();
        clearEntry();
        // Further presses do nothing once a point exists; a null entry becomes 0, so the display
        // shows "0.".
        if (decimalPlaces == -1) {
            if (currentValue == null) currentValue = BigDecimal.ZERO;
            decimalPlaces = 0;
            updateCurrentValue();
        }
    }

    /**
     * 按下 C 按键时调用。
     */
    public void clear() {
        commitInput();
        // The first C press after an error only clears the error; the next press resets
        // everything.
        if (consumeError()) return;
        resetAll();
        updateCurrentValue();
        updateExpression();
    }

    /**
     * 输入运算结束时调用。
     */
    public final void commitInput() {
        // While expressionFlushed is false, the expression on screen is cleared and the equals
        // sign dropped, which is why each key handler calls this before touching the state.
        if (!expressionFlushed) {
            expression.clear();
            expressionFlushed = true;
            showEquals = false;
            updateExpression();
        }
    }

    /**
     * 重置输入。
     */
    public final void clearEntry() {
        consumeError();
        // Only a value not marked freshInput is dropped, so a number being typed survives.
        if (!freshInput) {
            currentValue = null;
            freshInput = true;
            decimalPlaces = -1;
        }
    }

    /**
     * 恢复到初始状态。
     */
    public final void resetAll() {
        expression.clear();
        currentValue = null;
        decimalPlaces = -1;
        errorCode = -1;
        showEquals = false;
        freshInput = false;
        expressionFlushed = true;
    }

    /**
     * 检查是否处于错误状态，是则将其恢复为正常状态。
     *
     * @return 是否处于错误状态。
     */
    public final boolean consumeError() {
        // -1 means no error; any other code is cleared, and the display is refreshed from
        // currentValue.
        if (errorCode != -1) {
            errorCode = -1;
            updateCurrentValue();
            return true;
        } else return false;
    }

    /**
     * 更新显示的当前计算值。
     */
    public final void updateCurrentValue() {
        BigDecimal value = currentValue;
        if (value == null) value = BigDecimal.ZERO;
        String valueStr = null;
        if (value != null)
            if (decimalPlaces > 0 && numberFormat.getMinimumFractionDigits() < decimalPlaces) {
                int minFrac = numberFormat.getMinimumFractionDigits();
                numberFormat.setMinimumFractionDigits(decimalPlaces);
                valueStr = numberFormat.format(value);
                numberFormat.setMinimumFractionDigits(minFrac);
            } else if (decimalPlaces == 0 && numberFormat.getMinimumFractionDigits() == 0) {
                if (numberFormat instanceof DecimalFormat) {
                    DecimalFormat format = (DecimalFormat) numberFormat;
                    char decimalSeparator = format.getDecimalFormatSymbols().getDecimalSeparator();
                    if (value.compareTo(BigDecimal.ZERO) >= 0) {
                        String oldSuffix = format.getPositiveSuffix();
                        format.setPositiveSuffix(decimalSeparator + oldSuffix);
                        valueStr = numberFormat.format(value);
                        format.setPositiveSuffix(oldSuffix);
                    } else {
                        String oldSuffix = format.getNegativeSuffix();
                        format.setNegativeSuffix(decimalSeparator + oldSuffix);
                        valueStr = numberFormat.format(value);
                        format.setNegativeSuffix(oldSuffix);
                    }
                } else {
                    // Formats other than DecimalFormat get no added suffix, so the point is not
                    // shown.
                    valueStr = numberFormat.format(value);
                }
            } else valueStr = numberFormat.format(value);
        if (listener != null) listener.onCurrentValue(valueStr);
    }

    /**
     * 更新显示的运算表达式。
     */
    public final void updateExpression() {
        String exprStr = expression.format(numberFormat);
        // Marks a finished calculation.
        if (showEquals) exprStr += " =";
        if (listener != null) listener.onExpression(exprStr);
    }

    /**
     * 获取当前输入的数值的字符串形式。
     */
    public final String getValueText() {
        if (currentValue == null) return "";
        // UNNECESSARY throws ArithmeticException if currentValue has more fraction digits than
        // decimalPlaces allows, so the two fields must stay in step; -1 maps to scale 0.
        BigDecimal value = currentValue
                .setScale(Math.max(0, decimalPlaces), RoundingMode.UNNECESSARY);
        // toPlainString keeps exponent notation out of the text, so backspace removes a real last
        // digit; the trailing point added next stands for decimalPlaces 0.
        String text = value.toPlainString();
        if (decimalPlaces == 0) text += '.';
        return text;
    }

    /**
     * 设置计算表达式数据，改变监听
     */
    public interface CalculatorListener {
        void onCurrentValue(String value); //监测当前数据改变

        void onExpression(String expression); //监测表达式改变
    }

    public void setListener(CalculatorListener listener) {
        this.listener = listener;
    }
}
