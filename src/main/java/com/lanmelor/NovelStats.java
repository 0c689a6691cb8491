package com.lanmelor;

import android.content.Context;

/** Written from its caller: a stats event, handed on to the UBC service as UbcEventLogger does. */
public final class NovelStats {
    public static void onEvent(Context context, String key, String value) {
        new UbcEventLogger().onEvent(key, value);
    }
}
