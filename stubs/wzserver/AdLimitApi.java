package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in: the ad providers the risk back office limits for this device
 * (/ad/api/wz/pad/provider-list): none by default, and limitAll 1 when every ad is limited. The ad
 * networks' show intervals (/ad/api/adProvider/getList, AdProviderConfigBean): none set by default.
 */
public final class AdLimitApi {
    public static final List<String> providers = new ArrayList<>();
    public static volatile int limitAll;
    /** The intervals set per network: key, videoInterval, fullInterval, chatInterval, bannerInterval, infoFlowInterval (s). */
    public static final List<JsonObject> intervals = new ArrayList<>();

    private AdLimitApi() {
    }

    public static void register(HttpServer server) {
        server.createContext("/ad/api/adProvider/getList", ex -> {
            try {
                Wire.read(ex);
                JsonArray list = new JsonArray();
                synchronized (intervals) {
                    for (JsonObject i : intervals) {
                        list.add(i);
                    }
                }
                Wire.ok(ex, list);
            } finally {
                ex.close();
            }
        });
        server.createContext("/ad/api/wz/pad/provider-list", ex -> {
            try {
                Wire.read(ex);
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                synchronized (providers) {
                    for (String p : providers) {
                        list.add(p);
                    }
                }
                o.add("providers", list);
                o.addProperty("limitAll", limitAll);
                Wire.ok(ex, o);
            } finally {
                ex.close();
            }
        });
    }
}
