package com.lanmelor;

import android.content.Context;
import android.util.Log;

/**
 * The light browser's "datachannel" dispatcher, registered on the browser view for the page's
 * data-channel scheme calls. No data-channel action is registered, so every call is answered with
 * 302 (action not found).
 */
public class DynamicSchemeDispatcher extends BaseHandler {
    public final SchemeContext schemeContext;
    public final DebugConfig debugConfig;

    public DynamicSchemeDispatcher(SchemeContext schemeContext, DebugConfig debugConfig) {
        this.schemeContext = schemeContext;
        this.debugConfig = debugConfig;
    }

    @Override
    public Class<? extends RouteTarget> findHandlerClass(String target) {
        return null;
    }

    @Override
    public String getName() {
        return "datachannel";
    }

    @Override
    public boolean dispatch(Context context, UriCursor cursor, JsBridge6 bridge) {
        if (DebugConfig.DEBUG) {
            Log.i("DynamicSchemeDispatcher", "invoke:" + cursor);
        }
        cursor.json = OrderJsonBuilder.build(null, 302);
        return false;
    }
}
