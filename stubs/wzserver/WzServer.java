package wzserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * Server stand-in (not the real back end): one small JDK HTTP server on 127.0.0.1 that answers what
 * the app calls, with its state in memory, seeded at each start from {@link Seed}. Each area of
 * the app registers its handlers in {@link #start(int)}. {@link Wire} reads requests and writes
 * the SDK's response envelope.
 */
public final class WzServer {
    /** The port the settings (string base_url, assets base_final.json) point the app at. */
    public static final int PORT = 18080;

    private static HttpServer server;

    private WzServer() {
    }

    /** Starts the server on 127.0.0.1:port once; later calls return the running port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        Seed.load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // handlers: begin
        WzApi.register(server);
        RiskApi.register(server);
        H5Pages.register(server);
        FissionApi.register(server);
        ShortVideoApi.register(server);
        AchieveApi.register(server);
        InfoAuthApi.register(server);
        SchoolApi.register(server);
        TaskApi.register(server);
        UpgradeApi.register(server);
        AdLimitApi.register(server);
        LookAroundApi.register(server);
        CustomerServiceApi.register(server);
        CrashApi.register(server);
        NovelApi.register(server);
        SeedFiles.register(server);
        // handlers: end
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "wzserver");
            t.setDaemon(true);
            return t;
        }));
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
