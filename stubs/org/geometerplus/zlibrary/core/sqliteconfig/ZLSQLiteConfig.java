package org.geometerplus.zlibrary.core.sqliteconfig;

/** Stand-in for the reader text engine's settings store (outside code): nothing to open. */
public class ZLSQLiteConfig {
    public static void ymGUnwĆymGUnwОĆ(android.content.Context context) {
    }
}
