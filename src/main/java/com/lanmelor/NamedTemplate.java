/*
 * Holds a name set at construction; createView in this class returns null, so callers get no view
 * from it.
 */
package com.lanmelor;

import android.content.Context;

public class NamedTemplate {

    private String name;

    public NamedTemplate(String str) {
        this.name = str;
    }

    public String getName() {
        return this.name;
    }
    public com.bytedance.adsdk.ugeno.ox.ox createView(Context context) {
        return null;
    }
}
