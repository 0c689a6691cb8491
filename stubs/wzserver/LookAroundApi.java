package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in: the look-around page's recommended-app matrix
 * (/app/api/wz/recApp/matrix, MatrixBean): the seed's apps (lookAround), each with its package
 * (appDownUrl: /apk/ID.apk, which SeedFiles makes). Every app is in detailList (paged by
 * pageNum/pageSize); the recommended ones are in highList too. A product's detail
 * (/app/api/wz/app/detail, AppDetailBean) is that app by targetAppId; the recommendation nodes
 * (/app/api/wz/recApp/list) are the recommended apps, with their config (/ad/api/wz/kankan/config,
 * RecommendNodesCfgBean) as the back office's seed: no click cap, no checks.
 */
public final class LookAroundApi {
    private static final List<JsonObject> apps = new ArrayList<>();

    private LookAroundApi() {
    }

    /** The app with this id (MatrixBean.ListBean fields and "recommended"), or null. */
    static JsonObject app(int appId) {
        synchronized (apps) {
            for (JsonObject app : apps) {
                if (app.get("appId").getAsInt() == appId) {
                    return app.deepCopy();
                }
            }
        }
        return null;
    }

    public static void register(HttpServer server) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        synchronized (apps) {
            apps.clear();
            for (JsonElement e : Seed.section("lookAround").getAsJsonArray()) {
                JsonObject app = e.getAsJsonObject();
                app.addProperty("appDownUrl", base + "/apk/" + app.get("appId").getAsInt() + ".apk");
                apps.add(app);
            }
        }
        server.createContext("/app/api/wz/app/detail", ex -> {
            try {
                JsonObject detail = app(Wire.read(ex).integer("targetAppId", -1));
                if (detail == null) {
                    Wire.fail(ex, "400050", "产品不存在");
                    return;
                }
                detail.remove("recommended");
                detail.addProperty("appIcon", "");
                detail.addProperty("isActive", 1);
                Wire.ok(ex, detail);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/recApp/list", ex -> {
            try {
                Wire.read(ex);
                JsonArray list = new JsonArray();
                synchronized (apps) {
                    for (JsonObject app : apps) {
                        if (app.get("recommended").getAsBoolean()) {
                            JsonObject node = app.deepCopy();
                            node.remove("recommended");
                            node.addProperty("appIcon", "");
                            list.add(node);
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                Wire.ok(ex, o);
            } finally {
                ex.close();
            }
        });
        server.createContext("/ad/api/wz/kankan/config", ex -> {
            try {
                Wire.read(ex);
                Wire.ok(ex, new JsonObject());
            } finally {
                ex.close();
            }
        });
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
