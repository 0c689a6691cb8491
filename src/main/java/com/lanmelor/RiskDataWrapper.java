/*
 * Null-tolerant view over a UriCursor: each accessor returns false or null when no cursor was
 * given, and otherwise reads a cursor field directly.
 */
package com.lanmelor;

import android.net.Uri;

import java.util.HashMap;

import org.json.JSONObject;

public class RiskDataWrapper implements EmptyMarker2 {

    UriCursor target;

    public RiskDataWrapper(UriCursor target){
        this.target = target;
    }

    public boolean isEnabled() {
        if (target != null) {
            // Reports the cursor's ended field.
            return target.ended;
        }
        return false;
    }

    public String getName() {
        if (target != null) {
            return target.mode;
        }
        return null;
    }

    public void setJson(JSONObject json) {
        if (target != null) {
            target.json = json;
        }
    }

    public Uri getUri(){
        if (target != null) {
            return target.uri;
        }
        return null;
    }

    public String getParam(String key) {
        if (target != null) {
            return target.getParam(key);
        }
        return null;
    }

    public HashMap<String, String> getHeaders(){
        if (target != null) {
            // Returns the cursor's queryParams map itself, so changes made by the caller reach the
            // cursor.
            return target.queryParams;
        }
        return null;
    }
}
