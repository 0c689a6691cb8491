package wzserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the customer-service config per type
 * (/user/api/wz/cs/new/customer/cfg, ContactServiceBean), as seeded (customerService): type 1 the
 * user group (entranceType 1: its QR code, an image of /files/), type 6 online customer service
 * (its WeChat link). A type without a config is answered as no config, which the client shows as
 * its "in development" message.
 */
public final class CustomerServiceApi {
    private CustomerServiceApi() {
    }

    public static void register(HttpServer server) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Map<Integer, JsonObject> configs = new HashMap<>();
        for (JsonElement e : Seed.section("customerService").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("qrCode").getAsString().startsWith("/")) {
                o.addProperty("qrCode", base + o.get("qrCode").getAsString());
            }
            configs.put(o.remove("type").getAsInt(), o);
        }
        server.createContext("/user/api/wz/cs/new/customer/cfg", ex -> {
            try {
                Wire.ok(ex, configs.get(Wire.read(ex).integer("type", -1)));
            } finally {
                ex.close();
            }
        });
    }
}
