package com.lanmelor;

/**
 * Base of the Alliance ad objects (splash, reward video, interstitial, banner, feed view): each
 * names its type, renders itself and is destroyed by its owner.
 */
public abstract class AdViewBase {
    public boolean destroyed;

    public abstract String getType();

    public abstract void render();

    public void destroy() {
        destroyed = true;
    }
}
