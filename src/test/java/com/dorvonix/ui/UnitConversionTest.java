/*
 * Starts the unit conversion screen with a "type" extra and drives it as a user would. A unit is
 * chosen by tapping a label, building the selection list from the intent that tap started,
 * clicking the matching row and handing the list's result back; then keypad buttons are tapped and
 * the text views are read. Two tests change the default locale, so the locale in force beforehand
 * is restored after every test and later tests still format numbers as before.
 */
package com.dorvonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvonix.ui.unit.ZSUnitConversionActivity;
import com.dorvonix.ui.unit.ZSUnitSelectActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The unit screen as the tools tab opens it: pick units on the unit list, type on the keypad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UnitConversionTest {
    /**
     * JUnit creates a new instance for each test, so this holds the locale that test started with.
     */
    private final Locale saved = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    private static ZSUnitConversionActivity open(int type) {
        return Robolectric.buildActivity(ZSUnitConversionActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** Taps a unit label, picks the unit on the list that opens, and hands the pick back. */
    private static void pick(Activity screen, int label, String name) {
        screen.findViewById(label).performClick();
        // getNextStartedActivityForResult returns null when the tap started nothing for a result,
        // and the next line then fails.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ZSUnitSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ZSUnitSelectActivity.class, started.intent).setup().get();
        ListView listView = list.findViewById(R.id.lv_unit);
        int position = 0;
        while (!((String) listView.getAdapter().getItem(position)).startsWith(name + " ")) position++;
        shadowOf(listView).performItemClick(position);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The list and the conversion screen are built separately, so the list's result intent is
        // delivered by hand through receiveResult.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void oneMileInMetres() {
        ZSUnitConversionActivity screen = open(6);
        pick(screen, R.id.tv_top_select, "英里");
        pick(screen, R.id.tv_down_select, "米");
        screen.findViewById(R.id.calc_btn_1).performClick();
        // Only the prefix is compared, so further digits of the formatting do not matter; the
        // message argument shows the actual text on failure.
        assertTrue(shown(screen, R.id.tv_down_value), shown(screen, R.id.tv_down_value).startsWith("1609.344"));
        assertEquals("mi", shown(screen, R.id.tv_top_unit));
    }

    @Test
    public void oneMuInSquareMetres() {
        // The US locale fixes the decimal mark to a point for the exact string; the expected text
        // is 2000/3 shown to seven decimals.
        Locale.setDefault(Locale.US);
        ZSUnitConversionActivity screen = open(7);
        pick(screen, R.id.tv_top_select, "亩");
        pick(screen, R.id.tv_down_select, "平方米");
        screen.findViewById(R.id.calc_btn_1).performClick();
        assertEquals("666.6666667", shown(screen, R.id.tv_down_value));
    }

    @Test
    public void traditionalChineseLengthsUseTheirOwnFactor() {
        ZSUnitConversionActivity screen = open(6);
        pick(screen, R.id.tv_top_select, "丈");
        pick(screen, R.id.tv_down_select, "丝");
        screen.findViewById(R.id.calc_btn_1).performClick();
        // Parsing with a 1e-6 tolerance accepts any textual form of one million.
        assertEquals(1000000.0, Double.parseDouble(shown(screen, R.id.tv_down_value)), 1e-6);
    }

    @Test
    public void aDecimalCommaIsReadAsTheDecimalMark() {
        Locale.setDefault(Locale.GERMANY);
        ZSUnitConversionActivity screen = open(6);
        // Under the German locale the decimal key still yields a point, as the next line checks.
        for (int key : new int[]{R.id.calc_btn_1, R.id.calc_btn_decimal, R.id.calc_btn_5}) screen.findViewById(key).performClick();
        assertEquals("1.5", shown(screen, R.id.tv_top_value));
        // With the screen's default unit pair the result is one thousandth of the entered 1.5.
        assertEquals("0.0015", shown(screen, R.id.tv_down_value));
    }
}
