/*
 * Two static helpers with no effect: toBytes always returns null, and closeQuietly does nothing.
 */
package com.lanmelor;

/** Written from its callers. */

public class IOUtils {
    public static byte[] toBytes(char[] arg0, int arg1, int arg2) {
        return null;
    }

    public static void closeQuietly(java.io.Reader arg0) {
    }

}
