/*
 * Shows a centered loading message inside a given parent view and hides it again, optionally after
 * five seconds. The constructor inflates the layout once. show re-adds the layout to parent and
 * picks the text color from the reader's dark setting; hide sets the layout GONE and clears the
 * pending timed message.
 */
package com.lanmelor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

public class LoadingToast {

    public LinearLayout toastLayout;
    public Context context;
    public TextView messageView;
    public ViewGroup parent;
    public ContextHolder2 callback;
    /**
     * ToastHandler is given this toast; message 1 is the timed message that show schedules and
     * hide removes.
     */
    public ToastHandler handler = new ToastHandler(this);

    public LoadingToast(Context context, ViewGroup container) {
        this.context = context;
        this.parent = container;
        initView();
    }

    public final void initView() {
        if (toastLayout == null) {
            toastLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bdreader_main_loading_layout_pirated, null, false);
            messageView = (TextView) toastLayout.findViewById(R.id.message);
            toastLayout.setClickable(true);
        }
    }

    public synchronized void show(ReadingMarker menuCallback, ContextHolder2 callback) {
        show(false, menuCallback, callback);
    }

    public synchronized void show(boolean autoDismiss, ReadingMarker marker, ContextHolder2 callback) {

        // When LayoutUtils.isDisplayReady() returns true nothing happens, and the five-second
        // timer is not scheduled either.
        if (LayoutUtils.isDisplayReady()) {
            return;
        }

        if (toastLayout != null && messageView != null && parent != null) {
            // Removing the view first lets show be called again while the toast is visible,
            // because addView throws IllegalStateException for a child that already has a parent.
            parent.removeView(toastLayout);
            this.callback = callback;
            if (ReaderUtility.isDefaultDark()) {
                messageView.setTextColor(context.getResources().getColor(R.color.color_88ffffff));
            } else {
                messageView.setTextColor(context.getResources().getColor(R.color.ffffff));
            }
            // These parameters assume parent lays out children as a RelativeLayout;
            // CENTER_IN_PARENT centers the toast both horizontally and vertically.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            parent.addView(toastLayout, params);
            toastLayout.setVisibility(View.VISIBLE);
        }
        if (autoDismiss) {
            handler.sendEmptyMessageDelayed(1, 5000L);
        }

    }

    public synchronized void hide() {
        if (toastLayout != null) {
            toastLayout.setVisibility(View.GONE);
        }
        handler.removeMessages(1);
    }
}
