/*
 * Preferences stored under the skin prefs name and reached through Constants3's default instance.
 */
package com.lanmelor;

public class SkinPrefs extends SharedPrefs {

    public SkinPrefs(AdBase base) {
        super("searchbox_skin_prefs_name");
    }

    public static SkinPrefs getSkinPrefs() {
        return Constants3.DEFAULT_INSTANCE;
    }
}
