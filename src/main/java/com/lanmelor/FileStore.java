package com.lanmelor;

import android.content.Context;

import com.lanlara.risk.utils.RiskSDKUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps a small text value in a file of the app's external files directory, so that it outlives
 * a clear of the preferences.
 */
public final class FileStore {
    private FileStore() {
    }

    public static void save(String dirName, String fileName, String content) throws IOException {
        Context context = RiskSDKUtils.mContext.get();
        if (context == null || content == null) {
            return;
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
