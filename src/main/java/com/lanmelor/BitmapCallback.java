/*
 * Receives a loaded bitmap for a book at a given index and hands a mutable copy to a
 * BitmapStoreTask run through NovelShelfUtils.executeTask; null or recycled bitmaps are ignored.
 */
package com.lanmelor;

import android.graphics.Bitmap;

import app.ad.model2.BookInfo;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

public class BitmapCallback implements BitmapListener {
    public final NovelCoreReaderManagerCallbackImpl callback;
    public final int index;
    public final BookInfo target;

    @Override
    public void onReset() {
    }

    public BitmapCallback(NovelCoreReaderManagerCallbackImpl callback, BookInfo target, int index) {
        this.callback = callback;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            Bitmap.Config config = bitmap.getConfig();
            // getConfig returns null for bitmaps whose config is not a public one, so ARGB_8888 is
            // used for the copy in that case.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            Bitmap mutableBitmap = bitmap.copy(config, true);
            NovelShelfUtils.executeTask(new BitmapStoreTask(this, mutableBitmap));
        }
    }
}
