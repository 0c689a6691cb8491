package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Pangle plugin helper that names the plugin's data directory (the Pangle SDK
 * is not served by any registry): a directory under the app's files directory.
 */
public final class d_2 {
    private d_2() {
    }

    public static File dq(Context context) {
        File dir = new File(context.getFilesDir(), "pangle_plugin");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
