/*
 * Drives the calendar screens on the plain Application class, with MMKV initialised before each
 * test, picking dates through the app's date dialog and checking the Gregorian and lunar texts
 * shown. pickInDialog sets the dialog's picker, confirms it and drains the main looper. start
 * builds the activity that the previous screen started, from its intent. showsText searches a view
 * tree for a TextView whose text matches exactly.
 */
package com.talleto.realtime.weather.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvonix.ui.view.BKGregorianLunarCalendarView;
import com.talleto.realtime.weather.R;
import com.talleto.realtime.weather.calendarcore.weiget.BKCalendarView;
import com.talleto.realtime.weather.ui.calendar.PerpetualCalendarActivity;
import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import util.calc.DateUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarScreensTest {

    @Before
    public void setUp() {
        // The plain android.app.Application set in @Config does not initialise MMKV, so it is done
        // here before any screen is built.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    /** Month view → a day picked in the date dialog → its almanac → the hour detail. */
    @Test
    public void pickedDayShowsItsAlmanacAndHours() {
        Activity calendar = Robolectric.buildActivity(PerpetualCalendarActivity.class).setup().get();
        calendar.findViewById(R.id.tv_title).performClick();
        // Month numbers are 1-based here, so this picks 2024-02-10, which the screen shows as
        // 正月初一, a Saturday in week 6.
        pickInDialog(2024, 2, 10);
        assertEquals("2024年2月", text(calendar, R.id.tv_title));
        assertEquals("正月初一", text(calendar, R.id.tv_lunarDay));
        assertEquals("第6周 星期六 宜忌", text(calendar, R.id.tv_week));
        assertEquals("甲辰年 甲辰日[属龙]", text(calendar, R.id.tv_attributes));
        assertTrue(showsText(calendar.findViewById(R.id.calendarView), "春节"));

        calendar.findViewById(R.id.ll_lunarDay).performClick();
        // The almanac is built from the intent that the tap started, so it opens on the picked
        // day.
        Activity almanac = start(calendar, BKAlmanacActivity.class);
        assertEquals("2024年2月10日", text(almanac, R.id.tv_title));
        assertTrue(text(almanac, R.id.tv_ganzhi_sx_week).startsWith("甲辰年 丙寅月 甲辰日【属龙】周六 第6周"));
        assertEquals("黄帝纪元四七二一年", text(almanac, R.id.tv_hd_year));
        assertTrue(showsText(almanac.findViewById(R.id.fl_yi_text), "嫁娶"));
        assertTrue(showsText(almanac.findViewById(R.id.fl_ji_text), "入宅"));
        // Twelve rows are expected both here and in the hour detail below.
        assertEquals(12, ((RecyclerView) almanac.findViewById(R.id.rcv_time_yj)).getAdapter().getItemCount());

        almanac.findViewById(R.id.ll_hour_yj).performClick();
        Activity hours = start(almanac, BKHourYJDetailActivity.class);
        assertEquals(12, ((RecyclerView) hours.findViewById(R.id.rcv_hour)).getAdapter().getItemCount());

        // One month on from the picked one selects its 1st.
        BKCalendarView months = calendar.findViewById(R.id.calendarView);
        // One page forward in the month view; the header becomes 2024年3月 and the lunar text 正月廿一.
        months.setCurrentItem(months.getCurrentItem() + 1);
        assertEquals("2024年3月", text(calendar, R.id.tv_title));
        assertEquals("正月廿一", text(calendar, R.id.tv_lunarDay));
    }

    /** 宜嫁娶 on weekends from 2024-02-01 to 2024-02-17: only the 10th (the 18th, one past the end, is one too). */
    @Test
    public void luckyDaySearchListsTheMatchingDaysOfTheRange() {
        Activity search = Robolectric.buildActivity(BKYJSearchActivity.class).setup().get();
        RecyclerView grid = search.findViewById(R.id.rv_yj);
        // Position 1 of the grid is taken to be 嫁娶, the term the test's comment names.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = start(search, BKYJDetailActivity.class);
        detail.findViewById(R.id.ll_start_time).performClick();
        pickInDialog(2024, 2, 1);
        detail.findViewById(R.id.ll_end_time).performClick();
        // The range is 2024-02-01 to 2024-02-17, inclusive of the start, and 2024-02-10 is the
        // only match.
        pickInDialog(2024, 2, 17);
        List<?> days = ((BaseQuickAdapter<?, ?>) ((RecyclerView) detail.findViewById(R.id.rl_day)).getAdapter()).getData();
        assertEquals(1, days.size());
        assertEquals("2024-02-10", DateUtils.formatDate((Date) days.get(0), "yyyy-MM-dd"));
    }

    /** With the start at "now" (今天), the end picker takes today as the end. */
    @Test
    public void endPickerTakesTheStartDay() {
        // The extras type 1 and content are set directly on the intent, in place of a tap on the
        // search grid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BKYJDetailActivity.class)
                .putExtra("type", 1).putExtra("content", "祭祀");
        Activity detail = Robolectric.buildActivity(BKYJDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.ll_start_time).performClick();
        // The dialog's 今天 button sets the start to today.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_today).performClick();
        Calendar today = Calendar.getInstance();
        detail.findViewById(R.id.ll_end_time).performClick();
        // +1 because pickInDialog takes 1-based months.
        pickInDialog(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        // The pattern ends in a space, so the end text is checked only as a prefix: the date and
        // then more text.
        assertTrue(text(detail, R.id.tv_end_time).startsWith(DateUtils.formatDate(today.getTime(), "yyyy.M.d ")));
    }

    private static void pickInDialog(int year, int month, int day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance();
        // Calendar.set takes a 0-based month, so month 2 becomes index 1, February; the time of
        // day stays at the current time.
        calendar.set(year, month - 1, day);
        ((BKGregorianLunarCalendarView) dialog.findViewById(R.id.calendar_view)).setCalendar(calendar);
        dialog.findViewById(R.id.tv_sure).performClick();
        // Drains the main looper so that work posted by the confirm button is applied before the
        // caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity start(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search; contentEquals compares the text as a CharSequence, so styled text also
     * matches, but only an exact match counts, not a substring.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
