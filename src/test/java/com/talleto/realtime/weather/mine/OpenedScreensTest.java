/*
 * Builds, one after another, screens that are started from outside the app's own navigation, and
 * checks how each reacts right after setup. One redirects to system settings, one hands off to an
 * installed browser's launcher entry, and an overlay and two guide screens close themselves. A
 * splash gives up when no ad arrives, and a storage screen stays open. Delays are covered by
 * advancing the main looper's fake clock rather than by waiting.
 */
package com.talleto.realtime.weather.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;

import com.talleto.realtime.weather.R;
import com.talleto.realtime.weather.start.StartSteps;
import com.talleto.realtime.weather.ui.BKManageSpaceActivity;
import com.talleto.realtime.weather.ui.home.BKAActivity;
import com.talleto.realtime.weather.ui.home.BKEmptyActivity;
import com.talleto.realtime.weather.ui.home.XIBrowserActivity;
import com.talrevo.base.dev.AQActivity;
import com.talrevo.base.dev.AQVivoActivity;
import com.talrevo.base.yuts.YMmkvUtils;
import com.talrevo.luck.activity.SplashDialogActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The screens the system or other apps open, each started as they would start it. */
@RunWith(RobolectricTestRunner.class)
public class OpenedScreensTest {
    /**
     * False starts only the SDK server and clears the SPUtils store; these screens need no weather
     * data.
     */
    @Rule
    public final StartSteps.Fresh fresh = new StartSteps.Fresh(false);

    @Test
    public void screens() {
        Activity empty = Robolectric.buildActivity(BKEmptyActivity.class).setup().get();
        // The empty screen forwards at once to the system settings action and finishes itself.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(empty).getNextStartedActivity().getAction());
        assertTrue(empty.isFinishing());

        ComponentName browser = new ComponentName("com.heytap.browser", "com.heytap.browser.Main");
        // The trampoline's check needs the browser to resolve as a launcher entry, so both the
        // activity and a MAIN/LAUNCHER filter for it are registered first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, launcher);
        Activity trampoline = Robolectric.buildActivity(XIBrowserActivity.class).setup().get();
        assertEquals("com.heytap.browser", shadowOf(trampoline).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(trampoline.isFinishing());

        Activity overlay = Robolectric.buildActivity(BKAActivity.class).setup().get();
        assertNotNull(overlay.findViewById(R.id.lav_click));
        // Five seconds of the fake clock let the overlay's delayed work run, after which it has
        // finished.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(overlay.isFinishing());

        Activity guide = Robolectric.buildActivity(AQActivity.class).setup().get();
        Activity vivo = Robolectric.buildActivity(AQVivoActivity.class).setup().get();
        // Opening the two guide screens leaves the stored count "deveNum" at 2.
        assertEquals(2, YMmkvUtils.getInt("deveNum", 0));
        guide.findViewById(com.talrevo.luck.mergedep.R.id.root).performClick();
        vivo.findViewById(com.talrevo.luck.mergedep.R.id.root).performClick();
        // A tap on either screen's root closes that screen.
        assertTrue(guide.isFinishing() && vivo.isFinishing());

        // The ad networks fill nothing: the hot-start splash closes itself.
        Activity splash = Robolectric.buildActivity(SplashDialogActivity.class).setup().get();
        // Six seconds of the fake clock cover the splash's wait for an ad; with nothing filled it
        // finishes.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());

        Activity space = Robolectric.buildActivity(BKManageSpaceActivity.class).setup().get();
        // Unlike the other screens, the storage screen stays open after setup.
        assertFalse(space.isFinishing());
    }
}
