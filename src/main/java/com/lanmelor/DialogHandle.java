package com.lanmelor;

import android.app.Dialog;

/**
 * Gets the built dialog and its views for a last set-up before it shows.
 */
public interface DialogHandle {
    void setupDialog(Dialog dialog, DialogViewHolder views);
}
