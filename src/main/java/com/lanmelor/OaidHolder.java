/*
 * Adapts an interstitial ad that has already been loaded to the LanmeLorInterstitialAd interface.
 * excute receives the context, ad info, loaded ad and client listener. It reports load and cached
 * to the listener at once and registers this object for three dispatcher actions. Dispatcher
 * events come back through excuteResult, which maps show and close to listener calls and destroy
 * to onDestory; onDestory unregisters those three actions. show delegates straight to the wrapped
 * ad and does not use the activity passed in.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;

import cn.haorui.sdk.core.ad.interstitial.InterstitialAd;
import cn.haorui.sdk.core.loader.InteractionListener;

import com.lanmelor.main.LanmeLorDispatcher;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorInterstitialAd;

/**
 * 插屏
 */
public class OaidHolder extends AdapterBase implements InteractionListener, LanmeLorInterstitialAd {
    public InterstitialAd interstitialAd;
    public Context context;
    public LanmeLorAD ad;
    public LanmeLorNative.LanmeLorInterstitialADListener listener;

    @Override
    public void excute(String action, Object param) {
        super.excute(action, param);
        // param must be an Object[] of at least four elements in the order context, ad info,
        // loaded interstitial, listener; any other shape throws ClassCastException or
        // ArrayIndexOutOfBoundsException.
        Object[] activities = (Object[]) param;
        context = (Context) activities[0];
        ad = (LanmeLorAD) activities[1];
        interstitialAd = (InterstitialAd) activities[2];
        listener = (LanmeLorNative.LanmeLorInterstitialADListener) activities[3];
        listener.onInterstitialADLoad(this);
        LanmeLorDispatcher.addListener("meishuShowChaping", this);
        LanmeLorDispatcher.addListener("meishuCloseChaping", this);
        LanmeLorDispatcher.addListener("meishuCPdestory", this);
        listener.onInterstitialCached();

    }

    @Override
    public void excuteResult(String action, Object param) {
        super.excuteResult(action, param);
        if (action.equals("meishuShowChaping")) {
            listener.onAdShow();
        } else if (action.equals("meishuCloseChaping")) {
            listener.onADClosed();
        } else if (action.equals("meishuCPdestory")) {
            onDestory();
        } else if (action.equals("meishuCPCache")) {
            listener.onInterstitialCached();
        }
    }

    @Override
    public void winNotice(String s) {

    }

    @Override
    public void failNotice(String s) {

    }

    @Override
    public int getEcpm() {
        return 0;
    }

    @Override
    public void onDestory() {
        LanmeLorDispatcher.removeListener("meishuShowChaping");
        LanmeLorDispatcher.removeListener("meishuCloseChaping");
        LanmeLorDispatcher.removeListener("meishuCPdestory");
    }

    @Override
    public void show(Activity activity) {
        interstitialAd.showAd();
    }

    public void onAdClicked() {

    }
}
