package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Resources, toasts and links of the novel pages, resolved against the application.
 */
public final class NovelUtils4 {

    private NovelUtils4() {
    }

    private static Context context() {
        return AppGlobals.getApplication();
    }

    public static int getColorById(int colorId) {
        return context().getResources().getColor(colorId);
    }

    public static Drawable getDrawableById(int drawableId) {
        return context().getResources().getDrawable(drawableId);
    }

    public static boolean isNightMode() {
        return ThemeUtils2.isNightMode();
    }

    public static void showToast(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the message in the middle of the screen.
     */
    public static void showMiddleToast(String message) {
        Toast toast = Toast.makeText(context(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Opens the url (a web address or an app scheme) with whatever handles it; the app's own novel
     * links go to its scheme handler (NovelUtility.invokeScheme); an empty url is ignored.
     */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url) || NovelUtility.invokeScheme(context(), url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens an ad's landing page the way openUrl does; the ad's source, description and title,
     * which label the page, are not shown by this plain opener.
     */
    public static void openAdPage(String url, String source, String description, String title) {
        openUrl(url);
    }

    /**
     * Returns the book id as a number, or 0 when it is empty or not a number.
     */
    public static long parseBookId(String bookId) {
        try {
            return Long.parseLong(bookId);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Subscribes host to night-mode changes; subscribing it again replaces its listener.
     */
    public static void setAttachListener(Object host, ClickResultCallback listener) {
        ThemeUtils2.register(host, listener);
    }

    /**
     * Drops host's night-mode subscription, if any.
     */
    public static void syncView(Object host) {
        ThemeUtils2.unregister(host);
    }
}
