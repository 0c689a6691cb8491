/*
 * Routes a UriCursor request at one level of a scheme path. handle checks canHandle first, then
 * handleDispatch either hands the whole request to a handler class that the subclass resolves from
 * the next segment, or falls back to the subclass's own dispatch. A rejected request gets a 401
 * result JSON written into the cursor. A 302 result from dispatch can be rewritten to 301 when the
 * segment had no handler and was not the last one.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;

public abstract class BaseHandler implements RouteTarget {
    public static final boolean debugEnabled = DebugConfig.DEBUG;

    public BaseHandler() {
        new HashMap<>();
    }

    public abstract boolean dispatch(Context context, UriCursor schemeStatsService, JsBridge6 iCallbackListener);

    public abstract Class<? extends RouteTarget> findHandlerClass(String target);

    public abstract String getName();

    @Override
    public boolean handle(Context context, UriCursor schemeStatsService, JsBridge6 iCallbackListener) {
        // On rejection the result is written into the cursor so the caller can read why handling
        // failed.
        if (!canHandle(context, schemeStatsService)) {
            schemeStatsService.json = OrderJsonBuilder.build(null, 401);
            return false;
        }
        return handleDispatch(context, schemeStatsService, iCallbackListener);
    }

    public final boolean handleDispatch(Context context, UriCursor service, JsBridge6 iCallbackListener) {
        boolean handled;
        String target = service.nextSegment(true);
        int status = 0;
        if (!TextUtils.isEmpty(target)) {
            Class<? extends RouteTarget> receiver = findHandlerClass(target);
            if (receiver != null) {
                try {
                    // A found handler class takes the whole request, and dispatch is then
                    // skipped. Instantiation failure falls through to dispatch.
                    return receiver.newInstance().handle(context, service, iCallbackListener);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                // 301 marks an unresolved segment that is not the last one; e.g. with three
                // segments and index 1 the value is 301, while with index 2 it stays 0.
                status = service.index == service.segments.length - 1 ? 0 : 301;
            }

        }

        handled = dispatch(context, service, iCallbackListener);
        // Only a failed dispatch whose result already reports 302 is rewritten, and only when the
        // segment above was flagged 301.
        if (!handled && service.json != null && service.json.optInt("status", -1) == 302
                && status == 301) {
            try {
                service.json.put("status", String.valueOf(301));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return handled;
    }

    public boolean canHandle(Context context, UriCursor uriBuilder) {
        if (uriBuilder == null || uriBuilder.uri == null) {
            return false;
        }
        // Requests in any other mode are accepted only when debugEnabled is set.
        if (TextUtils.equals(uriBuilder.mode, "inside")
                || TextUtils.equals(uriBuilder.mode, "outside")) {
            return true;
        }
        return debugEnabled;
    }
}
