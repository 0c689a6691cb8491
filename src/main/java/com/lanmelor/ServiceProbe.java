package com.lanmelor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * Looks for the unix sockets that a root-hiding daemon keeps open.
 */
public final class ServiceProbe {
    /** The code RTNativeLib reports for a root-hiding daemon found this way. */
    public static final int DAEMON_SOCKET = 12;

    private ServiceProbe() {
    }

    /** {@link #DAEMON_SOCKET} when such a socket is listed, else 0. */
    public static int probe() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/unix"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.contains("magisk") || lower.contains("supersu")) {
                    return DAEMON_SOCKET;
                }
            }
        } catch (IOException | SecurityException ignored) {
        }
        return 0;
    }
}
