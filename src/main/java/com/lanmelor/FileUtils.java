package com.lanmelor;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The crash SDK's small list files: text written or appended to a file, read back line by line.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Writes content into file, after what it holds when append is set. */
    public static void writeFile(File file, String content, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The lines of the file at path, one array element each. */
    public static JSONArray readJsonArray(String path) throws IOException {
        JSONArray lines = new JSONArray();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.put(line);
            }
        }
        return lines;
    }
}
