package wzserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the H5 pages that base_final.json's web URLs name (protocol,
 * privacy, help and introduction pages), as plain HTML. Registered on "/", so it also answers
 * every path no other handler takes: with 404.
 */
public final class H5Pages {
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        TITLES.put("user_protocol.html", "用户隐私协议");
        TITLES.put("service_protocol.html", "服务协议");
        TITLES.put("problem.html", "常见问题");
        TITLES.put("introduction.html", "产品介绍");
    }

    private H5Pages() {
    }

    public static void register(HttpServer server) {
        server.createContext("/", H5Pages::serve);
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String title = TITLES.get(path.substring(path.lastIndexOf('/') + 1));
            if (title == null) {
                Wire.send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1><p>Page of the local server stand-in.</p></body></html>";
            Wire.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }
}
