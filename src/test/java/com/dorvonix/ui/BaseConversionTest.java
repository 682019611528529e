/*
 * Runs the base-conversion screen under Robolectric by clicking its keys, picking a base in its
 * dialog and reading the two value fields.
 */
package com.dorvonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.dorvonix.ui.unit.ZSBaseConversionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseConversionTest {

    /**
     * Each call builds a fresh, fully set-up screen, so tests share no state. The keys are pressed
     * in the order given.
     */
    private static Activity type(int... keys) {
        Activity screen = Robolectric.buildActivity(ZSBaseConversionActivity.class).setup().get();
        for (int key : keys) screen.findViewById(key).performClick();
        return screen;
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aDecimalFractionInBinary() {
        Activity screen = type(R.id.calc_btn_0, R.id.calc_btn_decimal, R.id.calc_btn_1);
        assertEquals("0.1", shown(screen, R.id.tv_top_value));
        // 0.1 has no finite binary form, so the target shows 40 fraction digits of its repeating
        // 0011 pattern.
        assertEquals("0.0001100110011001100110011001100110011001", shown(screen, R.id.tv_down_value));
    }

    @Test
    public void theBasePickedInTheDialogSetsTargetAndKeys() {
        Activity screen = type();
        // On the screen as it opens, the letter keys are off.
        assertFalse(screen.findViewById(R.id.calc_btn_a).isEnabled());
        screen.findViewById(R.id.tv_down_base).performClick();
        // The base list opens as a dialog; ShadowDialog returns the latest one so its base-16
        // entry can be clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_base_16).performClick();
        assertEquals("十六进制", shown(screen, R.id.tv_down_base));
        for (int key : new int[]{R.id.calc_btn_2, R.id.calc_btn_5, R.id.calc_btn_5}) screen.findViewById(key).performClick();
        // Typing 255 gives FF on the hexadecimal target, in uppercase.
        assertEquals("FF", shown(screen, R.id.tv_down_value));

        // The hexadecimal side made the source: its letter keys come on.
        screen.findViewById(R.id.tv_down_value).performClick();
        assertTrue(screen.findViewById(R.id.calc_btn_a).isEnabled());
    }
}
