package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;

/** An asset of the app, opened by its path (null when the app has none of that name). */
public final class AssetFile {
    private AssetFile() {
    }

    public static InputStream open(String path) {
        try {
            return AppGlobals.getApplication().getAssets().open(path);
        } catch (IOException e) {
            return null;
        }
    }
}
