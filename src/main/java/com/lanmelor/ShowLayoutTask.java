package com.lanmelor;

import android.view.View;
import android.widget.RelativeLayout;

import org.geometerplus.android.fbreader.FBReader;

/** Shows the reader's banner layout again (the twin of HideLayoutTask). Does nothing without it. */
public class ShowLayoutTask implements Runnable {
    public final BannerAdManager2 manager;
    public final FBReader reader;

    public ShowLayoutTask(BannerAdManager2 manager, FBReader reader) {
        this.manager = manager;
        this.reader = reader;
    }

    @Override
    public void run() {
        RelativeLayout relativeLayout = reader.QF535ǊQF535ʺǊ();
        if (relativeLayout == null) return;
        relativeLayout.setVisibility(View.VISIBLE);
    }
}
