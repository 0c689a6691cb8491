package com.lanmelor;

/**
 * Written from its caller: the callback AddToShelfAction hangs on its "added to shelf" toast. The
 * toast widget stand-in calls no callback, so it only holds its action.
 */
public final class ToastShowListener {
    public final AddToShelfAction action;

    public ToastShowListener(AddToShelfAction action) {
        this.action = action;
    }
}
