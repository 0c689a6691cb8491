package ms.bz.bd.c.Pgl;

import android.content.Context;

import app.belsazo.collector.CollectConfig;
import app.belsazo.collector.TokenManager;
import app.belsazo.collector.VersionInfo;

/**
 * Stand-in for the MetaSec SDK's entry class (not served by any registry; its member names are
 * kept as the callers write them). It hands on to the collector in app.belsazo.collector:
 * init registers a config, a session is the collector's session for that id.
 */
public final class n0 {
    private static volatile String sessionId = "";

    private n0() {
    }

    /** Starts the SDK with the context and registers the app with the collector under the tag; true when it was new. */
    public static boolean ho8mkĉho8mk͜ĉ(Context context, String appId, String tag, Object extra) {
        ms.bz.bd.c.Pgl.pgla.fjJQ4lĄfjJQ4lৌĄ().setContext(context);
        return TokenManager.registerConfig(context, new CollectConfig(appId), tag, null);
    }

    public static String wouaoząwouaozౖą() {
        return VersionInfo.getSdkVersion();
    }

    public static void NgFxIaćNgFxIaટć(String id) {
        sessionId = id == null ? "" : id;
    }

    /** The collector's session for the id, or null when there is none. */
    public static pgla BfwkOQĀBfwkOQबĀ(String id) {
        TokenManager.TokenCallback callback = TokenManager.getSession(id);
        return callback == null ? null : new pgla(id, callback);
    }

    /** Nothing to prepare ahead of init without the native library. */
    public static void PMOieYĊPMOieY̗Ċ() {
    }

    public static void fjJQ4lĄfjJQ4lৌĄ() {
        TokenManager.logout();
    }

    /** One client session. */
    public static final class pgla {
        public final String id;
        public final TokenManager.TokenCallback callback;

        pgla(String id, TokenManager.TokenCallback callback) {
            this.id = id;
            this.callback = callback;
        }

        public void report(String event) {
            callback.onLoad(event);
        }
    }
}
