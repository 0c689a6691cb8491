package com.lanmelor;

/**
 * The reader module's runtime state as the pages and entry points ask for it: whether the reader
 * is available, loaded once on first use, and whether a settings change waits to be applied. The
 * reader is built into the app, so it is always available.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public volatile boolean loaded;
    public volatile boolean pendingChange;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public static SettingsManager getInstance(android.content.Context context) {
        return INSTANCE;
    }

    /** Whether the reader can be used; the pages finish at once when it cannot. */
    public boolean isEnabled() {
        return true;
    }

    public void init() {
        ensureLoaded();
    }

    /** Loads the reader's settings the first time it is called. */
    public synchronized void ensureLoaded() {
        if (!loaded) {
            loaded = true;
        }
    }

    public boolean isAdEnabled() {
        return isEnabled();
    }

    public boolean hasPendingChange() {
        return pendingChange;
    }

    public void applyChange() {
        ensureLoaded();
        pendingChange = false;
    }

    public void applyDefaults() {
        ensureLoaded();
    }

    /**
     * Whether a reader page may start (ReaderLauncherActivity applies the defaults, its pages finish
     * when it is false): the reader is built in, so always.
     */
    public boolean isStartupPending() {
        return isEnabled();
    }
}
