package com.lanmelor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Reads a system property with the getprop command.
 */
public final class SystemPropertiesFallback {
    private SystemPropertiesFallback() {
    }

    /**
     * The property's value, or null when the command can't be run.
     */
    public static String get(String prop) {
        Process process = null;
        try {
            process = new ProcessBuilder("getprop", prop).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line = reader.readLine();
                return line == null ? "" : line.trim();
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
