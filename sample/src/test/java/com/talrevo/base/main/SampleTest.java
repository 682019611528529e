package com.talrevo.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrevo.base.YSky;
import com.talrevo.base.ybase.JuliangAnalytics;
import com.talrevo.luck.mergedep.R;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubs.server.SdkServer;

/** The sample as the manifest starts it (its app, then MainActivity) against the SDK's server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SampleTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SdkServer.start();
    }

    private static String logged(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg.contains(text)) return item.msg;
            }
            Thread.sleep(10);
        }
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) all.append(item.tag).append(": ").append(item.msg).append('\n');
        throw new AssertionError("not logged: " + text + "\n" + all);
    }

    @Test
    public void startLogsTheSdkIdsAfterInit() throws Exception {
        String line = logged("注册ID： ");
        assertFalse(YSky.getRegisterId().isEmpty());
        assertTrue(line, line.contains("注册ID： " + YSky.getRegisterId()));
    }

    @Test
    public void btn1RecordsAnAdShowAndLogsTheServersTags() throws Exception {
        logged("注册ID： ");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_1).performClick();
        List<JSONObject> events = JuliangAnalytics.INSTANCE.getSharedInstance().events;
        assertEquals("ad_show_success", events.get(events.size() - 1).getString("#event_name"));
        assertEquals("suz {\"tags\":[]}", logged("suz "));
    }
}
