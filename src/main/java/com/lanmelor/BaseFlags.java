/*
 * Abstract holder of four boolean flags; subclasses implement parse to fill them from a JSON
 * object, and the constructors set three of them.
 */
package com.lanmelor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFlags {

    public boolean state;

    public boolean primary;

    public boolean secondary;

    public boolean extra;

    public abstract boolean parse(JSONObject jSONObject) throws JSONException, SecurityException;

    public BaseFlags(boolean primary, boolean secondary, boolean extra) {
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * In this two-flag form extra is false, and state, which neither constructor sets, starts
     * false.
     */
    public BaseFlags(boolean primary, boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.extra = false;
    }
}
