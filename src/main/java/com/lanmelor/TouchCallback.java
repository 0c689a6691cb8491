/*
 * Copies swipe and tap coordinates from a swipe decorator onto a splash ad, but only while it is
 * showing. It stores raw points and offsets from the ad's base point as decimal strings. A swipe
 * resets swipe state and records a "swipe" interaction, while a tap records "user" with one point
 * used for both down and up.
 */
package com.lanmelor;

public final class TouchCallback implements SwipeDecorator.SwipeListener {
    public final SplashAdImpl splashAd;

    public TouchCallback(SplashAdImpl splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public final void onSwipe(float startX, float startY, float endX, float endY) {
        // Events outside SHOWING leave every stored coordinate untouched.
        if (this.splashAd.state != SplashAdImpl.SplashState.SHOWING) {
            return;
        }

        SplashAdImpl.resetSwipeState(this.splashAd);
        // The int cast truncates toward zero, so 12.9 is stored as "12".
        this.splashAd.downX = "" + (int) startX;
        this.splashAd.downY = "" + (int) startY;
        this.splashAd.upX = "" + (int) endX;
        this.splashAd.upY = "" + (int) endY;
        // Offsets are measured from screenX/screenY. For example, a down x of 300 with baseX
        // "100" gives deltaDownX "200". parseInt throws if baseX is not an integer string.
        this.splashAd.deltaDownX = "" + (Integer.parseInt(this.splashAd.downX) - Integer.parseInt(this.splashAd.baseX));
        this.splashAd.deltaDownY = "" + (Integer.parseInt(this.splashAd.downY) - Integer.parseInt(this.splashAd.baseY));
        this.splashAd.deltaUpX = "" + (Integer.parseInt(this.splashAd.upX) - Integer.parseInt(this.splashAd.baseX));
        this.splashAd.deltaUpY = "" + (Integer.parseInt(this.splashAd.upY) - Integer.parseInt(this.splashAd.baseY));
        // The swipe is dispatched only when recording returns false; a true result ends handling
        // here.
        if (!SplashAdImpl.recordInteraction(this.splashAd, "swipe")) {
            SplashAdImpl.dispatchSwipe(this.splashAd);
        }

    }

    @Override
    public final void onTouchUp(float x, float y) {
        if (this.splashAd.state != SplashAdImpl.SplashState.SHOWING) {
            return;
        }

        this.splashAd.downX = "" + (int) x;
        this.splashAd.downY = "" + (int) y;
        // A tap has no movement, so the up point repeats the down point and both offset pairs come
        // out equal.
        this.splashAd.upX = "" + (int) x;
        this.splashAd.upY = "" + (int) y;
        this.splashAd.deltaDownX = "" + (Integer.parseInt(this.splashAd.downX) - Integer.parseInt(this.splashAd.baseX));
        this.splashAd.deltaDownY = "" + (Integer.parseInt(this.splashAd.downY) - Integer.parseInt(this.splashAd.baseY));
        this.splashAd.deltaUpX = "" + (Integer.parseInt(this.splashAd.upX) - Integer.parseInt(this.splashAd.baseX));
        this.splashAd.deltaUpY = "" + (Integer.parseInt(this.splashAd.upY) - Integer.parseInt(this.splashAd.baseY));
        SplashAdImpl.recordInteraction(this.splashAd, "user");
    }
}
