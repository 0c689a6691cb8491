package app.core.model.core.core;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum LoadFailure {
    FAILED_LOGIN_ERROR, FAILED_NETWORK_DATA_ERROR, EMPTY, READY, PREPARING, FAILED_INTRODUCE_ERROR, FAILED_NETWORK_SITE_ERROR, FAILED_PAY_ERROR;
    public static void putLong(String arg0, long arg1) {
    }

    public static void putBoolean(String arg0, boolean arg1) {
    }

    public static android.content.SharedPreferences preferences;
    public static long getPageCount() {
        return 0L;
    }

    public static void putString(String arg0, String arg1) {
    }

}
