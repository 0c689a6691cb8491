package com.lanmelor;

import android.text.TextUtils;

public abstract class LightAppUtils {

    static {
        // reads the flag so that AppConfig is initialized first
        boolean debug = AppConfig.DEBUG;
    }

    /**
     * Extracts the numeric light-app id that follows the light-app prefix of the url.
     *
     * @param url url to be checked and extract
     * @return the id, or {@code null} if the url has no numeric id followed by "/" or "?"
     */
    public static String extractLightAppId(String url) {
        // Matching is case-insensitive and the id is returned lowercased.
        if (TextUtils.isEmpty(url))
            return null;

        String lowercaseUrl = url.toLowerCase();
        String lightappPrefix = lowercaseUrl.startsWith("https:")
                ? "https://m.baidu.com/lightapp/"
                : "http://m.baidu.com/lightapp/";
        if (!lowercaseUrl.startsWith(lightappPrefix))
            return null;
        int appNameStart = lightappPrefix.length();

        int appNameEnd = lowercaseUrl.indexOf("/", appNameStart);
        int paramIndex = lowercaseUrl.indexOf("?", appNameStart);
        // Example: prefix + "123?x=1" gives "123". When both "/" and "?" occur, the first one ends
        // the id. When only one occurs, that one ends it. When neither occurs, the end stays -1
        // and null follows.
        if (!(appNameEnd < 0 || paramIndex < 0))
            appNameEnd = appNameEnd > paramIndex ? paramIndex : appNameEnd;
        else if (appNameEnd <= paramIndex)
            appNameEnd = paramIndex;

        if (appNameEnd > appNameStart) {
            String appname = lowercaseUrl.substring(appNameStart, appNameEnd);
            return TextUtils.isDigitsOnly(appname) ? appname : null;
        }

        return null;
    }
}
