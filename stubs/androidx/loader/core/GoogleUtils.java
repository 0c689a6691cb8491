package androidx.loader.core;

import android.app.Application;

/**
 * Stand-in for the outside helper the risk SDK starts before init (no registry serves it):
 * it keeps the application and the flag it was given.
 */
public final class GoogleUtils {
    private static Application application;
    private static boolean enabled;

    private GoogleUtils() {
    }

    public static void init(Application app, boolean enable) {
        application = app;
        enabled = enable;
    }
}
