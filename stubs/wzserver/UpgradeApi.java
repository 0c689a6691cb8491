package wzserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

/**
 * Part of the server stand-in: the version check (/app/api/wz/app/version/check). The back office
 * publishes a newer version (versionCode above 0; none by default) and can stop the product
 * (active false: the seed's killSwitch record "on", -Dserver.killSwitch=on), which the app answers
 * with its kill dialog. The published version's package is downloaded from /download/app.apk (404
 * while none is set).
 */
public final class UpgradeApi {
    /** The newer version the back office published; 0 while there is none. */
    public static volatile int publishedVersionCode;
    public static volatile boolean active = true;
    /** The published version's package (APK bytes); null while there is none. */
    public static volatile byte[] publishedPackage;

    private UpgradeApi() {
    }

    public static void register(HttpServer server) {
        active = Seed.chosen("killSwitch").get("active").getAsBoolean();
        server.createContext("/download/app.apk", ex -> {
            try {
                byte[] apk = publishedPackage;
                if (apk == null) {
                    Wire.send(ex, 404, "text/plain; charset=utf-8", "no package published".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Wire.send(ex, 200, "application/vnd.android.package-archive", apk);
            } finally {
                ex.close();
            }
        });
        server.createContext("/app/api/wz/app/version/check", ex -> {
            try {
                Wire.read(ex);
                int code = publishedVersionCode;
                JsonObject o = new JsonObject();
                o.addProperty("isActive", active ? 1 : 0);
                o.addProperty("isUpdate", code > 0 ? 1 : 0);
                if (code > 0) {
                    o.addProperty("versionId", 100 + code);
                    o.addProperty("versionCode", code);
                    o.addProperty("versionName", "1." + code);
                    o.addProperty("desc", "修复已知问题");
                    o.addProperty("isForceUpdate", 0);
                    o.addProperty("appDownUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/download/app.apk");
                }
                Wire.ok(ex, o);
            } finally {
                ex.close();
            }
        });
    }
}
