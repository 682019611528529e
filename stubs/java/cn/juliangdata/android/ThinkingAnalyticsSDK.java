package cn.juliangdata.android;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the analytics SDK: no analytics service is reachable from here, so each tracked event (name,
 * properties merged over the super properties) is kept in memory in {@link #events} and logged.
 */
public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType { APP_END }

    private static boolean trackLog;
    private final TDConfig config;
    private JSONObject superProperties = new JSONObject();
    public final List<JSONObject> events = new ArrayList<>();

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        return new ThinkingAnalyticsSDK(config);
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public void setSuperProperties(JSONObject properties) {
        superProperties = properties == null ? new JSONObject() : properties;
    }

    /** Automatic events are not recorded here. */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
    }

    public synchronized void track(String eventName, JSONObject properties) {
        try {
            JSONObject props = new JSONObject(superProperties.toString());
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String k = it.next();
                    props.put(k, properties.get(k));
                }
            }
            JSONObject event = new JSONObject().put("#event_name", eventName).put("properties", props);
            events.add(event);
            if (trackLog) Log.d("ThinkingAnalytics", config.serverUrl + " " + event);
        } catch (Exception ignored) {
        }
    }
}
