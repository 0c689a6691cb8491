/*
 * Gives empty bodies to the PopupCallback show, lifecycle, bounds, view-event and state hooks, so
 * a subclass overrides only the ones it reacts to.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;

public abstract class NoOpCallbackAdapter implements PopupCallback {
    @Override
    public void onShow(Context ctx) {
    }

    /**
     * The arguments arrive as top, left, bottom, right, not in Android's usual left, top, right,
     * bottom order.
     */
    @Override
    public void onBoundsChanged(int top, int left, int bottom, int right) {
    }

    @Override
    public void onCreate(Context ctx) {
    }

    @Override
    public void onDestroy(Context ctx) {
    }

    @Override
    public void onInit(Context ctx) {
    }

    @Override
    public void onViewEvent(String itemName, View view, boolean flag) {
    }

    @Override
    public void onPause(Context ctx) {
    }

    @Override
    public void onResume(Context ctx) {
    }

    @Override
    public void onStateChanged(int state) {
    }
}
