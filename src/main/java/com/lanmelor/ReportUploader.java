package com.lanmelor;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends a crash report to the crash collector (the string setting npth_crash_url). The report is
 * first kept in a file named by its time (files/apminsight/reports), which is deleted once the
 * collector has taken it.
 */
public class ReportUploader {
    private static final ReportUploader INSTANCE = new ReportUploader();

    public static ReportUploader getInstance() {
        return INSTANCE;
    }

    /** True when the collector answered 200. */
    public boolean upload(long time, JSONObject report) throws Exception {
        Context context = CrashInit.getContext();
        byte[] data = report.toString().getBytes(StandardCharsets.UTF_8);
        File dir = new File(context.getFilesDir(), "apminsight/reports");
        dir.mkdirs();
        File file = new File(dir, String.valueOf(time));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        String url = context.getString(com.hz.wzsdk.core.R.string.npth_crash_url);
        Response2 response = CrashInit.getHttpRequester().post(url, data, headers);
        boolean sent = response != null && response.statusCode == 200;
        if (sent) {
            file.delete();
        }
        return sent;
    }
}
