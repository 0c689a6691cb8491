package com.lanmelor;

import android.content.Context;

import java.io.File;

/**
 * The novel pages' cache location: getCachePath(sub) is the app's external cache directory (its
 * internal one when there is none) with sub appended.
 */
public class CacheConfig {

    public String getCachePath(String subPath) {
        Context context = AppGlobals.getApplication();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + subPath;
    }
}
