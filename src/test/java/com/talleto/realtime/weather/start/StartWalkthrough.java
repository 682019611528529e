package com.talleto.realtime.weather.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.talleto.realtime.weather.R;
import com.talrevo.base.yuts.YMmkvUtils;
import com.talleto.realtime.weather.ui.MainActivity;
import com.talleto.realtime.weather.ui.adress.dialog.BKRequestLocationPermissionDialog;
import com.talleto.realtime.weather.ui.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.SdkServer;
import stubs.server.WeatherServer;

/**
 * The program's start (README "Start", `mvn -B -Pstart -pl app -am test`): the stand-in servers, then
 * BKMyApplication and SplashActivity as Android starts them, and where a first-time user goes:
 * the consent dialog (agree), the main screen with its location question (allow; the device is in
 * Hangzhou), the weather of the located city, and each tab. Prints what each screen shows and
 * saves a picture of it under target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartWalkthrough {
    private int step;

    private void show(String name, Activity activity, View... dialogs) throws Exception {
        ShadowLooper.idleMainLooper();
        String file = String.format("%02d-%s", ++step, name);
        System.out.println("\n=== " + file + " (" + activity.getClass().getSimpleName() + ")");
        System.out.println("  " + StartSteps.texts(activity.getWindow().getDecorView()));
        for (View dialog : dialogs) {
            if (dialog != null) System.out.println("  dialog: " + StartSteps.texts(dialog));
        }
        System.out.println("  picture: " + StartSteps.picture(activity, file, dialogs).getAbsolutePath());
    }

    @Test
    public void start() throws Exception {
        SdkServer.start();
        WeatherServer.start();
        StartSteps.deviceInHangzhou();

        // First launch: the splash and its consent dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        show("splash-consent", splash, StartSteps.decor(consent));
        StartSteps.tap(consent.findViewById(R.id.tv_agree));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("\nAgreed; the splash opens " + next.getComponent().getShortClassName());
        boolean registered = StartSteps.waitFor(() -> YMmkvUtils.getLong("bt_rigst_pop_first_time", 0) > 0, 15_000);
        System.out.println("The SDK (YSky.init) " + (registered ? "registered with its server" : "did NOT register"));

        // The main screen asks for the location first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        BKRequestLocationPermissionDialog ask = StartSteps.dialogFragment(main, BKRequestLocationPermissionDialog.class);
        show("main-location-question", main, ask == null ? null : ask.requireDialog().getWindow().getDecorView());
        if (ask != null) {
            StartSteps.tap(ask.requireView().findViewById(R.id.tv_start));
            // The system's permission question: the user allows.
            if (shadowOf(main).getLastRequestedPermission() != null) StartSteps.answer(main, PackageManager.PERMISSION_GRANTED);
        }
        // The located city's weather arrives from the weather server.
        boolean filled = StartSteps.waitFor(() -> {
            TextView tem = main.findViewById(R.id.tv_city_weather_tem);
            return tem != null && tem.isShown() && tem.getText().length() > 0;
        }, 30_000);
        System.out.println("\nWeather of the located city " + (filled ? "shown" : "NOT shown"));
        Dialog alert = ShadowDialog.getLatestDialog();
        if (alert != null && alert.isShowing()) {
            show("main-permission-note", main, StartSteps.decor(alert));
            alert.cancel();
        }
        show("tab-weather", main);

        int[] tabs = {R.id.ll_one, R.id.ll_two, R.id.ll_four, R.id.ll_five};
        String[] names = {"tab-personal-weather", "tab-tools", "tab-mine", "tab-weather-again"};
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            if (!tab.isShown()) {
                System.out.println("\n(" + names[i] + ": its tab is not shown)");
                continue;
            }
            StartSteps.tap(tab);
            StartSteps.waitFor(() -> false, 300);
            show(names[i], main);
        }
    }
}
