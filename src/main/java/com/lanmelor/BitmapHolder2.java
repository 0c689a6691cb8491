/*
 * Holds a decoded bitmap and its splash ad as one splash ad entry. On destroy it drops the cached
 * view, recycles the bitmap if it is still live, and tears down the ad by releasing it, clearing
 * its label and container, and marking its state DESTROY.
 */
package com.lanmelor;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapHolder2 extends AbstractSplashAd {
    public Bitmap bitmap;
    public SplashAdImpl mAd;
    public View mCachedView = null;

    public BitmapHolder2(Bitmap bitmap, SplashAdImpl splashAdImpl) {
        this.bitmap = bitmap;
        this.mAd = splashAdImpl;
    }

    @Override // com.lanmelor.AbstractSplashAd
    public final String getType() {
        return ErrorCodes.CODE_1;
    }

    @Override // com.lanmelor.AbstractSplashAd
    public final void destroy() {
        super.destroy();
        if (this.mCachedView != null) {
            this.mCachedView = null;
        }
        Bitmap bitmap = this.bitmap;
        // The isRecycled check means a repeat destroy never recycles twice, and the field is
        // cleared only when this call did the recycling.
        if (bitmap != null && !bitmap.isRecycled()) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        SplashAdImpl splashAdImpl = this.mAd;
        if (splashAdImpl != null) {
            splashAdImpl.release();
            splashAdImpl.clearLabel();
            splashAdImpl.clearContainer();
            splashAdImpl.state = SplashAdImpl.SplashState.DESTROY;
            this.mAd = null;
        }
    }
}
