package ms.bz.bd.c.Pgl;

import android.content.Context;

/**
 * The MetaSec SDK's runtime: the application context it was started with (set by n0's init),
 * which its request handlers read.
 */
public final class pgla {
    private static final pgla INSTANCE = new pgla();

    private volatile Context context;

    private pgla() {
    }

    public static pgla fjJQ4lĄfjJQ4lৌĄ() {
        return INSTANCE;
    }

    /** The application context, or null before the SDK is started. */
    public Context BfwkOQĀBfwkOQबĀ() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
