package com.lanmelor;

/** Written from its callers. */

public class ReaderUtils2 {
    /** Shows the app's string resource named key as a short toast; an unknown key shows nothing. */
    public static void showToast(android.content.Context context, String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (id != 0) {
            android.widget.Toast.makeText(context, id, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static String getPageId(int arg0) {
        return ChapterUtils.getPageId(arg0);
    }

    public static boolean isNetworkAvailable(android.content.Context arg0) {
        return CursorUtils.isNetworkConnected(arg0);
    }

    public static String getErrorText(String arg0) {
        return null;
    }

    public static Object toChapterKey(int arg0) {
        return null;
    }

    public static float calcProgress(float arg0, int arg1) {
        return 0f;
    }

    public static boolean isReaderAdEnabled() {
        return false;
    }

    public static boolean isOnline() {
        return NetworkStatus.isConnected();
    }

    public static int getNetworkType(android.content.Context arg0) {
        return 0;
    }

}
