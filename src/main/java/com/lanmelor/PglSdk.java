/*
 * Static facade that forwards initialization, version lookup, session id setting, plugin creation,
 * prepare and shutdown to n0. Init, setSessionId and createPlugin are synchronized on the class,
 * so they never run at the same time.
 */
package com.lanmelor;

import android.content.Context;

public final class PglSdk {
    
    public static synchronized boolean init(Context context, PglConfig pglConfig) {
        // Only the config's app id is passed on, together with a fixed tag string and null.
        return ms.bz.bd.c.Pgl.n0.ho8mkĉho8mk͜ĉ(context, pglConfig.getAppId(), "Pglbizssdk_ml", null);
    }

    public static String getVersion() {
        return ms.bz.bd.c.Pgl.n0.wouaoząwouaozౖą();
    }

    public static synchronized void setSessionId(String sessionId) {
        ms.bz.bd.c.Pgl.n0.NgFxIaćNgFxIaટć(sessionId);
    }

    public static synchronized PglPlugin createPlugin(String sessionId) {
        final ms.bz.bd.c.Pgl.n0.pgla session = ms.bz.bd.c.Pgl.n0.BfwkOQĀBfwkOQबĀ(sessionId);
        // Returns null when no session is obtained, so callers must check before using the plugin.
        return session != null ? new PglPlugin(session) : null;
    }

    public static void prepare() {
        ms.bz.bd.c.Pgl.n0.PMOieYĊPMOieY̗Ċ();
    }

    public static void shutdown() {
        ms.bz.bd.c.Pgl.n0.fjJQ4lĄfjJQ4lৌĄ();
    }
}
