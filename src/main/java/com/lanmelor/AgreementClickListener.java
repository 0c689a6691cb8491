/*
 * Handles taps on three agreement links of an interstitial ad: app intro, permission and privacy.
 * Each handler clears the tapped TextView's highlight, opens the matching URL from the ad's data
 * through the interstitial, and logs a debug line.
 */
package com.lanmelor;

import android.view.View;
import android.widget.TextView;

/**
 * 六要素链接的点击处理
 */
public final class AgreementClickListener implements SixElementText.ClickListener {
    public final InterstitialAdImpl ad;

    @Override
    public final void onAppIntroClick(View v) {
        ((TextView) v).setHighlightColor(0);
        InterstitialAdImpl.openUrl(ad, InterstitialAdImpl.getAdData(ad).getAppIntro());
        AdLog.logDebug("ADallianceLog", "NMInterstitialAdImpl: click function of sixElement");
    }

    @Override
    public final void onPermissionClick(View v) {
        ((TextView) v).setHighlightColor(0);
        InterstitialAdImpl.openUrl(ad, InterstitialAdImpl.getAdData(ad).getPermissionUrl());
        AdLog.logDebug("ADallianceLog", "NMInterstitialAdImpl: click permission of sixElement");
    }

    @Override
    public final void onPrivacyClick(View v) {
        ((TextView) v).setHighlightColor(0);
        InterstitialAdImpl.openUrl(ad, InterstitialAdImpl.getAdData(ad).getPrivacyUrl());
        AdLog.logDebug("ADallianceLog", "NMInterstitialAdImpl: click privacy of sixElement");
    }

    public AgreementClickListener(InterstitialAdImpl ad) {
        this.ad = ad;
    }
}
