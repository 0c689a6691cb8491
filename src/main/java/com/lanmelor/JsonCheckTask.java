/*
 * Runnable that, when the request's context has no network, reloads and then persists the shared
 * cache and stops; otherwise it only tries parsing the stored JSON text and swallows any
 * JSONException.
 */
package com.lanmelor;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCheckTask implements Runnable {
    public final JsonRequest request;
    public final String json;

    public JsonCheckTask(JsonRequest request, String json) {
        this.request = request;
        this.json = json;
    }

    @Override
    public void run() {
        Context context = JsonRequest.getContext(request);
        if (!NetworkUtil.checkNetwork(context)) {
            CacheManager.getInstance().reload();
            CacheManager.getInstance().persist();
            return;
        }

         try {
             // Parse only; the result is not used
             new JSONObject(json);
         } catch (JSONException e) {
         }
    }
}
