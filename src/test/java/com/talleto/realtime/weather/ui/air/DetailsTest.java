/*
 * Opens MainActivity with one saved city and follows the screens reached from its page and from
 * the mine tab, checking the texts and list sizes that the served data yields. cityPage saves the
 * city, marks consent, builds the activity and waits until the temperature is filled in. next
 * builds each following screen from the intent its parent started, and falls back to the
 * application's started intents. list measures and lays out a RecyclerView at a fixed size so that
 * its row holders exist for findViewHolderForAdapterPosition.
 */
package com.talleto.realtime.weather.ui.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.Utils;
import com.talleto.realtime.weather.R;
import com.talleto.realtime.weather.bean.BKAdressManagerBean;
import com.talleto.realtime.weather.config.BKAppConfig;
import com.talleto.realtime.weather.dialog.BKLiveIndexDialog;
import com.talleto.realtime.weather.start.StartSteps;
import com.talleto.realtime.weather.ui.MainActivity;
import com.talleto.realtime.weather.ui.guide.LifeGuideActivity;
import com.talleto.realtime.weather.util.BKCityUtils;

import app.weather.data.store.config.PreferenceStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A saved city's page (weather server stand-in) and the screens it and the mine tab open. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * The same StartSteps rule as in the city tests, built with true and applied around each test.
     */
    @Rule
    public final StartSteps.Fresh fresh = new StartSteps.Fresh(true);

    @Before
    public void setUp() {
        // Blankj's Utils (the mine tab's Navigator) would keep the first test's Application.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** MainActivity after consent with [city] saved, once its page shows the weather. */
    private static ActivityController<MainActivity> cityPage(String province, String city, String district) throws InterruptedException {
        // Consent and the saved city are in place before the activity is built, so its setup
        // already sees both.
        BKAppConfig.INSTANCE.setAgree(true);
        // The second constructor argument is left empty; province and district are set separately,
        // and callers may pass empty strings for them.
        BKAdressManagerBean bean = new BKAdressManagerBean(city, "");
        bean.setProvince(province);
        bean.setDistrict(district);
        BKCityUtils.INSTANCE.insertCity(bean);
        // The controller is returned rather than only the activity, so a test can recreate the
        // activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        weatherShown(controller.get());
        return controller;
    }

    /**
     * Polls for up to 30 s until the temperature text is non-empty, and fails the test if it never
     * is.
     */
    private static void weatherShown(MainActivity main) throws InterruptedException {
        assertTrue(StartSteps.waitFor(() -> {
            TextView tem = main.findViewById(R.id.tv_city_weather_tem);
            return tem != null && tem.getText().length() > 0;
        }, 30_000));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A screen started through the application context is recorded on the application's
        // shadow, not on the activity's.
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // Exactly 1080 px wide and at most 4000 px high, then laid out at the measured height, so
        // that rows which fit are bound; the moji test needs the row at position 5.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Expects an index of 52, 4 hourly rows and 6 parameters; the circle opens the AQI index with
     * 6 rows, and the first parameter opens a detail for 细颗粒物PM2.5 reading 35优.
     */
    @Test
    public void hfAirQualityLegendAndDetail() throws Exception {
        MainActivity main = cityPage("浙江省", "杭州市", "西湖区").get();
        main.findViewById(R.id.tv_whe_aircon).performClick();
        BKAirQualityActivity air = next(main, BKAirQualityActivity.class);
        assertEquals("52", text(air, R.id.tv_count));
        assertEquals(4, list(air, R.id.rcv_hour_quality).getAdapter().getItemCount());
        assertEquals(6, list(air, R.id.rcv_quality_parameter).getAdapter().getItemCount());

        air.findViewById(R.id.iv_air_circle).performClick();
        assertEquals(6, list(next(air, BKAQIIndexActivity.class), R.id.rcv_aqi_index).getAdapter().getItemCount());

        list(air, R.id.rcv_quality_parameter).findViewHolderForAdapterPosition(0).itemView.performClick();
        BKAirQualityDetailActivity detail = next(air, BKAirQualityDetailActivity.class);
        // Lets the detail screen apply its posted updates before its texts are read.
        ShadowLooper.idleMainLooper();
        assertEquals("细颗粒物PM2.5", text(detail, R.id.tv_title));
        assertEquals("35优", text(detail, R.id.tv_air_value));
    }

    @Test
    public void mojiCityPageAirQualityAndNotification() throws Exception {
        // Only the city is set; province and district are empty strings.
        ActivityController<MainActivity> controller = cityPage("", "上海市", "");
        MainActivity main = controller.get();
        // The day list, the hours and a life index's dialog.
        assertTrue(((RecyclerView) main.findViewById(R.id.rv15Day)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) main.findViewById(R.id.rv_home_24h)).getAdapter().getItemCount() > 0);
        RecyclerView index = main.findViewById(R.id.rcv_live_index);
        index.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BKLiveIndexDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Recreated by the system (a configuration change): the page keeps its city.
        main = controller.recreate().get();
        weatherShown(main);
        ((RecyclerView) main.findViewById(R.id.rcv_live_index)).findViewHolderForAdapterPosition(0).itemView.performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_live_index_title);
        assertTrue(title.getText().toString().startsWith("上海市 "));
        ShadowDialog.getLatestDialog().dismiss();
        // The status-bar notification and the desktop-widget snapshot.
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification has been posted.
        assertEquals(1, shadowOf(nm).size());
        assertNotNull(PreferenceStore.INSTANCE.getString("weather_manager"));

        // Air quality with moji data: CO keeps its decimals, the 5-day forecast is capped at five.
        main.findViewById(R.id.tv_whe_aircon).performClick();
        BKAirQualityActivity air = next(main, BKAirQualityActivity.class);
        assertEquals("48", text(air, R.id.tv_count));
        // Five day rows are expected; position 5 is the sixth parameter, whose value 0.6 keeps its
        // decimal.
        assertEquals(5, list(air, R.id.rcv_day_quality).getAdapter().getItemCount());
        list(air, R.id.rcv_quality_parameter).findViewHolderForAdapterPosition(5).itemView.performClick();
        BKAirQualityDetailActivity detail = next(air, BKAirQualityDetailActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("0.6优", text(detail, R.id.tv_air_value));

        // The mine tab's 15-day card shows the same days.
        main.findViewById(R.id.ll_four).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.cstl_fifteen_weather).performClick();
        BKPersonalWeatherActivity personal = next(main, BKPersonalWeatherActivity.class);
        assertTrue(list(personal, R.id.rv_personal_weather).getAdapter().getItemCount() > 0);
    }

    @Test
    public void lifeGuidePagesTurn() throws Exception {
        // No city is saved here; only consent is set before the main screen is built.
        BKAppConfig.INSTANCE.setAgree(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_four).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.cstl_life_guide).performClick();
        LifeGuideActivity guide = next(main, LifeGuideActivity.class);
        ViewPager2 pages = guide.findViewById(R.id.fragment_viewpage);
        guide.findViewById(R.id.tv_outside).performClick();
        ShadowLooper.idleMainLooper();
        // Each tab moves the pager: the first tab tapped goes to page 1, the second to page 2.
        assertEquals(1, pages.getCurrentItem());
        guide.findViewById(R.id.tv_body_health).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, pages.getCurrentItem());
    }
}
