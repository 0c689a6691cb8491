package wzserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Server stand-in (not the real back end): one small JDK HTTP server on 127.0.0.1 that answers what
 * the app calls, with its state in memory. Each area of the app registers its handlers in
 * {@link #start(int)}.
 */
public final class WzServer {
    private static HttpServer server;

    private WzServer() {
    }

    /** Starts the server on 127.0.0.1:port once; later calls return the running port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // handlers: begin
        // handlers: end
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static HttpServer server() {
        return server;
    }
}
