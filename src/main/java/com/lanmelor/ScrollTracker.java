package com.lanmelor;

/** Watches how much of an ad's view is on screen while the page scrolls. */
public final class ScrollTracker {

    /** Told the visible share of the view, in percent (0 to 100), after each scroll. */
    public interface ScrollListener {
        void onScroll(float visiblePercent);
    }
}
