/*
 * Wraps a bitmap cache so that putting a key first evicts one existing key the comparator treats
 * as equal; all other calls pass straight through.
 */
package com.lanmelor;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorBitmapCache implements BitmapCache2{

	public final BitmapCache2 delegate;
	public final Comparator<String> comparator;

	public ComparatorBitmapCache(BitmapCache2 delegate, Comparator<String> comparator) {
		super();
		this.delegate = delegate;
		this.comparator = comparator;
	}

	@Override
	public Bitmap get(String key) {
		return delegate.get(key);
	}

	@Override
	public Collection<String> keys() {
		return delegate.keys();
	}

	@Override
	public boolean put(String key, Bitmap bitmap) {
		// The scan and removal run under the delegate's lock, but the put itself runs after the
		// lock is released.
		synchronized (delegate) {
			String oldKey = null;
			for (String cached : delegate.keys()) {
				if (comparator.compare(key, cached) == 0) {
					oldKey = cached;
					break;
				}
			}
			if (oldKey != null) {
				delegate.remove(oldKey);
			}
		}
		return delegate.put(key, bitmap);
	}

	@Override
	public Bitmap remove(String key) {
		return delegate.remove(key);
	}
}
