package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

/**
 * Part of the server stand-in: the school's home page (/app/api/jw/school/homePage), its two
 * tutorial classes, the first one selected.
 */
public final class SchoolApi {
    private static final String[] CLASSES = {"新手入门", "赚钱攻略"};

    private SchoolApi() {
    }

    public static void register(HttpServer server) {
        server.createContext("/app/api/jw/school/homePage", ex -> {
            try {
                Wire.read(ex);
                JsonArray data = new JsonArray();
                for (int i = 0; i < CLASSES.length; i++) {
                    JsonObject item = new JsonObject();
                    item.addProperty("classId", i + 1);
                    item.addProperty("className", CLASSES[i]);
                    item.addProperty("selected", i == 0);
                    data.add(item);
                }
                JsonObject page = new JsonObject();
                page.add("data", data);
                Wire.ok(ex, page);
            } finally {
                ex.close();
            }
        });
    }
}
