package com.lanmelor;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;

/**
 * Read log.
 */
public class LogReader {
    public static LogSource logSource;

    /**
     * Dump and read the logcat.
     *
     * @param filePath The process whose logcat is read.
     * @return The log.
     */
    public static JSONArray readLog(String filePath) {
        return readLogDelayed(filePath, 0);
    }

    /**
     * Dump and read the logcat with specific delay.
     *
     * @param filePath The process whose logcat is read.
     * @param delay Delay to read the file.
     * @return The log.
     */
    public static JSONArray readLogDelayed(String filePath, long delay) {
        // When a log source is set and the id matches the current process, its file is read
        // instead of dumping logcat. If that read fails, the method falls back to the dump.
        if (logSource != null && CrashInit.getProcessId().equals(filePath)) {
            try {
                return readTail(logSource.getLogPath());
            } catch (Throwable e) {

                ExceptionReporter.getInstance().report("NPTH_CATCH", e);

            }
        }

        int dumpCount = CrashInit.getConfigManager().getLogcatDumpCount();
        int dumpLevel = CrashInit.getConfigManager().getLogcatLevel();
        try {
            File file = LogcatDumper.dump(filePath, dumpCount, dumpLevel);
            // Blocks the calling thread for delay ms between the dump and the read.
            if (delay > 0) {
                SystemClock.sleep(delay);
            }
            return readTail(file.getAbsolutePath());
        } catch (Throwable e) {

            ExceptionReporter.getInstance().report("NPTH_CATCH", e);

        }
        // Failures are reported rather than thrown, so callers must handle null.
        return null;
    }

    /**
     * Reads the lines of the last 500 KB of a file.
     */
    public static JSONArray readTail(final String filePath) {
        // Returns null for a null or empty path and on IOException. An empty file gives an empty
        // array.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        JSONArray arr = new JSONArray();
        BufferedReader file = null;
        try {
            file = new BufferedReader(new FileReader(filePath));

            File f = new File(filePath);
            // Files larger than 512000 are skipped forward to their tail. For example, a 600 KB
            // file skips the first 102400, so the first line kept may be only partial.
            if (f.length() > 500 * 1024) {
                file.skip(f.length() - (500 * 1024));
            }

            String line;
            while ((line = file.readLine()) != null) {
                arr.put(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IOUtils.closeQuietly(file);
        }
        return arr;
    }

    public static void setLogSource(LogSource source) {
        logSource = source;
    }
}
