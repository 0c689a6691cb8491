/*
 * Abstract base that listens to both the load and the interaction callbacks of the aggmoread
 * banner SDK, hands the custom load listener to its parent class and holds a separate banner event
 * listener.
 */
package com.lanmelor;

import com.aggmoread.sdk.client.banner.AMBannerAdInteractionListener;
import com.aggmoread.sdk.client.banner.AMBannerAdListener;
import com.velvovel.crestgain.banner.unitgroup.api.CustomBannerEventListener;
import com.velvovel.crestgain.core.api.CMCCustomLoadListener;

/**
 * 横幅广告适配器基类
 */
public abstract class BannerAdAdapter2 extends LoadListenerAdapter implements AMBannerAdListener, AMBannerAdInteractionListener {

    /**
     * Stays null until setListener is called.
     */
    public CustomBannerEventListener listener;

    public BannerAdAdapter2(CMCCustomLoadListener loadListener) {
        super(loadListener);
    }

    public void setListener(CustomBannerEventListener listener) {
        this.listener = listener;
    }
}
