package com.lanmelor;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Runnable that takes the thanks view out of the reader's container and hides the container.
 */
public class RemoveLayoutTask implements Runnable {
    public final ReaderPreferences preferences;
    public final RelativeLayout layout;

    public RemoveLayoutTask(ReaderPreferences preferences, RelativeLayout layout) {
        this.preferences = preferences;
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.removeAllViews();
        layout.setVisibility(View.GONE);
    }
}
