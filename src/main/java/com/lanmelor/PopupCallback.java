/*
 * Callback for a popup's lifecycle, bounds, state and view events. Nine methods must be
 * implemented, while the other eight have empty default bodies, so an implementer overrides only
 * the ones it needs.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;

public interface PopupCallback {
    void onBoundsChanged(int i, int i2, int i3, int i4);
    void onCreate(Context context);
    void onDestroy(Context context);
    void onInit(Context context);
    void onPause(Context context);
    void onResume(Context context);
    void onShow(Context context);
    void onStateChanged(int i);
    void onViewEvent(String str, View view, boolean z);
    /**
     * Every method from here to the end is optional and does nothing unless overridden.
     */
    default void onActivityResume(android.content.Context arg0) {
    }

    default void logInfo(String arg0, String arg1) {
    }

    default void onActivityPause(android.content.Context arg0) {
    }


    default void onStart(android.content.Context arg0) {
    }

    default void info(String arg0, String arg1) {
    }

    default void onStop(android.content.Context arg0) {
    }

    default void onAttach(android.content.Context arg0) {
    }

    default void onItemClick(String arg0, android.view.View arg1, boolean arg2) {
    }
}
