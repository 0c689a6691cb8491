/*
 * Loads a bitmap for a file path, looking first in a WebImageCache shared by every instance and
 * decoding the file from disk on a miss. Decoded bitmaps are stored back in the cache under the
 * same path.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.baidu.searchbox.novel.base.image.WebImageCache;

import java.io.File;

public class CachedFileBitmapLoader implements BitmapProvider {
    public static WebImageCache cache;
    public String filePath;

    public CachedFileBitmapLoader(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {}

    @Override
    public Bitmap loadBitmap(Context context) {
        // The static cache is built from the context of the first call and then reused by every
        // loader.
        if (cache == null) cache = new WebImageCache(context);

        Bitmap bitmap = null;

        if (filePath != null) {
            bitmap = cache.getBitmap(filePath);
        } else {
            return null;
        }
        if (bitmap == null) {

            String filePath = this.filePath;

            // A cache miss yields null unless external storage is mounted and the file exists.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File tmpFile = new File(filePath);
                if (tmpFile.exists()) {
                    try {
                        bitmap = BitmapFactory.decodeFile(filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed decode leaves the bitmap null, so nothing is cached and the next call tries
            // the file again.
            if (bitmap != null)
                cache.putBitmap(this.filePath, bitmap);
        }
        return bitmap;
    }
}
