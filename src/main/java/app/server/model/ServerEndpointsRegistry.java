package app.server.model;

import java.util.HashMap;
import java.util.Map;

/** Endpoints per server area; an area without its own entry gets ServerConfig's defaults. */
public class ServerEndpointsRegistry {
    private static final Map<String, ServerEndpoints> AREAS = new HashMap<>();

    public static ServerEndpoints find(String area) {
        return AREAS.get(area);
    }
}
