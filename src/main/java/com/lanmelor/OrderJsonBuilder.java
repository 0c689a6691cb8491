package com.lanmelor;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scheme helpers: splits a scheme uri into its segments and query, and builds and delivers the
 * status json that a scheme call answers with.
 */
public abstract class OrderJsonBuilder {

    /**
     * The json every scheme call answers with: "status" (as text, as the dispatchers read it),
     * "message", and the data when there is any.
     */
    public static JSONObject build(JSONObject data, int status) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", String.valueOf(status));
            json.put("message", messageOf(status));
            if (data != null) {
                json.put("data", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Hands the json to the callback the cursor's uri names and returns it.
     */
    public static JSONObject build(JsBridge6 bridge, UriCursor cursor, JSONObject json) {
        respond(bridge, cursor, json);
        return json;
    }

    /**
     * Builds the status json without data, hands it to the uri's callback and returns it.
     */
    public static JSONObject build(JsBridge6 bridge, UriCursor cursor, int status) {
        return build(bridge, cursor, build(null, status));
    }

    public static String messageOf(int status) {
        switch (status) {
            case 0:
                return "ok";
            case 201:
                return "no action";
            case 202:
                return "params parse error";
            case 301:
                return "dispatcher not found";
            case 302:
                return "action not found";
            case 401:
                return "permission denied";
            default:
                return "error " + status;
        }
    }

    /**
     * The path segments of the uri; the host (the scheme's version, as in "baiduboxapp://v1/...")
     * is not one of them.
     */
    public static String[] segmentsOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        List<String> path = uri.getPathSegments();
        return path.toArray(new String[0]);
    }

    /**
     * The query of the uri as a map, each value decoded ("+" as a space, as URLEncoder writes the
     * app's scheme params); a key without "=" maps to "".
     */
    public static HashMap<String, String> queryParamsOf(String uri) {
        HashMap<String, String> params = new HashMap<>();
        if (uri == null) {
            return params;
        }
        int start = uri.indexOf('?');
        if (start < 0) {
            return params;
        }
        int end = uri.indexOf('#', start);
        String query = end < 0 ? uri.substring(start + 1) : uri.substring(start + 1, end);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(Uri.decode(key), Uri.decode(value.replace('+', ' ')));
        }
        return params;
    }

    /**
     * A url that names a scheme to open, such as "otherapp://back"; null and empty are not.
     */
    public static boolean isValidScheme(String url) {
        return !TextUtils.isEmpty(url) && !TextUtils.isEmpty(Uri.parse(url).getScheme());
    }

    /**
     * A uri of this app's own scheme with no authority, such as "baiduboxapp:///open".
     */
    public static boolean isLocalUri(Uri uri) {
        return uri != null && AdConstants2.SCHEME.equals(uri.getScheme())
                && TextUtils.isEmpty(uri.getAuthority());
    }

    /**
     * Hands the json to the callback the uri names in its "callback" parameter, if any.
     */
    public static void respond(JsBridge6 bridge, UriCursor cursor, JSONObject json) {
        if (bridge == null || cursor == null || json == null) {
            return;
        }
        String callback = cursor.getParam("callback");
        if (!TextUtils.isEmpty(callback)) {
            bridge.callHandler(callback, json.toString());
        }
    }

    /**
     * Logs a scheme call that did not succeed and answers its callback with the status json.
     */
    public static void reportStatus(JsBridge6 bridge, UriCursor cursor, JSONObject json) {
        if (cursor == null || json == null) {
            return;
        }
        Log.w("OrderJsonBuilder", "scheme " + cursor.uri + " status " + json.optString("status")
                + (bridge == null ? "" : " page " + bridge.getCurrentPageUrl()));
        respond(bridge, cursor, json);
    }

    /**
     * Hands the named callback its params on the page the bridge shows (a scheme call answered
     * later, off the dispatching thread).
     */
    public static void process(JsBridge6 bridge, UriCursor cursor, String callback, String params) {
        if (bridge == null || TextUtils.isEmpty(callback)) {
            return;
        }
        bridge.callHandler(callback, params);
    }
}
