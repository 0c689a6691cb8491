/*
 * Holds bitmaps in memory under string keys, using an LruCache whose capacity is counted in bytes.
 * The capacity is the constant cacheSize, lowered to one eighth of the VM's maximum heap when that
 * is smaller.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

public final class BitmapMemoryCache
		implements BitmapCache
{
	public final int maxSize;
	public LruCache<String, Bitmap> cache;
	public BitmapMemoryCache()
	{
		long maxMemory = Runtime.getRuntime().maxMemory() / (long)8;
		int cacheSize = 0xa00000;
		if(cacheSize > maxMemory)
			cacheSize = (int)maxMemory;
		maxSize = cacheSize;
		cache = new LruCache(maxSize) {
			@Override
			public final int sizeOf(Object key, Object value){
				Bitmap bitmap=(Bitmap) value;
				// Counts an entry by its pixel memory, so it matches the byte-based limit: 400
				// bytes per row times 100 rows gives 40000.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}

		};
	}

	@Override
	public final Bitmap getBitmap(String key)
	{
		// Null or empty keys are always misses, and putBitmap ignores them and null bitmaps.
		if (TextUtils.isEmpty(key))
			return null;
		return cache.get(key);
	}

	@Override
	public final void putBitmap(String key, Bitmap bitmap)
	{
		if (!TextUtils.isEmpty(key) &&bitmap != null)
			cache.put(key, bitmap);
	}

}
