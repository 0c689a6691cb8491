package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

/**
 * Part of the server stand-in: the short-drama tab's categories (/app/api/short/video/categoryList)
 * and the dramas of a category page by page (/app/api/short/video/detailInfoList). Two categories
 * of two dramas each; any page after the first is empty.
 */
public final class ShortVideoApi {
    private static final String[] CATEGORIES = {"都市", "古装"};

    private ShortVideoApi() {
    }

    public static void register(HttpServer server) {
        server.createContext("/app/api/short/video/categoryList", ex -> {
            try {
                Wire.read(ex);
                JsonArray list = new JsonArray();
                for (int i = 0; i < CATEGORIES.length; i++) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", i + 1);
                    c.addProperty("name", CATEGORIES[i]);
                    list.add(c);
                }
                JsonObject obj = new JsonObject();
                obj.add("list", list);
                Wire.ok(ex, obj);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/short/video/detailInfoList", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                int category = r.integer("categoryId", 0);
                JsonArray list = new JsonArray();
                if (r.integer("pageNum", 1) == 1 && category >= 1 && category <= CATEGORIES.length) {
                    for (int i = 1; i <= 2; i++) {
                        JsonObject d = new JsonObject();
                        d.addProperty("shortplay_id", category * 100 + i);
                        d.addProperty("title", CATEGORIES[category - 1] + " " + i);
                        d.addProperty("coverImage", "");
                        d.addProperty("index", 1);
                        d.addProperty("total", 20);
                        list.add(d);
                    }
                }
                JsonObject obj = new JsonObject();
                obj.add("list", list);
                Wire.ok(ex, obj);
            } finally {
                ex.close();
            }
        });
    }
}
