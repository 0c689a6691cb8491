package com.lanmelor;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Base of the reader's bottom banner manager: the banner's state (0 shown, 3 hidden), its view, the
 * banner bitmap drawn onto page bitmaps, and the reader callback that provides ads.
 */
public abstract class BaseAdManager {
    public volatile int adState;
    public View adView;
    public Bitmap adBitmap;
    public AdProvider provider;

    /** Applies a banner event (0 show, 3 hide) and answers the state after it. */
    public abstract int handleEvent(int event);
}
