package com.lanmelor;

import android.content.Context;

/**
 * Default dispatcher registered under "page"; it has no actions of its own, so every call is
 * answered with 302 (action not found) and the router goes on to its fallbacks.
 */
public class PageRouteHandler extends BaseHandler {
    @Override
    public boolean dispatch(Context context, UriCursor uriCursor, JsBridge6 jsBridge) {
        uriCursor.json = OrderJsonBuilder.build(null, 302);
        return false;
    }

    @Override
    public String getName() {
        return "page";
    }

    @Override
    public Class<? extends RouteTarget> findHandlerClass(String target) {
        return null;
    }
}
