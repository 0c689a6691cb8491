package com.lanmelor;

import android.graphics.Bitmap;

public abstract class BitmapPoolHolder {
    public static BitmapRecycler recycler;
    public static BitmapRecycler recycler2;

    public static void recycleBitmap(Bitmap bitmap) {
        if (recycler2 == null) {
            recycler2 = new BitmapRecycler();
        }
        recycler2.recycleBitmap(bitmap);
    }
}
