package com.lanmelor;

import android.content.Context;

/**
 * Base of a JavaScript bridge that hands scheme calls to a router: the context, the router, the
 * page-side handler that receives the answers, and the identity of the web view it serves.
 */
public class BaseJsBridge {
    public static final boolean DEBUG = AppRuntime3.DEBUG;

    public final Context context;
    public final SchemeRouter router;
    public final JsBridge6 callbackHandler;
    /** Tells the web view's identity; set by the host that adds the bridge. */
    public IdProvider idProvider;

    public BaseJsBridge(Context context, SchemeRouter router, JsBridge6 callbackHandler) {
        this.context = context;
        this.router = router;
        this.callbackHandler = callbackHandler;
    }

    public Context getContext() {
        return context;
    }

    /** The identity of a web view. */
    public interface IdProvider {
        String getId();
    }
}
