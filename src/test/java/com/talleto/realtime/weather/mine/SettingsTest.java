/*
 * Walks the settings and feedback screens end to end with the weather server running. It checks
 * the version labels and links, a push switch that keeps its state across a new screen instance,
 * the update check against two installed versions, and feedback validation and submission. It ends
 * with the two-step account cancellation that closes every screen after a delay. Replies from the
 * server arrive off the main thread, so waitFor keeps running the main looper until the expected
 * dialog, toast or finish appears.
 */
package com.talleto.realtime.weather.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.talleto.realtime.weather.start.StartSteps.tap;
import static com.talleto.realtime.weather.start.StartSteps.toast;
import static com.talleto.realtime.weather.start.StartSteps.waitFor;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talleto.realtime.weather.R;
import com.talleto.realtime.weather.start.StartSteps;
import com.talleto.realtime.weather.ui.MainActivity;
import com.talleto.realtime.weather.ui.mine.BKAboutUsActivity;
import com.talleto.realtime.weather.ui.mine.BKFeedbackActivity;
import com.talleto.realtime.weather.ui.mine.BKProtectActivity;
import com.talleto.realtime.weather.ui.web.BKWAActivity3;

import app.update.dialog.UpdateDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings screen against the weather server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * True also starts the weather server that the update check and the feedback post talk to.
     */
    @Rule
    public final StartSteps.Fresh fresh = new StartSteps.Fresh(true);

    @Test
    public void settings() throws Exception {
        ActivityController<BKProtectActivity> screen = Robolectric.buildActivity(BKProtectActivity.class).setup();
        BKProtectActivity settings = screen.get();
        // The settings label has a space after "V"; the about screen's label, checked below, has
        // none.
        assertEquals("V 1.0.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        tap(settings.findViewById(R.id.rl_about));
        // The about screen is built from the very intent the tap started.
        BKAboutUsActivity about = Robolectric.buildActivity(BKAboutUsActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        tap(settings.findViewById(R.id.rl_sdk));
        assertEquals(BKWAActivity3.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The push switch: off, and still off on the next opening.
        assertTrue(settings.findViewById(R.id.iv_check).isSelected());
        tap(settings.findViewById(R.id.iv_check));
        // Destroying the first instance before building the second makes the second read the
        // switch state back from storage, not from a live screen.
        screen.pause().stop().destroy();
        settings = Robolectric.buildActivity(BKProtectActivity.class).setup().get();
        assertFalse(settings.findViewById(R.id.iv_check).isSelected());

        // The server offers 2.0.0: the update dialog; once 2.0.0 is installed: "already latest".
        tap(settings.findViewById(R.id.rl_update));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 10_000));
        assertEquals("发现新版本 V2.0.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_version)).getText().toString());
        // Editing the mutable package info changes the version the app reads, so the next check
        // compares the server's 2.0.0 with an installed 2.0.0.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = "2.0.0";
        Thread.sleep(1100); // the button takes one tap a second
        tap(settings.findViewById(R.id.rl_update));
        assertTrue(waitFor(() -> "您已是最新版本".equals(toast()), 10_000));

        // Feedback: an empty entry is refused, a written one goes to the server and closes the screen.
        BKFeedbackActivity feedback = Robolectric.buildActivity(BKFeedbackActivity.class).setup().get();
        tap(feedback.findViewById(R.id.tv_feedback_submit));
        // An empty field is refused with this toast; the filled entry below then goes through.
        assertEquals("请输入反馈内容", toast());
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("预报很准");
        tap(feedback.findViewById(R.id.tv_feedback_submit));
        BKFeedbackActivity sent = feedback;
        assertTrue(waitFor(sent::isFinishing, 10_000));
        assertEquals("提交成功", toast());

        // Cancellation: two confirmations, then every screen closes after 3 s.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A main screen is open at this point, so the test can show that cancellation closes it as
        // well as the settings screen.
        settings = Robolectric.buildActivity(BKProtectActivity.class).setup().get();
        tap(settings.findViewById(R.id.rl_delete));
        // Confirming the first dialog opens a second one, titled "确认注销", that must also be
        // confirmed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals("确认注销", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        tap(second.findViewById(R.id.tv_sure));
        assertEquals("已注销，3s后将自动退出应用", ShadowToast.getTextOfLatestToast());
        // The close is timed: after 2900 ms the screen is still open, and 200 ms more (3100 ms in
        // all) passes the 3 s delay the toast announces.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(settings.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(settings.isFinishing());
        // The main screen finishing too shows the close reaches every open screen, not just the
        // one tapped.
        assertTrue(main.isFinishing());
    }
}
