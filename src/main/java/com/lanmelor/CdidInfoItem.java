/*
 * Adds the cdid value, read by DeviceIdHolder.cdidProvider from the source's prefs, to a JSON
 * object under the key "cdid".
 */
package com.lanmelor;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdidInfoItem extends AbstractParam {
    public final AppConfig2 source;

    public CdidInfoItem(AppConfig2 source) {
        super(true, false);
        this.source = source;
    }

    @Override
    public String getKey() {
        return "Cdid";
    }

    @Override
    public boolean parse(JSONObject object) throws JSONException {
        final AppConfig2 source = this.source;
        String cdid = DeviceIdHolder.cdidProvider.get(source.prefs);
        // A null or empty cdid leaves the object untouched, and parse returns false.
        if (!TextUtils.isEmpty(cdid)) {
            object.put("cdid", cdid);
            return true;
        }
        return false;
    }
}
