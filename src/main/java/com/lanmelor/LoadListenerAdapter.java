package com.lanmelor;

import com.velvovel.crestgain.core.api.CMCCustomLoadListener;

/**
 * Base of the aggmoread listener adapters: holds the mediation load listener, which a bidding
 * cache hit swaps for the one of the adapter that takes the ad over.
 */
public abstract class LoadListenerAdapter {
    public CMCCustomLoadListener loadListener;

    public LoadListenerAdapter(CMCCustomLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setLoadListener(CMCCustomLoadListener loadListener) {
        this.loadListener = loadListener;
    }
}
