package com.talleto.realtime.weather.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talleto.realtime.weather.R;
import com.talleto.realtime.weather.start.StartSteps;
import com.talleto.realtime.weather.ui.splash.SplashActivity;
import com.talleto.realtime.weather.ui.web.BKWAActivity;
import com.talleto.realtime.weather.ui.web.BKWAActivity3;
import com.talleto.realtime.weather.ui.web.BKWebHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page for a URL; the legal pages at the addresses the splash stored. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule
    public final StartSteps.Fresh fresh = new StartSteps.Fresh(false);

    @Test
    public void pages() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        BKWebHelper.INSTANCE.showWeb(splash, "https://fortune.example/today", "今日运势");
        Intent given = shadowOf(splash).getNextStartedActivity();
        // The page is built from the intent the helper started, as the system would start it.
        Activity page = Robolectric.buildActivity(BKWAActivity.class, given).setup().get();
        assertEquals("https://fortune.example/today", loaded(page));
        assertEquals("今日运势", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        assertEquals("https://h5.agreements.example/protocol-config/ylsstq/sdk_list.html", legal(splash, "sdk_list_agreement"));
        assertEquals("https://error/", legal(splash, "vip"));
    }

    private static String legal(Activity from, String key) {
        // The empty string and 0 stay fixed, so only the key varies between the two checks.
        BKWebHelper.INSTANCE.showWeb1(from, key, "", 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return loaded(Robolectric.buildActivity(BKWAActivity3.class, intent).setup().get());
    }

    private static String loaded(Activity page) {
        // The shadow WebView records the last URL passed to it, which is what both checks read.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}
