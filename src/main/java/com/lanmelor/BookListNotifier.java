package com.lanmelor;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The media book-list reporting behind MediaStats: the on/off switch, switch values reported
 * under their keys, the extra-params provider and the book last reported. The app has no media
 * recommendation service, so a recommendation request answers an empty list and a value fetch
 * answers null.
 */
public final class BookListNotifier {
    public static volatile boolean enabled;
    public static MediaStats.ParamsProvider paramsProvider;
    public static final Map<String, String> switches = new ConcurrentHashMap<>();
    public static volatile BookListItem currentBook;

    private BookListNotifier() {
    }

    public static void setSwitch(boolean on) {
        enabled = on;
    }

    /** Stores a switch value ("1" on, "0" off) under its key; a null key or value is ignored. */
    public static void reportEvent(String key, String value) {
        if (key != null && value != null) {
            switches.put(key, value);
        }
    }

    public static BookListItem getCurrentBook() {
        return currentBook;
    }

    /** A read-history show or click; nothing is kept. */
    public static void reportHistory(String action, String tag) {
    }

    /** Records the book as the current one while reporting is on. */
    public static void reportMedia(Context context, BookListItem item, String actionTag, boolean fromReader) {
        if (enabled && item != null) {
            currentBook = item;
        }
    }

    public static void requestRecommend(Context context, String name, MediaStats.RecommendListener listener, int maxResult) {
        if (listener != null) {
            listener.onRecommend(new ArrayList<BookListItem>());
        }
    }

    public static void fetchValue(String namespace, StringCallback callback) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
