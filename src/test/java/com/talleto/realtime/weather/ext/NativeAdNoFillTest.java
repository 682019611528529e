package com.talleto.realtime.weather.ext;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrevo.base.data.YDetailHelper;
import com.talrevo.base.mode.YBean;
import com.talrevo.base.ybase.JuliangAnalytics;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.juliangdata.android.ThinkingAnalyticsSDK;

/** A screen asks for a native ad through the app's helper; the ad network has none to give. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdNoFillTest {

    @Test
    public void noFillLeavesTheContainerEmptyAndIsTracked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        ThinkingAnalyticsSDK analytics = JuliangAnalytics.INSTANCE.sharedInstance(app);
        // The placement list as the SDK's config hands it over: the banner key is a native placement.
        List<YBean> placements = new Gson().fromJson("[{\"positionId\":\"\",\"luckId\":\"native-1\",\"luckTypeId\":57}]",
                new TypeToken<List<YBean>>() {}.getType());
        YDetailHelper.INSTANCE.setXList(placements);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        BKExtKt.showXN(activity, container, ""); // as the city screens call showXN(activity, container)
        ShadowLooper.idleMainLooper();

        assertEquals(0, container.getChildCount());
        JSONObject event = analytics.events.get(analytics.events.size() - 1);
        assertEquals("ad_show_failed", event.getString("#event_name"));
        JSONObject properties = event.getJSONObject("properties").getJSONObject("prop");
        assertEquals("native-1", properties.getString("ad_placement_id"));
        assertEquals(57, properties.getInt("ad_type"));
    }
}
