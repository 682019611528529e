/*
 * Resolves base service URLs for the current area. Each getter looks up the area from AreaConfig
 * in ServerEndpointsRegistry and falls back to a fixed default when no endpoints match or the
 * matching URL is empty. The getters are static and read the area on every call, so a change of
 * area takes effect on the next call.
 */
package app.server.config;

import android.text.TextUtils;

import app.server.config.area.AreaConfig;
import app.server.model.ServerEndpoints;
import app.server.model.ServerEndpointsRegistry;

public class ServerConfig {
    public volatile static ServerConfig instance;

    public static ServerConfig getInstance() {
        // Double-checked locking on a volatile field, so the instance is built once even with
        // concurrent callers.
        if (instance == null) {
            synchronized (ServerConfig.class) {
                if (instance == null) {
                    instance = new ServerConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 基础路径
     */
    public static String getApiUrl() {
        String apiUrl = AreaConfig.getInstance().getArea();
        ServerEndpoints url = ServerEndpointsRegistry.find(apiUrl);
        if (url != null) {
            // orDefault also covers a registry entry whose API URL is empty.
            return orDefault(url.getApiUrl(), "https://aa.service.example/v1/d_api");
        } else {
            return "https://aa.service.example/v1/d_api";
        }
    }

    /**
     * ptkUrl
     */
    public static String getPtkUrl() {
        String ptkUrl = AreaConfig.getInstance().getArea();
        ServerEndpoints u = ServerEndpointsRegistry.find(ptkUrl);
        if (u != null) {
            // Same fallback as getApiUrl, applied to the ptk URL.
            return orDefault(u.getPtkUrl(), "https://pitk.service.example/v1/ptk");
        } else {
            return "https://pitk.service.example/v1/ptk";
        }
    }

    /**
     * Returns s1 when s is null or empty; for example, orDefault("", d) returns d.
     */
    public static String orDefault(String s, String s1) {
        if (TextUtils.isEmpty(s)) {
            return s1;
        }
        return s;
    }
}
