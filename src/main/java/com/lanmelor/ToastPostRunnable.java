package com.lanmelor;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.novelaarmerge.R;

import app.reader.core.ui.toast.model.ToastLocation;

/**
 * Shows a built toast view on the main thread: at the bottom, above the clickable-toast margin,
 * for {@link ToastLocation#BOTTOM}, else centred.
 */
public class ToastPostRunnable implements Runnable {
    public final ToastLocation position;
    public final Resources resources;
    public final Context context;
    public final LinearLayout layout;

    public ToastPostRunnable(ToastLocation position, Resources resources, Context context, LinearLayout layout) {
        this.position = position;
        this.resources = resources;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void run() {
        Toast toast = new Toast(context);
        ToastHelper.rememberToast(toast);
        toast.setView(layout);
        if (position == ToastLocation.BOTTOM) {
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    (int) resources.getDimension(R.dimen.clickable_toast_view_margin_bottom));
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
