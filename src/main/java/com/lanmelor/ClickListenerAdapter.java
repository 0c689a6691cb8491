/*
 * Adapts a Callback9 to View.OnClickListener: each click invokes the callback if one was supplied,
 * then calls ToastHelper.cancelToasts.
 */
package com.lanmelor;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Callback9 listener;

    public ClickListenerAdapter(Callback9 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.call();
        }
        // Reached whether or not a listener was set.
        ToastHelper.cancelToasts();
    }
}
