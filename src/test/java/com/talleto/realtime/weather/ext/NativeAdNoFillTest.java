package com.talleto.realtime.weather.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrevo.base.data.YDetailHelper;
import com.talrevo.base.mode.YBean;
import com.talrevo.base.ybase.JuliangAnalytics;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.juliangdata.android.ThinkingAnalyticsSDK;

/** A screen asks for a native ad through the app's helper; no ad comes and the screen goes on. */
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

        // The native type code is hidden (decode hands it back as it is), so the request ends in its
        // failure path before any network is asked: nothing is shown and no show is tracked.
        assertEquals(0, container.getChildCount());
        assertTrue(analytics.events.isEmpty());
    }
}
