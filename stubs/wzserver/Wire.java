package wzserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.lib.xutil.security.AesUtils;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

/**
 * Part of the server stand-in: the wire format of the SDK's API as the client code builds and
 * reads it. A request is a JSON (or form) body of device parameters plus "data", the user
 * parameters as JSON, AES-encrypted with the app's request key (RequestBodyFactory.aesKey; the
 * user register call uses its own key). A response is the ResultBean envelope
 * {errCode, msg, error, timestamp, obj, security}; with security true, obj is the JSON payload
 * encrypted with the request key, which ResultBean.getDecryptData undoes.
 * <p>
 * The statistics SDK inside it (HttpPoster: device check, user activation, event reports) sends
 * its ids as headers too and reads {hasError, code, message, data} (HttpResponseUtils), data
 * encoded by CryptoUtil: Base64 of the PKCS#7-padded JSON put through NativeUtil's cipher, whose
 * native library is not here, so it hands its input back ({@link #okStat}).
 */
public final class Wire {
    /** RequestBodyFactory.aesKey: encrypts request data and response payloads. */
    public static final String AES_KEY = "YOUR_AES_KEY";
    /** UserRegisterTask's key for the register/activate data. */
    public static final String USER_DATA_KEY = "YOUR_USER_DATA_KEY";

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Wire() {
    }

    /** One request: its path and all parameters, top-level and decrypted "data" merged. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        public final JsonObject params = new JsonObject();

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String str(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int integer(String key, int def) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static Request read(HttpExchange ex) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        // "//app/api/..." (a domain ending in "/" joined with "/app/api/..."): the JDK reads "app"
        // as a host; web servers merge the slashes, so the path is "/app/api/...".
        String authority = ex.getRequestURI().getRawAuthority();
        String path = (authority == null ? "" : "/" + authority) + ex.getRequestURI().getPath();
        Request r = new Request(ex.getRequestMethod(), path, body);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            putForm(r.params, query);
        }
        String trimmed = body.trim();
        if (trimmed.startsWith("{")) {
            try {
                JsonObject o = JsonParser.parseString(trimmed).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    r.params.add(e.getKey(), e.getValue());
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: the body stays available as text
            }
        } else if (!trimmed.isEmpty() && trimmed.contains("=")) {
            putForm(r.params, trimmed);
        }
        for (String header : new String[]{"appId", "cid", "deviceId", "hzToken", "packageName"}) {
            String value = ex.getRequestHeaders().getFirst(header);
            if (value != null && !value.isEmpty() && !r.params.has(header)) {
                r.params.addProperty(header, value);
            }
        }
        JsonElement data = r.params.get("data");
        if (data != null && data.isJsonPrimitive()) {
            JsonObject plain = decryptData(data.getAsString());
            if (plain != null) {
                for (Map.Entry<String, JsonElement> e : plain.entrySet()) {
                    r.params.add(e.getKey(), e.getValue());
                }
            }
        } else if (data != null && data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (!r.params.has(e.getKey())) {
                    r.params.add(e.getKey(), e.getValue());
                }
            }
        }
        return r;
    }

    /** The user parameters in "data": tried with each key the client encrypts with. */
    static JsonObject decryptData(String data) {
        for (String key : new String[]{AES_KEY, USER_DATA_KEY}) {
            JsonObject o = jsonObject(AesUtils.decrypt(data, key));
            if (o != null) {
                return o;
            }
        }
        return jsonObject(statDecode(data));
    }

    private static JsonObject jsonObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** CryptoUtil.encrypt's encoding as the client runs it: padded to whole blocks, Base64. */
    static String statEncode(String json) {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        int pad = 16 - plain.length % 16;
        byte[] padded = Arrays.copyOf(plain, plain.length + pad);
        Arrays.fill(padded, plain.length, padded.length, (byte) pad);
        return Base64.getEncoder().encodeToString(padded);
    }

    static String statDecode(String data) {
        try {
            return new String(Base64.getMimeDecoder().decode(data.trim()), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The statistics SDK's envelope (HttpResponseUtils.parseResponse). */
    public static void okStat(HttpExchange ex, Object obj) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("hasError", false);
        env.addProperty("code", "0");
        env.addProperty("message", "success");
        env.addProperty("data", statEncode(obj instanceof String ? (String) obj : GSON.toJson(obj)));
        send(ex, 200, GSON.toJson(env));
    }

    public static void failStat(HttpExchange ex, String code, String message) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("hasError", true);
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.add("data", null);
        send(ex, 200, GSON.toJson(env));
    }

    /** Success envelope; obj (any Gson-serializable value, may be null) goes encrypted. */
    public static void ok(HttpExchange ex, Object obj) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("errCode", "0");
        env.addProperty("msg", "success");
        env.addProperty("error", false);
        env.addProperty("timestamp", System.currentTimeMillis());
        if (obj == null) {
            env.add("obj", null);
            env.addProperty("security", false);
        } else {
            String json = obj instanceof String ? (String) obj : GSON.toJson(obj);
            env.addProperty("obj", AesUtils.encrypt(json, AES_KEY));
            env.addProperty("security", true);
        }
        send(ex, 200, GSON.toJson(env));
    }

    /** Error envelope: HTTP 200 with error true, as the client expects its errors. */
    public static void fail(HttpExchange ex, String errCode, String msg) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("errCode", errCode);
        env.addProperty("msg", msg);
        env.addProperty("error", true);
        env.addProperty("timestamp", System.currentTimeMillis());
        env.add("obj", null);
        env.addProperty("security", false);
        send(ex, 200, GSON.toJson(env));
    }

    public static void send(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void putForm(JsonObject into, String form) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                into.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is left out
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
