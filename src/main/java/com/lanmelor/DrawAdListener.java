package com.lanmelor;

/**
 * What a draw ad (NativeDrawAd) tells the app's listener: shown with its info, clicked, rendered,
 * failed, closed. The listener may leave any of them out.
 */
public class DrawAdListener {
    public final TouchListener2 listener;
    public AdInfo3 adInfo;

    public DrawAdListener(TouchListener2 listener) {
        this.listener = listener;
    }

    public void bindAdInfo(AdInfo3 adInfo) {
        this.adInfo = adInfo;
    }

    /** The ad was shown; adInfo now carries the network's values. */
    public void onAdInfo(AdInfo3 adInfo) {
        this.adInfo = adInfo;
        if (listener != null) {
            listener.onTouchEvent(adInfo);
        }
    }

    /** A click; repeated is true for another click on the same showing. */
    public void onStateChanged(boolean repeated) {
        if (listener != null) {
            listener.onTap();
        }
    }

    /** Rendered. */
    public void onScroll(float x, float y) {
        if (listener != null) {
            listener.onScroll(x, y);
        }
    }

    public void onError(AdError2 error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void onAdClose() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
