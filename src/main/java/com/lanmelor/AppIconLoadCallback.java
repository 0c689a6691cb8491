package com.lanmelor;

import android.graphics.Bitmap;

public final class AppIconLoadCallback implements ImageLoader.ImageLoadCallback {
    public final InterstitialAdImpl ad;

    @Override
    public final void onFailure(String url, Exception e) {
        AdLog.e("ADallianceLog", "NMInterstitialAdImpl: load app icon fail");
    }

    @Override
    public final void onSuccess(String url, Bitmap bitmap) {
        if (InterstitialAdImpl.getAppIconView(ad) != null) {
            InterstitialAdImpl.getAppIconView(ad).setImageBitmap(InterstitialAdImpl.toCircleBitmap(bitmap));
        }
    }

    public AppIconLoadCallback(InterstitialAdImpl ad) {
        this.ad = ad;
    }
}
