/*
 * Typed cache keyed by Object and holding Bitmap values.
 */
package com.lanmelor;

import android.graphics.Bitmap;

public class BitmapLruCache2 extends TypedCache<Object, Bitmap> {
	public BitmapLruCache2(BitmapCache bitmapCache) {
	}
}
