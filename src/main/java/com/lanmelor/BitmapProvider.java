/*
 * Contract for a source that loads a bitmap with a context and is told when its visibility
 * changes.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap loadBitmap(Context context);

    void onVisibilityChanged(boolean visible);
}
