/*
 * Wraps a loaded full-screen video ad behind the LanmeLorInterstitialAd interface. excute receives
 * the context, ad record, video ad and listener in one array. It then registers this object as the
 * video's interaction listener and, with the dispatcher, under "csjChaPingCache", and reports the
 * load. Afterwards the video's callbacks and a dispatched cache result are forwarded to the same
 * listener. excute must run before show or any callback, since those dereference the fields it
 * sets.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lanmelor.main.LanmeLorDispatcher;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorInterstitialAd;

public class CsjFullScreenAd extends AdapterBase implements LanmeLorInterstitialAd, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public Context context;
    public TTFullScreenVideoAd videoAd;
    public LanmeLorAD ad;
    public LanmeLorNative.LanmeLorInterstitialADListener listener;

    /**
     * data must be an Object[] of Context, LanmeLorAD, TTFullScreenVideoAd and listener, in that
     * order. Any other shape throws.
     */
    @Override
    public void excute(String key, Object data) {
        super.excute(key, data);
        Object[] d = (Object[]) data;
        context = (Context) d[0];
        ad = (LanmeLorAD) d[1];
        videoAd = (TTFullScreenVideoAd) d[2];
        listener = (LanmeLorNative.LanmeLorInterstitialADListener) d[3];
        // The interaction listener is attached before the load is reported, so a show started from
        // inside onInterstitialADLoad already routes its callbacks here.
        videoAd.setFullScreenVideoAdInteractionListener(this);
        listener.onInterstitialADLoad(this);
        // Subscribing here is what lets a later dispatch under this key reach excuteResult below.
        LanmeLorDispatcher.addListener("csjChaPingCache", this);
    }

    @Override
    public void excuteResult(String key, Object data) {
        super.excuteResult(key, data);
        // Only the key subscribed in excute produces the cached notice; the null check keeps a
        // result from failing while listener is unset.
        if (key.equals("csjChaPingCache")) {
            if (listener != null) {
                listener.onInterstitialCached();
            }
        }
    }

    // show the full-screen video ad
    @Override
    public void show(Activity activity) {
        videoAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        listener.onADClicked();
    }

    @Override
    public void onAdClose() {
        listener.onADClosed();
    }

    @Override
    public void onVideoComplete() {
        // Completion of the video is reported as exposure, separately from onAdShow above.
        listener.onADExposure();
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void failNotice(String e) {
    }

    @Override
    public void winNotice(String s) {
    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public void onDestory() {

    }
}
