/*
 * Types an amount on the capitalized-amount screen and checks the grouped figure, its Chinese
 * capital reading, the clipboard copy made on tap, and the reading after clear.
 */
package com.dorvonix.ui;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.dorvonix.ui.unit.ZSCapitalizedAmountActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CapitalizedAmountTest {
    /**
     * Captured when the test object is built, before the test changes it, and put back after each
     * test.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void amountInCapitalsStopsAtTwoDecimalsAndCopies() {
        // US grouping is what makes the expected figure 1,234.56.
        Locale.setDefault(Locale.US);
        ZSCapitalizedAmountActivity screen = Robolectric.buildActivity(ZSCapitalizedAmountActivity.class).setup().get();
        for (int key : new int[]{R.id.calc_btn_1, R.id.calc_btn_2, R.id.calc_btn_3, R.id.calc_btn_4, R.id.calc_btn_decimal,
                R.id.calc_btn_5, R.id.calc_btn_6, R.id.calc_btn_7}) screen.findViewById(key).performClick();
        // The 7 typed after 56 is not taken, because entry stops at two decimals.
        assertEquals("1,234.56", ((TextView) screen.findViewById(R.id.tv_amount)).getText().toString());
        TextView capitals = screen.findViewById(R.id.tv_cap_amount);
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", capitals.getText().toString());

        capitals.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.calc_btn_clear).performClick();
        // Whole amounts show 整 at the end, unlike the 1,234.56 reading above.
        assertEquals("零元整", capitals.getText().toString());
        screen.findViewById(R.id.calc_btn_1).performClick();
        assertEquals("壹元整", capitals.getText().toString());
    }
}
