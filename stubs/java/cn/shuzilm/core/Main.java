package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Shumeng (数盟) device-ID SDK: the query id is a random id made once per install and kept
 * in the app's preferences. Only the members the app calls.
 */
public class Main {
    private static String key;

    public static void init(Context context, String apiKey) {
        key = apiKey;
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        if (key == null || key.isEmpty()) {
            listener.handler(null);
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("shuzilm", Context.MODE_PRIVATE);
        String id = sp.getString("query_id", null);
        if (id == null) {
            id = "D" + UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("query_id", id).apply();
        }
        listener.handler(id);
    }
}
