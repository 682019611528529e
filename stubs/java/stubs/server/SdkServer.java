package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the in-house SDK's server (register, switch config, tracking, attribution, server time) on
 * 127.0.0.1 with a free port. start() sets the system property "talrevo.sdk.server" (XApiConstants.SERVER_PROPERTY)
 * to its URL, which points every SDK host at it. Answers are wrapped as {code, message, data}; the switch
 * config and the other fixed answers come from sdk_server.json beside this class.
 */
public final class SdkServer {
    public static final String PROPERTY = "talrevo.sdk.server";
    private static HttpServer server;
    private static JsonObject config;

    /** Starts the server once; returns its URL. */
    public static synchronized String start() throws Exception {
        if (server == null) {
            try (InputStream in = SdkServer.class.getResourceAsStream("sdk_server.json")) {
                config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", SdkServer::handle);
            server.start();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(PROPERTY, url);
        return url;
    }

    private static void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body = new JsonObject();
        byte[] raw = ex.getRequestBody().readAllBytes();
        if (raw.length > 0) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) body = e.getAsJsonObject();
        }
        JsonElement data;
        switch (path) {
            case "/rest/api3.do": // server time, not wrapped
                JsonObject t = new JsonObject();
                t.addProperty("t", String.valueOf(System.currentTimeMillis()));
                JsonObject time = new JsonObject();
                time.add("data", t);
                send(ex, 200, time);
                return;
            case "/track/v2/register": {
                String fid = body.has("fid") ? body.get("fid").getAsString() : "";
                JsonObject o = new JsonObject();
                o.addProperty("fid", fid.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : fid);
                data = o;
                break;
            }
            case "/zero/v1/luck/load": // the switch config travels as a string
                data = new Gson().toJsonTree(config.get("switch").toString());
                break;
            case "/track/tags":
                data = config.get("tags");
                break;
            case "/track/adx/meta":
                data = config.get("device");
                break;
            default:
                send(ex, 404, WeatherServer.result(404, "no such path: " + path, null));
                return;
        }
        send(ex, 200, WeatherServer.ok(data));
    }

    static void send(HttpExchange ex, int status, JsonObject json) throws java.io.IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
