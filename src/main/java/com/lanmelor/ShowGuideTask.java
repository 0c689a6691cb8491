package com.lanmelor;

import android.content.Context;

import org.geometerplus.android.fbreader.FBReader;

/**
 * Shows the danmu guide for the user's current danmu state (open or closed) once: nothing runs
 * without a reader, or when that guide's shown flag is already set; showing it sets the flag.
 */
public class ShowGuideTask implements Runnable {
    public final DanmuGuideManager manager;

    public ShowGuideTask(DanmuGuideManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        FBReader reader = ReaderUtility.getReader();
        if (reader == null) {
            return;
        }
        Context context = reader.getApplicationContext();
        boolean open = ReaderUtility.isDanmuUserOpen();
        if (open ? manager.isOpenGuideShown(context) : manager.isCloseGuideShown(context)) {
            return;
        }
        manager.showDanmuGuide(reader);
        if (open) {
            manager.markOpenGuideShown(context);
        } else {
            manager.markCloseGuideShown(context);
        }
    }
}
