package com.lanmelor;

/** Written from its callers. */

public class Owner {
    /**
     * Stores the settings a page or guide hands over (a coupon reminder's confirm, a page closed
     * with its params) in the default preferences, each under its own key.
     */
    public static void invokeWithParams(android.content.Context arg0, org.json.JSONObject arg1) {
        android.content.SharedPreferences.Editor editor = android.preference.PreferenceManager.getDefaultSharedPreferences(arg0).edit();
        java.util.Iterator<String> keys = arg1.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = arg1.opt(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
        }
        editor.apply();
    }

    public static void registerWebView(com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper arg0, com.lanmelor.AbstractIdentifiable arg1, java.lang.Object arg2) {
    }

    public static void dispatchIntent(android.content.Context arg0, org.json.JSONObject arg1) {
    }

    public static com.lanmelor.Marker7 serviceHandle;
    public static com.lanmelor.ServiceConfig serviceConfig;
    public static boolean invokeCommand(android.content.Context arg0, String arg1) {
        return false;
    }

    public static void openUrl(android.content.Context arg0, String arg1, boolean arg2) {
    }

    public Owner(CharSequence arg0) {
    }

    /** The reader's download service, which NovelStorageInit creates. */
    public com.lanmelor.Marker7 service = NovelStorageInit.sServiceImpl;
    public static com.lanmelor.Marker7 isDebug;
    public static Object getLocation() {
        return null;
    }

    public static void save(android.content.Context arg0, String arg1) {
    }

}
