package wzserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the server stand-in: the crash collector of the crash SDK (npth). /apm/collect/crash
 * takes reports as JSON, /apm/collect/file a crash's extra files as one multipart request; it
 * keeps each body, in the order received.
 */
public final class CrashApi {
    /** The report bodies received. */
    public static final List<String> reports = new CopyOnWriteArrayList<>();
    /** The file uploads received: each request's multipart body. */
    public static final List<byte[]> fileUploads = new CopyOnWriteArrayList<>();

    private CrashApi() {
    }

    public static void register(HttpServer server) {
        server.createContext("/apm/collect/crash", ex -> {
            try {
                if (!"POST".equals(ex.getRequestMethod())) {
                    Wire.send(ex, 405, "{\"message\":\"method not allowed\"}");
                    return;
                }
                reports.add(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                Wire.send(ex, 200, "{\"message\":\"success\"}");
            } finally {
                ex.close();
            }
        });
        server.createContext("/apm/collect/file", ex -> {
            try {
                if (!"POST".equals(ex.getRequestMethod())) {
                    Wire.send(ex, 405, "{\"message\":\"method not allowed\"}");
                    return;
                }
                fileUploads.add(readAll(ex.getRequestBody()));
                Wire.send(ex, 200, "{\"message\":\"success\"}");
            } finally {
                ex.close();
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
