package com.lanmelor;

/**
 * Base of the Alliance ad objects (splash, reward video, interstitial, banner, feed view): each
 * names its type, renders itself and is destroyed by its owner.
 */
public abstract class AdViewBase {
    public boolean destroyed;

    public abstract String getType();

    /** Renders the ad; a kind its loader already shows (the splash's bitmap holder) keeps this. */
    public void render() {
    }

    public void destroy() {
        destroyed = true;
    }
}
