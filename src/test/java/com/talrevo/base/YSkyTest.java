/*
 * Tests YSky's start-up under Robolectric against a local SdkServer. init() fills a YConfigs for
 * the test app and calls YSky.init with a callback that stores the registration result or collects
 * error texts. It then runs the main looper until a condition supplied by the test holds or 20
 * seconds pass. One test expects a registration id, a stored config, a tracked page event and the
 * server's switch config. The other points the server address at a closed loopback port and
 * expects an error naming it.
 */
package com.talrevo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talrevo.base.data.YConfig;
import com.talrevo.base.ext.XCallback;
import com.talrevo.base.mode.YConfigs;
import com.talrevo.base.yapi.XApiConstants;
import com.talrevo.base.ybase.JuliangAnalytics;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.SdkServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YSkyTest {
    /**
     * Set by successful(); stays null when registration fails.
     */
    private JSONObject registered;
    /**
     * Every text passed to error(), in arrival order.
     */
    private final List<String> errors = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        SdkServer.start();
    }

    private void init(BooleanSupplier done) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        YConfigs config = new YConfigs(app, "test");
        config.setAppPackage(app.getPackageName());
        config.setAppVersion("1.0.0");
        config.setAppChannel("test");
        config.setEnv(1);
        YSky.init(config, new XCallback() {
            @Override public void error(String info) { errors.add(info); }
            @Override public void successful(JSONObject registerId) { registered = registerId; }
        });
        // After 20 seconds the loop just ends, leaving the caller's assertions to report the
        // failure.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs tasks queued on the main looper so work posted there during init can advance.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private boolean refused() {
        return errors.stream().anyMatch(e -> e.contains("127.0.0.1"));
    }

    @Test
    public void initRegistersWithTheServer() throws Exception {
        // Waits until successful() has stored the registration object.
        init(() -> registered != null);
        String fid = registered.getString("fid");
        assertTrue(!fid.isEmpty());
        // The fid must be non-empty and equal to what YSky then reports as its register id.
        assertEquals(fid, YSky.getRegisterId());
        // The stored source, package, channel and version count as a config.
        assertTrue(YConfig.getInstance().exitConfig());
        YSky.tracPageShow("calendar");
        List<JSONObject> events = JuliangAnalytics.INSTANCE.getSharedInstance().events;
        // Only the last recorded event is checked, so events tracked earlier during init do not
        // matter.
        assertEquals("page_show", events.get(events.size() - 1).getString("#event_name"));
        // The switch config from the server is read back.
        assertEquals("stand-in-native", YSky.findXBeanByPositionId("1").getLuckId());
        assertEquals(Arrays.asList(8, 12, 20), YSkyBuild.getInstance().getYLightTime());
    }

    @Test
    public void refusedRegistrationReportsError() throws Exception {
        // Port 1 on the loopback address normally accepts no connection, so registration is
        // refused.
        System.setProperty(XApiConstants.SERVER_PROPERTY, "http://127.0.0.1:1/");
        init(this::refused);
        // The collected errors are printed if the assertion fails; no registration result may have
        // been stored.
        assertTrue(errors.toString(), refused());
        assertNull(registered);
    }
}
