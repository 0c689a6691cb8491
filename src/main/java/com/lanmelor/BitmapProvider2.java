/*
 * Supplies a bitmap for a given book info; implementers decide its source.
 */
package com.lanmelor;

import android.graphics.Bitmap;

public interface BitmapProvider2 {
    Bitmap getBitmap(BookInfo2 bookInfo2);
}
