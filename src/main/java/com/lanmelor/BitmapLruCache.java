/*
 * An LruCache of bitmaps keyed by URL string whose capacity is measured in bytes, so maxSize is a
 * byte budget rather than an entry count.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.baidu.searchbox.novel.base.image.WebImageCache;

public class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(WebImageCache cache, int maxSize) {
        super(maxSize);
    }

    /**
     * 按位图占用的字节数计算缓存大小。
     */
    @Override
    public int sizeOf(String url, Bitmap image) {
        // Row stride times height gives the pixel buffer size. For example, a 100x50 ARGB_8888
        // bitmap has 400-byte rows and counts 20000 toward maxSize.
        return image.getRowBytes() * image.getHeight();
    }

    /**
     * Notify the removed entry that it is no longer being cached.
     * 当缓存占满或者超过缓存大小后，对于原先的缓存将逐出清理。
     * 一旦缓存被逐出或者被清理后，entryRemoved()方法就会被触发执行，
     * 我们就可以在这里对逐出清理的数据进行相应的操作。
     */
    @Override
    public void entryRemoved(boolean isEvicted, String key, Bitmap oldBitmap, Bitmap newBitmap) {
        super.entryRemoved(isEvicted, key, oldBitmap, newBitmap);
        if (isEvicted && oldBitmap != null) {
            // 仅查询状态，不主动回收位图
            oldBitmap.isRecycled();
        }
    }

}
