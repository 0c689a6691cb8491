/*
 * Writes the device OAID map from OaidHelper into a JSON object under "oaid" when the app config
 * enables it, and reports through parse whether that succeeded.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class OaidJsonAppender extends AbstractParam {
    public final Context appContext;
    public final AppConfig2 appConfig;

    public OaidJsonAppender(Context context, AppConfig2 appConfig2) {
        super(true, false);
        this.appContext = context;
        this.appConfig = appConfig2;
    }
    
    @Override
    public String getKey() {
        return "Oaid";
    }
    
    @Override
    public boolean parse(JSONObject jSONObject) throws JSONException {
        AppConfig2 appConfig2 = this.appConfig;
        SharedPreferences sharedPreferences = appConfig2.prefs;
        
        // Nothing to add when disabled; still counts as success
        if (!appConfig2.isOaidEnabled()) {
            return true;
        }
        
        Map oaidMap = OaidHelper.getOaid(this.appContext);
        // A null map means no OAID was obtained, so parse returns false and leaves the JSON
        // unchanged.
        if (oaidMap != null) {
            // The map becomes one nested object rather than top-level fields.
            jSONObject.put("oaid", new JSONObject(oaidMap));
            return true;
        }
        return false;
    }
}
