/* Stand-in for the Hailiang ad SDK (no registry serves it): an ad object that shows as a plain view with a close control and reports show, click and close as the user acts. */
package com.hailiang.advlib.core;

import android.os.Bundle;
import android.view.ViewGroup;

public class IMultiAdObject {
    public interface ADEventListener {
        void onADExposed();

        void onAdClick();

        void onAdFailed(String message);
    }

    public interface ADStateListener {
        void onAdEvent(int event, Bundle bundle);
    }

    public interface SplashEventListener {
        void onObShow();

        void onObClicked();

        void onObSkip();

        void onObTimeOver();
    }

    public int ecpm;
    public ADStateListener stateListener;
    public IAppDownloadListener downloadListener;
    public boolean destroyed;

    public int getECPM() {
        return ecpm;
    }

    /** Fills the container with the plain ad: shown when attached, title = click, Close = skip. */
    public void bindView(ViewGroup container, final ADEventListener listener) {
        adstandin.PlainAd.showIn(container, "Ad", new adstandin.PlainAd.Events() {
            @Override
            public void onShow() {
                listener.onADExposed();
            }

            @Override
            public void onClick() {
                listener.onAdClick();
            }

            @Override
            public void onClose() {
            }
        });
    }

    public void setDownloadListener(IAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setADStateListener(ADStateListener listener) {
        this.stateListener = listener;
    }

    public void showSplashView(ViewGroup container, final SplashEventListener listener) {
        adstandin.PlainAd.showIn(container, "Ad", new adstandin.PlainAd.Events() {
            @Override
            public void onShow() {
                listener.onObShow();
            }

            @Override
            public void onClick() {
                listener.onObClicked();
            }

            @Override
            public void onClose() {
                listener.onObSkip();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
