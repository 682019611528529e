package app.server.model;

/** The API and "ptk" base URLs of one server area. */
public class ServerEndpoints {
    private final String apiUrl;
    private final String ptkUrl;

    public ServerEndpoints(String apiUrl, String ptkUrl) {
        this.apiUrl = apiUrl;
        this.ptkUrl = ptkUrl;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getPtkUrl() {
        return ptkUrl;
    }
}
