package com.lanmelor;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorInterstitialAd;

/**
 * Wraps a KsInterstitialAd and forwards its callbacks to the LanmeLor interstitial listener.
 */
public class KsInterstitialInfo extends AdapterBase  implements KsInterstitialAd.AdInteractionListener, LanmeLorInterstitialAd {

    public KsInterstitialAd interstitialAd;
    public LanmeLorNative.LanmeLorInterstitialADListener listener;
    public Context context;
    public LanmeLorAD adData;

    @Override
    public void excute(String exeTime, Object object) {
        super.excute(exeTime, object);
        Object[] arguments = (Object[]) object;
        context = (Context) arguments[0];
        adData = (LanmeLorAD) arguments[1];
        interstitialAd = (KsInterstitialAd) arguments[2];
        listener = (LanmeLorNative.LanmeLorInterstitialADListener) arguments[3];
        interstitialAd.setAdInteractionListener(this);
        listener.onInterstitialADLoad(this);
        listener.onInterstitialCached();
    }

    @Override
    public void show(Activity activity) {
        // Playback always starts with the video sound off.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
        interstitialAd.showInterstitialAd(activity, playConfig);
    }

    @Override
    public void excuteResult(String exeTime, Object object) {
        super.excuteResult(exeTime, object);
    }

    @Override
    public void failNotice(String reason) {
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public void onAdClicked() {
        listener.onADClicked();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onPageDismiss() {
        listener.onADExposure();
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void winNotice(String price) {
    }

    @Override
    public void onAdClosed() {
        listener.onADClosed();
    }

    @Override
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoPlayError(int code, int extra) {

    }

    @Override
    public void onVideoPlayEnd() {

    }

    @Override
    public void onSkippedAd() {

    }
}
