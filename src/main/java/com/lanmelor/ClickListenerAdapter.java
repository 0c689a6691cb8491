package com.lanmelor;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final ActionCallback listener;

    public ClickListenerAdapter(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener may be null. Toasts are still cancelled on every click.
        if (listener != null) {
            listener.handle();
        }
        ToastHelper.cancelToasts();
    }
}
