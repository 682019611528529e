package com.dorvonix.ui.present;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The expression typed so far: each number with the operator that follows it, kept in pairs.
 */
public class ZSExpression {

    public final List<BigDecimal> numbers = new ArrayList<>();

    public final List<String> operators = new ArrayList<>();

    public boolean isEmpty() {
        return numbers.isEmpty();
    }

    public void clear() {
        numbers.clear();
        operators.clear();
    }

    /** "12 + 3 ×": each number in the given format, followed by its operator. */
    public String format(NumberFormat numberFormat) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numbers.size(); i++) {
            if (i > 0) sb.append(' ');
            sb.append(numberFormat.format(numbers.get(i)));
            if (i < operators.size()) sb.append(' ').append(operators.get(i));
        }
        return sb.toString();
    }
}
