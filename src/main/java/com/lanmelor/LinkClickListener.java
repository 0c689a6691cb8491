/*
 * Routes taps on the three links of a splash ad's six-element text to that ad. Each handler clears
 * the tapped TextView's highlight, opens the matching URL from the ad's info, logs the tap and
 * then reports a click.
 */
package com.lanmelor;

import android.view.View;
import android.widget.TextView;

public final class LinkClickListener implements SixElementText.ClickListener {
    public final SplashAdImpl splashAd;

    public LinkClickListener(SplashAdImpl splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public final void onAppIntroClick(View view) {
        ((TextView)view).setHighlightColor(0);
        // The three handlers differ only in which ad-info getter supplies the address and in the
        // log text.
        SplashAdImpl.openUrl(this.splashAd, SplashAdImpl.getAdInfo(this.splashAd).getAppIntro());
        AdLog.logInfo("ADallianceLog", "NMSplashAdImpl: listener function of sixElement click");
        SplashAdImpl.reportClick(this.splashAd);
    }

    @Override
    public final void onPermissionClick(View view) {
        ((TextView)view).setHighlightColor(0);
        SplashAdImpl.openUrl(this.splashAd, SplashAdImpl.getAdInfo(this.splashAd).getPermissionUrl());
        AdLog.logInfo("ADallianceLog", "NMSplashAdImpl: listener permission of sixElement click");
        SplashAdImpl.reportClick(this.splashAd);
    }

    @Override
    public final void onPrivacyClick(View view) {
        ((TextView)view).setHighlightColor(0);
        SplashAdImpl.openUrl(this.splashAd, SplashAdImpl.getAdInfo(this.splashAd).getPrivacyUrl());
        AdLog.logInfo("ADallianceLog", "NMSplashAdImpl: listener privacy of sixElement click");
        SplashAdImpl.reportClick(this.splashAd);
    }
}
