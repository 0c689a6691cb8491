/*
 * Holds the container view and timeout for a splash ad load, with mode fixed at 1.
 */
package com.lanmelor;

import android.view.ViewGroup;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;

public class BaseSplashAd extends AllianceAdLoader<SASplashAdLoadListener> {
    public ViewGroup container;
    public int timeout;
    public int mode;

    public BaseSplashAd(
            String mediaId,
            String posId,
            ViewGroup container,
            int timeout,
            SAAllianceAdParams params,
            SASplashAdLoadListener loadListener,
            AdConfig3 adConfig) {
        // Passes null as the first argument and the fixed strings "1" and "0" along with the ids,
        // params, listener and config.
        super(null, mediaId, posId,params, loadListener, adConfig, "1", "0");
        this.container = container;
        this.timeout = timeout;
        this.mode = 1;
    }

    public void attachContainer(ViewGroup container) {
    }
}
