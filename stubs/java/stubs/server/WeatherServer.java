// Stand-in for the weather service the app calls (its hosts cannot be reached): a local HTTP server
// on 127.0.0.1 at a free port, answering the five endpoints of api/BKApiService from
// stubs/server/weather-data.json on the class path. start() sets the system property
// "weather.api.host", which BKApiConstants.getHost() uses in place of the hosts the code names.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer {
    public static final String HOST_PROPERTY = "weather.api.host";
    private static final String HF_TIME = "yyyy-MM-dd'T'HH:mm:ssXXX";
    private static final String MOJI_TIME = "yyyy-MM-dd HH:mm:ss";
    /** Time values in the data file: "now", "+3h" (whole hours from now), "+1d 06:12" or "-1d" (days from today), optionally "|pattern" ("|ms": epoch milliseconds). */
    private static final Pattern WHEN = Pattern.compile("^(now|([+-]\\d+)h|([+-]\\d+)d(?: (\\d\\d):(\\d\\d))?)(?:\\|(.+))?$");

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new Gson();

    private WeatherServer() throws IOException {
        try (InputStream in = WeatherServer.class.getResourceAsStream("/stubs/server/weather-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server and points the app's hosts at it. */
    public static WeatherServer start() throws IOException {
        WeatherServer s = new WeatherServer();
        s.server.start();
        System.setProperty(HOST_PROPERTY, s.baseUrl());
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        System.clearProperty(HOST_PROPERTY);
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        switch (path) {
            case "/gj_app/v1/weather/getWeather.json": reply = weather(form(body)); break;
            case "/gj_app/v1/configInfo/list.json": reply = config(json(body)); break;
            case "/gj_app/v1/protocol/config/getConfig.json": reply = ok(data.get("protocolConfig")); break;
            case "/gj_app/v1/feedback/add.json": reply = feedback(json(body)); break;
            case "/app-customer-web/ip-region/view-ip": reply = ipRegion(); break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
        }
        SdkServer.send(ex, 200, reply);
    }

    /** The most precise place the request names that the data file has weather for: area, then city, then province. */
    private JsonObject weather(Map<String, String> form) {
        JsonObject cities = data.getAsJsonObject("weather");
        for (String key : new String[]{"area", "city", "province"}) {
            String name = form.get(key);
            if (name != null && !name.isEmpty() && cities.has(name)) {
                JsonObject city = cities.getAsJsonObject(name).deepCopy();
                boolean moji = "moji".equals(city.get("weatherProvider").getAsString());
                return ok(withTimes(city, ZonedDateTime.now(), moji ? MOJI_TIME : HF_TIME));
            }
        }
        return result(404, "暂无该城市天气数据", JsonNull.INSTANCE);
    }

    private JsonObject config(JsonObject request) {
        String key = string(request, "configKey");
        JsonObject configs = data.getAsJsonObject("configInfo");
        if (key == null || !configs.has(key)) return ok(JsonNull.INSTANCE);
        JsonObject entry = configs.getAsJsonObject(key);
        JsonObject answer = new JsonObject();
        answer.addProperty("configKey", key);
        answer.addProperty("appSource", string(request, "appSource"));
        answer.addProperty("channelName", string(request, "channelName"));
        answer.add("status", entry.get("status"));
        answer.addProperty("configValue", gson.toJson(entry.get("configValue")).replace("{base}", baseUrl()));
        return ok(answer);
    }

    private JsonObject feedback(JsonObject request) {
        String content = string(request, "content");
        if (content == null || content.trim().isEmpty()) return result(400, "反馈内容不能为空", JsonNull.INSTANCE);
        return ok(new JsonPrimitive("提交成功"));
    }

    private JsonObject ipRegion() {
        JsonObject answer = data.getAsJsonObject("ipRegion").deepCopy();
        answer.add("lastClickValidTime", new JsonArray());
        answer.addProperty("ts", String.valueOf(System.currentTimeMillis()));
        return ok(answer);
    }

    private static JsonElement withTimes(JsonElement e, ZonedDateTime now, String pattern) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(withTimes(entry.getValue(), now, pattern));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, withTimes(array.get(i), now, pattern));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = WHEN.matcher(e.getAsString());
            if (m.matches()) {
                ZonedDateTime t = now;
                if (m.group(2) != null) {
                    t = now.truncatedTo(ChronoUnit.HOURS).plusHours(Long.parseLong(m.group(2)));
                } else if (m.group(3) != null) {
                    t = now.truncatedTo(ChronoUnit.DAYS).plusDays(Long.parseLong(m.group(3)));
                    if (m.group(4) != null) t = t.withHour(Integer.parseInt(m.group(4))).withMinute(Integer.parseInt(m.group(5)));
                }
                String p = m.group(6) != null ? m.group(6) : pattern;
                return new JsonPrimitive("ms".equals(p) ? String.valueOf(t.toInstant().toEpochMilli()) : t.format(DateTimeFormatter.ofPattern(p)));
            }
        }
        return e;
    }

    static JsonObject ok(JsonElement data) {
        return result(200, "success", data);
    }

    static JsonObject result(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data);
        return r;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static JsonObject json(String body) {
        JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
