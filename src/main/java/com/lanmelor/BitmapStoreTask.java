/*
 * Runnable that hands its bitmap, with the holder's target and index, to the holder callback's
 * showVoiceNotification; the holder's fields are read when it runs, not when it is built.
 */
package com.lanmelor;

import android.graphics.Bitmap;

public class BitmapStoreTask implements Runnable{
    public final Bitmap bitmap;
    public final BitmapCallback cacheHolder;

    public BitmapStoreTask(BitmapCallback holder, Bitmap bitmap) {
        this.cacheHolder = holder;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.cacheHolder.callback.showVoiceNotification(this.cacheHolder.target, this.cacheHolder.index, this.bitmap);
    }
}
