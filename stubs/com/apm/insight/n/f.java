package com.apm.insight.n;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): its file uploader. It posts
 * a crash's files to the collector's address as one multipart/form-data request, each file as a
 * "file" part, the crash's log name as the "name" field.
 */
public class f {
    private static final String BOUNDARY = "----npth-crash-files";

    /** True when the collector answered 200. */
    public static boolean DfhPAġDfhPAԝġ(String url, String logName, File[] files) {
        if (url == null || files == null || files.length == 0) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                writeText(out, "--" + BOUNDARY + "\r\n");
                writeText(out, "Content-Disposition: form-data; name=\"name\"\r\n\r\n");
                writeText(out, (logName == null ? "" : logName) + "\r\n");
                for (File file : files) {
                    writeText(out, "--" + BOUNDARY + "\r\n");
                    writeText(out, "Content-Disposition: form-data; name=\"file\"; filename=\""
                            + URLEncoder.encode(file.getName(), "UTF-8") + "\"\r\n");
                    writeText(out, "Content-Type: application/octet-stream\r\n\r\n");
                    try (InputStream in = new FileInputStream(file)) {
                        byte[] chunk = new byte[8192];
                        int n;
                        while ((n = in.read(chunk)) != -1) {
                            out.write(chunk, 0, n);
                        }
                    }
                    writeText(out, "\r\n");
                }
                writeText(out, "--" + BOUNDARY + "--\r\n");
            }
            return connection.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void writeText(DataOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
