package app.server.config.area;

/** The server area this install talks to; ServerConfig looks its endpoints up by it. */
public class AreaConfig {
    private static final AreaConfig INSTANCE = new AreaConfig();

    private String area = "";

    public static AreaConfig getInstance() {
        return INSTANCE;
    }

    public String getArea() {
        return area;
    }
}
