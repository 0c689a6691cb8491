/*
 * Handles the "theme" route of a URI-based JS bridge. Its single supported action, getNightMode,
 * answers with the night-mode flag as 1 or 0 under status 0. Other cases store an error status in
 * the cursor's json and return false.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ThemeAction extends BaseHandler {
    public static final boolean debug = StringLookup.loaded;

    @Override
    public boolean dispatch(Context context, UriCursor uriCursor, JsBridge6 jsBridge) {
        String action = uriCursor.nextSegment(false);
        if (debug) {
            StringBuilder sb = StringHelper.newBuilder("invoke: ");
            sb.append(uriCursor.uri.toString());
            Log.d("ThemeDispatcher", sb.toString());
        }
        // An empty action sets status 201 and fails. The "no action" log is written only when the
        // cursor has not ended.
        if (TextUtils.isEmpty(action)) {
            if (!uriCursor.ended) {
                UriLogger.log(uriCursor.uri, "no action");
            }
            if (debug) {
                Log.w("ThemeDispatcher", "Uri action is null");
            }
            uriCursor.json = OrderJsonBuilder.build(null, 201);
            return false;
        } else if (uriCursor.ended) {
            return true;
        } else {
            action.hashCode();
            if (!action.equals("getNightMode")) {
                // Any action other than getNightMode sets status 302 and returns false.
                uriCursor.json = OrderJsonBuilder.build(null, 302);
                return false;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                // If put fails, the response is still sent, with an empty object.
                jSONObject.put("isNightMode", ThemeUtils2.isNightMode() ? 1 : 0);
            } catch (JSONException e) {
                if (debug) {
                    e.printStackTrace();
                }
            }
            OrderJsonBuilder.respond(jsBridge, uriCursor, OrderJsonBuilder.build(jSONObject, 0));
            return true;
        }
    }

    @Override
    public String getName() {
        return "theme";
    }

    @Override
    public Class<? extends RouteTarget> findHandlerClass(String str) {
        return null;
    }
}
