/*
 * Handles "route" cloud messages: it reads "schema" from the JSON in mParams, reports an error
 * when the schema is empty, and otherwise gives it to the callback and dispatches either locally
 * or to the resolved target with its params. Without a callback, a non-empty schema leaves the
 * message unhandled and the method returns false.
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteHandler extends JsonRequestHandler {

    public StringCallback5 callback = null;

    @Override
    public boolean handle(CloudMessage message) throws JSONException {
        // mParams that is not valid JSON throws JSONException to the caller.
        JSONObject dataJsonObj = new JSONObject(message.mParams);
        String schema = dataJsonObj.optString("schema");
        if (TextUtils.isEmpty(schema)) {
            sendError("路由scheme为空", message);
            return true;
        }
        if (callback != null) {
            callback.accept(schema);
            RouteResult route = callback.resolve();
            if (route.isLocal) {
                dispatchLocal(message);
            } else {
                dispatchRoute(route.target, route.params, message);
            }
            return true;
        }
        return false;
    }

    @Override
    public String getType() {
        return "route";
    }
}
