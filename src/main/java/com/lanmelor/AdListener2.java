package com.lanmelor;

/**
 * What a feed ad (NativeAdWrapper through NativeExpressAd) tells its app listener (FeedAdManager):
 * rendered (with its size), render failed, clicked, shown, closed.
 */
public interface AdListener2 {
    void onRenderSuccess(float width, float height);

    void onRenderFailed(AdError2 error);

    void onClicked();

    void onShown(AdInfo3 adInfo);

    void onClosed();
}
