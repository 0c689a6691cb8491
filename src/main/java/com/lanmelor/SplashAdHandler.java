/*
 * Bridges an IMultiAdObject splash ad to a LanmeLorNative.SplashListener. excute unpacks its
 * argument array, registers this handler for the ad's state and splash events, and shows the
 * splash in the ad's view. It also subscribes to the hailiangDestory event on LanmeLorDispatcher.
 * When that event reaches excuteResult, the ad object is destroyed and the subscription dropped.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Bundle;

import com.hailiang.advlib.core.IMultiAdObject;
import com.lanmelor.main.LanmeLorDispatcher;
import com.lanmelor.main.LanmeLorNative;
import com.lanmelor.main.info.LanmeLorAD;

public class SplashAdHandler extends AdapterBase implements IMultiAdObject.ADStateListener ,IMultiAdObject.SplashEventListener{

    public Context context;

    public LanmeLorAD ad;
    public IMultiAdObject adObject;
    public LanmeLorNative.SplashListener splashListener;
    public SplashAdHandler() {

    }


    @Override
    public void excute(String event, Object args) {
        super.excute(event, args);
        // args must be an Object[] of at least four items in this order: Context, LanmeLorAD,
        // IMultiAdObject, SplashListener. Otherwise the casts or indexing throw.
        this.context = (Context) ((Object[])args)[0];
        this.ad = (LanmeLorAD)((Object[])args)[1];
        this.adObject = (IMultiAdObject)((Object[])args)[2];
        this.splashListener = (LanmeLorNative.SplashListener)((Object[])args)[3];
        // The handler is registered before the splash is shown, so state events raised while
        // showing are routed here.
        adObject.setADStateListener(this);
        adObject.showSplashView(ad.getView(), this);
        LanmeLorDispatcher.addListener("hailiangDestory", this);
    }

    @Override
    public void excuteResult(String event, Object args) {
        super.excuteResult(event, args);
        // Any other event is passed only to the base class.
        if(event.equals("hailiangDestory")){
            adObject.destroy();
            LanmeLorDispatcher.removeListener("hailiangDestory");
        }
    }


    @Override
    public void onObClicked() {
        // splashListener is set only by excute, so these callbacks depend on excute having run
        // first.
        splashListener.onAdClicked();
    }

    @Override
    public void onObShow() {
        splashListener.onAdPresent();
    }

    @Override
    public void onObSkip() {
        // Skipping and timing out are both reported to the listener as a dismissal.
        splashListener.onADDismissed();
    }

    @Override
    public void onObTimeOver() {
        splashListener.onADDismissed();
    }

    /**
     * Other ad events are ignored.
     */
    @Override
    public void onAdEvent(int i, Bundle bundle) {

    }



}
