package com.lanmelor;

/**
 * Receives tap, release, scroll, touch and error events.
 */
public interface TouchListener2 {

    public void onTap();

    public void onRelease();

    public void onScroll(float percentage, float orientation);

    public void onTouchEvent(AdInfo3 ad);

    public void onError(AdError2 error);
}
