/*
 * Passes a bitmap straight to the view item through applyBitmap.
 */
package com.lanmelor;

import android.graphics.Bitmap;

import imaging.loader.listener.ImageListener;

public final class BitmapDispatcher
{
	public void dispatch(final Bitmap bitmap, final ViewItem viewItem, ImageListener imageListener)
	{
		viewItem.applyBitmap(bitmap);
	}

}
