/*
 * Holds one process-wide context checker that can be installed only once, plus a helper that turns
 * a string into UTF-8 bytes. check hands the context to whichever checker is current. Until one is
 * installed, that is the no-op checker, which always answers false.
 */
package com.lanmelor;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public final class HostConfig {

    public static boolean locked = false;
    public static ContextChecker checker = new NoopChecker();

    /**
     * The first call locks the setting even when it is passed null, so a null first call keeps the
     * no-op checker and every later call is ignored.
     */
    public static void setChecker(final ContextChecker checker) {
        if (locked) {
            return;
        } else if (checker != null) {
            HostConfig.checker = checker;
        }
        locked = true;
    }

    /**
     * Returns null for a null or empty string; otherwise returns UTF-8 bytes, falling back to the
     * platform charset if UTF-8 is reported as unsupported.
     */
    public static byte[] toUtf8Bytes(final String body) {
        byte[] data = null;
        try {
            if (body != null && body.length() > 0) data = body.getBytes("UTF-8");
        } catch (final UnsupportedEncodingException thr) {
            data = body.getBytes();
        }
        return data;
    }

    public static boolean check(final Context ctx) {
        return checker.check(ctx);
    }

    public static class NoopChecker implements ContextChecker {
        @Override
        public boolean check(Context ctx) {
            return false;
        }
    }

    public interface ContextChecker {

        boolean check(Context ctx);
    }
}
