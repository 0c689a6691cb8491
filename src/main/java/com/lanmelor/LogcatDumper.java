package com.lanmelor;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Dumps the logcat of one process into a file of the crash SDK's cache directory.
 */
public final class LogcatDumper {
    /** Logcat's priority letters, indexed by android.util.Log's level (VERBOSE = 2 ... ASSERT = 7). */
    private static final String PRIORITIES = "??VDIWEF";

    /**
     * Writes the last count lines of the process's logcat at level or above into a file and
     * returns it.
     */
    public static File dump(String pid, int count, int level) throws IOException {
        Context context = CrashInit.getContext();
        File file = new File(context.getCacheDir(), "npth_logcat_" + pid + ".txt");
        char priority = level >= 2 && level < PRIORITIES.length() ? PRIORITIES.charAt(level) : 'V';
        Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-t", String.valueOf(count),
                "--pid=" + pid, "*:" + priority});
        try (InputStream in = process.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            process.destroy();
        }
        return file;
    }
}
