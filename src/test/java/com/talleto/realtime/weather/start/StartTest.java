/*
 * Runs a first launch from the splash: the consent dialog with its agree and cancel buttons, a
 * legal link, and the timed hand-off to the main screen. It then goes through the bottom tabs, a
 * recreation, and a second launch that skips the dialog. After each tab tap, assertShown idles the
 * looper and requires exactly one visible fragment in the tab container, of the expected class.
 */
package com.talleto.realtime.weather.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvonix.ui.fragment.MoreToolsFragment;
import com.talleto.realtime.weather.R;
import com.talleto.realtime.weather.config.BKAppConfig;
import com.talleto.realtime.weather.ui.MainActivity;
import com.talleto.realtime.weather.ui.air.BKPersonalWeatherFragment;
import com.talleto.realtime.weather.ui.home.BKHomeFragment;
import com.talleto.realtime.weather.ui.mine.PersonalFragment;
import com.talleto.realtime.weather.ui.splash.SplashActivity;
import com.talleto.realtime.weather.ui.web.BKWAActivity3;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** From the launcher: consent, the main screen and its tabs; a legal link; "delay" closes the app. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * False runs only the SDK server and clears the SPUtils store before each test.
     */
    @Rule
    public final StartSteps.Fresh fresh = new StartSteps.Fresh(false);

    @Test
    public void consentOpensTheMainTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        StartSteps.tap(consent.findViewById(R.id.tv_agree));
        // Agreeing stores consent at once, before any screen is started.
        assertTrue(BKAppConfig.INSTANCE.isAgree());
        // The hand-off is timed: after 1900 ms nothing has started, and 200 ms later (2100 ms) the
        // main screen has, so the delay lies between the two.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The controller is kept so the same activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        assertShown(main, BKHomeFragment.class);
        // Each tab button swaps the visible fragment; ll_five leads back to the home fragment
        // shown on launch.
        StartSteps.tap(main, R.id.ll_one);
        assertShown(main, BKPersonalWeatherFragment.class);
        StartSteps.tap(main, R.id.ll_two);
        assertShown(main, MoreToolsFragment.class);
        StartSteps.tap(main, R.id.ll_four);
        assertShown(main, PersonalFragment.class);
        StartSteps.tap(main, R.id.ll_five);
        assertShown(main, BKHomeFragment.class);
        // Recreated by the system (e.g. a configuration change): the restored tabs, no second weather tab.
        main = controller.recreate().get();
        assertShown(main, BKHomeFragment.class);
        // Four fragments sit in the container, one per tab opened above and restored by the
        // manager; a fifth would mean the recreated activity added its own home fragment.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_layout).count());

        // A later launch goes straight on, without the dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // Two seconds of the fake clock cover the splash delay measured above.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void delayClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first link, 《隐私政策》, opens the legal page at the URL the splash stored.
        TextView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement);
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        // Clicking the first clickable span starts the legal page at once, with the dialog still
        // up.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(BKWAActivity3.class.getName(), page.getComponent().getClassName());
        WebView web = Robolectric.buildActivity(BKWAActivity3.class, page).setup().get().findViewById(R.id.webView);
        // Only the file name at the end of the stored URL is compared.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/c4b27996033b4309948160785ad412a7.html"));

        // The dialog's cancel button is the "delay" choice: it closes the splash without recording
        // consent.
        StartSteps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        assertFalse(BKAppConfig.INSTANCE.isAgree());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Even after three seconds no screen is started, so the timed hand-off never began.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** The one tab fragment shown on [main] is a [type]. */
    private static void assertShown(MainActivity main, Class<? extends Fragment> type) {
        // Idling first lets the tap's fragment transaction run before the count.
        ShadowLooper.idleMainLooper();
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_layout && f.isVisible()) {
                shown++;
                assertTrue(f.getClass().getSimpleName() + " shown", type.isInstance(f));
            }
        }
        // Zero would mean no tab is showing; two would mean an earlier tab stayed visible.
        assertEquals(1, shown);
    }
}
