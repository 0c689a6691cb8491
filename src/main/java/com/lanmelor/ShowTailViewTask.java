package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.geometerplus.android.fbreader.FBReader;

/**
 * Runnable that puts the controller's chapter-end tail view into the reader's tail container and
 * shows it. Without a container or tail view nothing happens.
 */
public class ShowTailViewTask implements Runnable {
    public final OverlayController controller;
    public final FBReader reader;

    public ShowTailViewTask(OverlayController controller, FBReader reader) {
        this.controller = controller;
        this.reader = reader;
    }

    @Override
    public void run() {
        RelativeLayout layout = reader.sKsbaǏsKsba২Ǐ();
        View tailView = controller.tailView;
        if (layout == null || tailView == null) {
            return;
        }
        if (tailView.getParent() != layout) {
            if (tailView.getParent() instanceof ViewGroup) {
                ((ViewGroup) tailView.getParent()).removeView(tailView);
            }
            layout.removeAllViews();
            layout.addView(tailView);
        }
        layout.setVisibility(View.VISIBLE);
    }
}
