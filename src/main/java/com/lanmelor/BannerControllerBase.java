package com.lanmelor;

import android.view.View;

/**
 * Base of the reader's bottom banner controller: the banner view the reader hands in and the
 * banner state (3 shown; 0 asks for the view to be attached again).
 */
public abstract class BannerControllerBase {
    public View bannerView;
    public volatile int state;
    /** The reader page the banner belongs to (AdAttachTask tells the reader); none is kept yet. */
    public String pageId;
    /** Run once the banner is attached; none is set. */
    public Runnable refreshTask;

    /** The banner view is there and visible. */
    public boolean isBannerShowing() {
        View view = bannerView;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Applies a banner state change and answers the stored state. */
    public abstract int onStateChanged(int state);
}
