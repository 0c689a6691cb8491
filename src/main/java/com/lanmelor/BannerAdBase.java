/*
 * Abstract banner-ad base that adds to AdViewBase the storage of one interaction listener, written
 * under a class-wide lock.
 */
package com.lanmelor;

import com.alliance.ssp.ad.api.banner.SABannerAd;
import com.alliance.ssp.ad.api.banner.SABannerAdInteractionListener;

public abstract class BannerAdBase extends AdViewBase implements SABannerAd {

    /**
     * Static, so every banner instance shares this one lock and listener writes on any banner
     * serialize with the others.
     */
    public static final Object LOCK = new Object();
    public SABannerAdInteractionListener bannerAdInteractionListener = null;

    public BannerAdBase() {
        super();
    }

    @Override
    public void setBannerAdInteractionListener(SABannerAdInteractionListener listener) {
        synchronized (LOCK) {
            bannerAdInteractionListener = listener;
        }
    }
}
