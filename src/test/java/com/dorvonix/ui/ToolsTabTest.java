/*
 * Hosts the tools fragment in a bare FragmentActivity and checks that tapping two of its buttons
 * launches the matching screens. Robolectric records each started intent, and the weight button's
 * intent must carry 12 as the "type" extra.
 */
package com.dorvonix.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dorvonix.ui.convert.ZSMortgageActivity;
import com.dorvonix.ui.fragment.MoreToolsFragment;
import com.dorvonix.ui.unit.ZSUnitConversionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tools tab opens each tool; the unit kinds go by the "type" extra. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToolsTabTest {

    @Test
    public void entriesOpenTheirTools() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the fragment's buttons exist for
        // findViewById straight after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreToolsFragment()).commitNow();

        host.findViewById(R.id.con_btn_weight).performClick();
        Intent unit = shadowOf(host).getNextStartedActivity();
        assertEquals(ZSUnitConversionActivity.class.getName(), unit.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check instead of throwing.
        assertEquals(12, unit.getIntExtra("type", 0));

        host.findViewById(R.id.con_btn_mortgage).performClick();
        assertEquals(ZSMortgageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
