/*
 * A Runnable that shows the reader's overlay layout and then reports the VISIBLE state to the
 * controller.
 */
package com.lanmelor;

import android.view.View;
import android.widget.RelativeLayout;

import org.geometerplus.android.fbreader.FBReader;

public class LayoutRevealTask implements Runnable {

    public final OverlayController callback;
    public final FBReader reader;

    public LayoutRevealTask(OverlayController callback, FBReader reader) {
        this.callback = callback;
        this.reader = reader;
    }

    @Override
    public void run() {
        RelativeLayout layout = reader.sKsbaǏsKsba২Ǐ();
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }

        // This is reported even when no layout was returned.
        callback.notifyTailStateChange(View.VISIBLE);
    }
}
