package com.lanmelor;

/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface FullScreenListener {
    void onShowFailed(AdError2 adError);

    default void onReward() {
    }

    default void onClose() {
    }

    void onClick();

    default void onCountdown(long countdown) {
    }

    default void onLoadSuccess(AdInfo3 adInfo) {
    }

    default void onLoaded() {
    }

    default void onCloseTime(long closeTime) {
    }

    default void onLoadFailed(AdError2 adError) {
    }

    default void onPlayError() {
    }

    default void onVideoComplete() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onComplete() {
    }

    default void onSkip(long playTime) {
    }

    default void onFailed(AdError2 adError) {
    }

    default void onLoaded(AdInfo3 nativeAd) {
    }

    default void onRewarded() {
    }

    default void onClosed(long playTime) {
    }

    default void onEnd() {
    }
}
