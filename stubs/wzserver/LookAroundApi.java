package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in: the look-around page's recommended-app matrix
 * (/app/api/wz/recApp/matrix, MatrixBean): the apps added here, none by default. Every app is in
 * detailList (paged by pageNum/pageSize); the recommended ones are in highList too.
 */
public final class LookAroundApi {
    private static final List<JsonObject> apps = new ArrayList<>();

    private LookAroundApi() {
    }

    /** Adds an app (MatrixBean.ListBean fields) that the matrix answers from now on. */
    public static void addApp(int appId, String appName, String packageName, String appDownUrl, boolean recommended) {
        JsonObject app = new JsonObject();
        app.addProperty("appId", appId);
        app.addProperty("appName", appName);
        app.addProperty("packageName", packageName);
        app.addProperty("appDownUrl", appDownUrl);
        app.addProperty("appVersionCode", 1);
        app.addProperty("appVersionName", "1.0");
        app.addProperty("recommended", recommended);
        synchronized (apps) {
            apps.add(app);
        }
    }

    public static void clear() {
        synchronized (apps) {
            apps.clear();
        }
    }

    public static void register(HttpServer server) {
        server.createContext("/app/api/wz/recApp/matrix", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                int pageNum = Math.max(1, r.integer("pageNum", 1));
                int pageSize = Math.max(1, r.integer("pageSize", 10));
                JsonArray high = new JsonArray();
                JsonArray detail = new JsonArray();
                synchronized (apps) {
                    for (int i = 0; i < apps.size(); i++) {
                        JsonObject app = apps.get(i).deepCopy();
                        boolean recommended = app.remove("recommended").getAsBoolean();
                        if (recommended && pageNum == 1) {
                            high.add(app);
                        }
                        if (i >= (pageNum - 1) * pageSize && i < pageNum * pageSize) {
                            detail.add(app);
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.add("highList", high);
                o.add("detailList", detail);
                Wire.ok(ex, o);
            } finally {
                ex.close();
            }
        });
    }
}
