package core.core.net.core;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Stand-in for the novel SDK's URL helper (outside code): adds query parameters to a URL.
 */
public class ActivityTracker {

    /**
     * Returns url with key=value appended (value URL-encoded); an empty url or key leaves url as is.
     */
    public static String appendParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        String separator = url.indexOf('?') < 0 ? "?" : (url.endsWith("?") || url.endsWith("&") ? "" : "&");
        return url + separator + key + "=" + (value == null ? "" : Uri.encode(value));
    }
}
