/*
 * Forwards dialog dismissals to a wrapped listener, which may be null; with null, a dismissal is
 * quietly ignored instead of throwing.
 */
package com.lanmelor;

import android.content.DialogInterface;

public final class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener wrappedListener;

    public DismissListenerWrapper(DialogInterface.OnDismissListener listener) {
        this.wrappedListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.wrappedListener != null) {
            this.wrappedListener.onDismiss(dialog);
        }
    }
}
