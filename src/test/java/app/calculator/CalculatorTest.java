/*
 * Drives a Calculator through digit, point, backspace and clear calls, and checks the value it
 * pushes to its listener after each step.
 */
package app.calculator;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** Keypad entry as the amount and unit screens drive it: digits, point, erase, clear. */
public class CalculatorTest {

    @Test
    public void typedValueIsShownGroupedAndErasedCharByChar() {
        Locale saved = Locale.getDefault();
        // The expected strings use comma grouping and a point, so the locale is pinned to US and
        // restored even if an assertion fails.
        Locale.setDefault(Locale.US);
        try {
            typeEraseClear();
        } finally {
            Locale.setDefault(saved);
        }
    }

    private void typeEraseClear() {
        Calculator calculator = new Calculator();
        String[] shown = new String[1];
        calculator.setListener(new Calculator.CalculatorListener() {
            // Keeps only the latest value pushed.
            public void onCurrentValue(String value) { shown[0] = value; }
            public void onExpression(String expression) { }
        });
        for (int d : new int[]{1, 2, 3, 4}) calculator.appendDigit(d);
        calculator.appendDecimalPoint();
        calculator.appendDigit(0);
        assertEquals("1,234.0", shown[0]);
        calculator.backspace();
        assertEquals("1,234.", shown[0]);
        calculator.backspace();
        assertEquals("1,234", shown[0]);
        calculator.clear();
        assertEquals("0", shown[0]);
    }
}
