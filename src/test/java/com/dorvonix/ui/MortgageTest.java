/*
 * Each test builds a fresh page, picks a tab and types values, then presses that tab's start
 * button. It then either builds the result page from the intent the page started, or checks the
 * toast and that no page was started. Tab 0 is a business loan, tab 1 a provident fund loan and
 * tab 2 a combination of both. Amounts are entered in units of 10,000 yuan, rates in percent and
 * terms in years.
 */
package com.dorvonix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvonix.ui.convert.ZSMortgageActivity;
import com.dorvonix.ui.convert.ZSMortgageResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The mortgage page: fill a tab, press start, read the result page it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MortgageTest {

    /** Opens the page on tab 0..2 and types value after id into the fields. */
    private static Activity page(int tab, Object... fields) {
        Activity screen = Robolectric.buildActivity(ZSMortgageActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // Lets queued main-thread work finish after the page switch, so the fields of the tab can
        // be found.
        shadowOf(Looper.getMainLooper()).idle();
        // The fields alternate between view id and text: even indexes hold ids, odd indexes hold
        // the values.
        for (int i = 0; i < fields.length; i += 2) ((EditText) screen.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        return screen;
    }

    private static Activity result(Activity screen) {
        // The result page is built from the intent the mortgage page started, so it reads the same
        // extras a real launch would.
        return Robolectric.buildActivity(ZSMortgageResultActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Activity business(int way) {
        // This is 1,000,000 yuan at 4.9% over 30 years, or 360 months.
        Activity screen = page(0, R.id.et_mor_amount, "100", R.id.et_mor_rate, "4.9", R.id.et_mor_time, "30");
        screen.findViewById(way).performClick();
        screen.findViewById(R.id.bt_start_1).performClick();
        return result(screen);
    }

    @Test
    public void equalPayment() {
        Activity result = business(R.id.rb_way_one);
        assertEquals("每月月供", shown(result, R.id.tv_type));
        // Equal payment: r = 0.049/12 ≈ 0.0040833, and the payment is
        // 1,000,000·r·(1+r)^360/((1+r)^360−1) ≈ 5307.27, the same every month.
        assertEquals("5307.27", shown(result, R.id.tv_first_pay));
        // One row for each month of the 30-year term.
        assertEquals(360, ((RecyclerView) result.findViewById(R.id.rcv_month)).getAdapter().getItemCount());
    }

    @Test
    public void equalPrincipal() {
        Activity result = business(R.id.rb_way_two);
        assertEquals("首月月供", shown(result, R.id.tv_type));
        // Equal principal: the first month is 1,000,000/360 + 1,000,000×0.049/12 = 2777.78 +
        // 4083.33 = 6861.11.
        assertEquals("6861.11", shown(result, R.id.tv_first_pay));
    }

    @Test
    public void combinationAddsBothLoans() {
        Activity screen = page(2, R.id.et_mor_bus_amount, "50", R.id.et_mor_bus_rate, "4.9",
                R.id.et_mor_fund_amount, "50", R.id.et_mor_fund_rate, "4.9", R.id.et_mor_com_time, "30");
        screen.findViewById(R.id.bt_start_3).performClick();
        // Payments scale with the amount, so two 500,000 loans at the same rate add up to the
        // single 1,000,000 loan's 5307.27.
        assertEquals("5307.27", shown(result(screen), R.id.tv_first_com_pay));
    }

    @Test
    public void emptyOrOutOfRangeEntriesKeepTheirMessage() {
        Activity empty = page(1);
        empty.findViewById(R.id.bt_start_2).performClick();
        // An empty amount is refused before any page is started.
        assertEquals("请输入贷款金额！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        Activity tooMuch = page(1, R.id.et_mor_provident_fund_amount, "150", R.id.et_mor_provident_fund_rate, "3.25",
                R.id.et_mor_provident_fund_time, "20");
        tooMuch.findViewById(R.id.bt_start_2).performClick();
        // 150 is above the provident fund cap of 100, which is 1,000,000 yuan.
        assertEquals("公积金贷款金额最高为100w元！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tooMuch).getNextStartedActivity());

        Activity point = page(0, R.id.et_mor_amount, ".", R.id.et_mor_rate, "4.9", R.id.et_mor_time, "30");
        point.findViewById(R.id.bt_start_1).performClick();
        // A lone point is refused as below the minimum amount rather than with a message of its
        // own.
        assertEquals("贷款金额最低为1w元！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(point).getNextStartedActivity());
    }
}
