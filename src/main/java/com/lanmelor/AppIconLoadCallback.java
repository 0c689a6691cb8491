/*
 * Applies the result of an app icon load in one of two modes, chosen by the constructor. The
 * interstitial constructor sets only ad, and the express feed constructor sets the other four
 * fields. Both callbacks branch on whether adImpl is null. In interstitial mode the ad's own icon
 * view is used; in express mode the given icon view is filled and then added to the container.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Puts a loaded app icon into an ad: the interstitial's icon view (made round), or, for an express
 * feed ad, a new icon view added to its container.
 */
public final class AppIconLoadCallback implements ImageLoader.ImageLoadCallback {
    public final InterstitialAdImpl ad;
    public final ImageView iconView;
    public final View container;
    public final Context context;
    public final ExpressFeedAdImpl adImpl;

    public AppIconLoadCallback(InterstitialAdImpl ad) {
        this.ad = ad;
        this.iconView = null;
        this.container = null;
        this.context = null;
        this.adImpl = null;
    }

    public AppIconLoadCallback(ExpressFeedAdImpl ExpressFeedAdImpl, ImageView imageView, View view, Context context) {
        this.ad = null;
        adImpl = ExpressFeedAdImpl;
        iconView = imageView;
        container = view;
        this.context = context;
    }

    @Override
    public final void onFailure(String url, Exception e) {
        // In interstitial mode a failed load is only logged, and the icon view keeps what it
        // already showed.
        if (adImpl == null) {
            AdLog.logError("ADallianceLog", "NMInterstitialAdImpl: load app icon fail");
            return;
        }
        AdLog.logError("ADallianceLog", "NMExpressFeedAdImpl: load app icon fail");
        // fall back to the bundled launcher icon
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), com.alliance.ssp.ad.R.drawable.ic_launcher);
        if (decodeResource != null) {
            iconView.setImageBitmap(decodeResource);
            ((ViewGroup) container).addView(iconView);
        }
    }

    @Override
    public final void onSuccess(String url, Bitmap bitmap) {
        if (adImpl == null) {
            // The interstitial may have no icon view, so the bitmap is dropped rather than causing
            // a NullPointerException.
            if (InterstitialAdImpl.getAppIconView(ad) != null) {
                InterstitialAdImpl.getAppIconView(ad).setImageBitmap(InterstitialAdImpl.toCircleBitmap(bitmap));
            }
            return;
        }
        try {
            // Failures while building the icon bitmap or adding the view are reported instead of
            // thrown. For example, addView throws IllegalStateException when iconView already has
            // a parent.
            iconView.setImageBitmap(ExpressFeedAdImpl.createIconBitmap(bitmap, 80, 80, 40));
            ((ViewGroup) container).addView(iconView);
        } catch (Exception e) {
            ErrorReporter.getInstance().reportError("004", "NMExpressFeedAdImpl 017: " + e.getMessage(), e);
        }
    }
}
