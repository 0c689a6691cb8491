package wzserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The risk domain (part of the server stand-in): the risk rules (/yd/api/cnt/cfg), device
 * registration that hands out a token, the per-device risk data that sets the ad limits, VIP
 * binding, the ad code filter and the device reports. State is kept in memory.
 */
public final class RiskApi {
    /** The risk rules the client checks (a JSON array of RiskData). */
    public static volatile JsonArray rules = new JsonArray();
    /** Registered devices by token: the body they registered with. */
    public static final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** Risk data per token; a token without an entry gets empty limits. */
    public static final Map<String, JsonObject> riskData = new ConcurrentHashMap<>();
    /** VIP member ids bound per token. */
    public static final Map<String, String> vipMembers = new ConcurrentHashMap<>();
    /** Every report and state update received, newest last. */
    public static final List<JsonObject> reports = new CopyOnWriteArrayList<>();

    private RiskApi() {
    }

    /** The networks limited for the reward video (the seed's rewardFill record, -Dserver.rewardFill). */
    private static JsonArray videoLimit = new JsonArray();

    public static void register(HttpServer server) {
        videoLimit = Seed.chosen("rewardFill").getAsJsonArray("limit");
        server.createContext("/yd/api/", RiskApi::dispatch);
    }

    static void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body = readBody(ex);
        switch (path) {
            case "/yd/api/cnt/cfg":
                send(ex, 200, rules);
                return;
            case "/yd/api/dev/register": {
                String token = body.has("token") && !body.get("token").getAsString().isEmpty()
                        && devices.containsKey(body.get("token").getAsString())
                        ? body.get("token").getAsString() : UUID.randomUUID().toString().replace("-", "");
                devices.put(token, body);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                answer.addProperty("channel", str(body, "cid"));
                send(ex, 200, answer);
                return;
            }
            case "/yd/api/risk/data": {
                JsonObject data = riskData.get(str(body, "token"));
                send(ex, 200, data != null ? data : emptyRiskData(str(body, "token")));
                return;
            }
            case "/yd/api/vip/bind":
                if (!devices.containsKey(str(body, "token"))) {
                    send(ex, 403, error("unknown device"));
                    return;
                }
                vipMembers.put(str(body, "token"), str(body, "memberId"));
                send(ex, 200, ok());
                return;
            case "/yd/api/ad/code":
                send(ex, 200, new JsonObject());
                return;
            case "/yd/api/dev/report":
            case "/yd/api/dev/state":
                body.addProperty("path", path);
                reports.add(body);
                send(ex, 200, ok());
                return;
            default:
                send(ex, 404, error("no such path"));
        }
    }

    /**
     * Risk data without limits, as a device with nothing against it gets, but for the reward
     * video's networks the seed limits.
     */
    public static JsonObject emptyRiskData(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("uuid", token);
        for (String kind : new String[]{"full", "video", "interstitial", "feed", "banner", "splash", "draw", "patch"}) {
            JsonObject limit = new JsonObject();
            limit.add("limit", "video".equals(kind) ? videoLimit.deepCopy() : new JsonArray());
            limit.addProperty("limitAll", 0);
            data.add(kind, limit);
        }
        return data;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            String text = out.toString("UTF-8").trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement parsed = JsonParser.parseString(text);
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static void send(HttpExchange ex, int status, JsonElement json) throws IOException {
        Wire.send(ex, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }
}
