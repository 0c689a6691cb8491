/*
 * Holds a session token and session id in public mutable static fields, with the id starting at
 * -1, next to one eagerly created instance.
 */
package com.lanmelor;

public final class SessionHolder {
    public static String sessionToken = "";
    public static int sessionId = -1;
    private static final SessionHolder INSTANCE = new SessionHolder();

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public static void init(android.content.Context arg0) {
    }
}
