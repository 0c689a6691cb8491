package wzserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the customer-service config per type
 * (/user/api/wz/cs/new/customer/cfg, ContactServiceBean): none by default (answered as no config,
 * which the client shows as its "in development" message); a test may set one.
 */
public final class CustomerServiceApi {
    private static final Map<Integer, JsonObject> configs = new HashMap<>();

    private CustomerServiceApi() {
    }

    /** Sets the config of a type: its link, and entranceType 1 for a QR code instead. */
    public static void setConfig(int type, String url, String qrCode, int entranceType) {
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        o.addProperty("qrCode", qrCode);
        o.addProperty("entranceType", entranceType);
        synchronized (configs) {
            configs.put(type, o);
        }
    }

    public static void register(HttpServer server) {
        server.createContext("/user/api/wz/cs/new/customer/cfg", ex -> {
            try {
                Wire.Request r = Wire.read(ex);
                JsonObject o;
                synchronized (configs) {
                    o = configs.get(r.integer("type", -1));
                }
                Wire.ok(ex, o);
            } finally {
                ex.close();
            }
        });
    }
}
