package com.lanmelor;

import android.content.Context;

/**
 * Loads the draw (full-screen feed) ads of one placement through the TopOn draw adapter, as
 * AdWrapper does for feed ads.
 */
public class DrawAdLoader {
    public TopOnDrawAd delegate;
    /** How many ads a load asks for; the TopOn draw adapter hands over one per load. */
    public int adCount = 1;

    public DrawAdLoader(Context context, String placementId, String segmentId) {
        delegate = new TopOnDrawAd(context, placementId, segmentId);
    }

    public void setSize(int width, int height) {
        if (delegate != null) {
            delegate.resize(width, height);
        }
    }

    public void setListener(AdLoadListener4 listener) {
        if (delegate != null) {
            delegate.setListener(listener);
        }
    }

    public void setMaxWidth(int count) {
        adCount = count;
    }

    public void load() {
        if (delegate != null) {
            delegate.load();
        }
    }

    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
        delegate = null;
    }
}
