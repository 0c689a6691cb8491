package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The reader's config as last read from the "reader_settings" shared preferences; reload() reads it
 * again (e.g. after a reward changed what the reader may show).
 */
public class ReaderConfigManager {

    private static final ReaderConfigManager INSTANCE = new ReaderConfigManager();

    private final Map<String, Object> config = new HashMap<>();

    public static ReaderConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized void reload() {
        Context context = AppGlobals.getApplication();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("reader_settings", Context.MODE_PRIVATE);
        config.clear();
        config.putAll(prefs.getAll());
    }
}
