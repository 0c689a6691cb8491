package com.lanmelor;

import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;

/**
 * Callbacks for one ad's lifecycle: load, info delivery, show, click, close and countdown. Load
 * failures and show failures arrive separately, each with a WZAdError.
 */
public interface AdEventListener {

    /**
     * Called when ad load failed
     * @param error wz ad error
     */
    default void onAdLoadFailed(WZAdError error) {
    }

    /**
     * Called when ad load successful
     */
    default void onAdLoaded() {
    }

    /**
     * Called when ad show failed
     * @param error wz ad error
     */
    default void onAdShowFailed(WZAdError error) {
    }

    /**
     * Called when information delivered
     * @param adInfo WzAdInfo
     */
    default void onAdInfoLoaded(WzAdInfo adInfo) {
        onAdShown(adInfo);
    }

    /**
     * Called when ad showed
     */
    default void onAdShown() {
    }

    /**
     * Called when ad clicked
     */
    default void onAdClicked() {
    }

    /**
     * Called when ad closed
     */
    default void onAdClosed() {
    }

    /**
     * Called on countdown tick
     * @param timeLeft time left
     */
    default void onAdTick(long timeLeft) {
    }

    /**
     * Called with the countdown value
     * @param countDown countdown value
     */
    default void onAdCountdown(long countDown) {
    }

    /*
     * The same events under the names some listeners use; each has a default, so a listener
     * writes only the ones it needs (onAdInfoLoaded hands on to onAdShown(info); onAdClosed(long) to
     * onAdWatched, and that to onAdDismissed; onAdFailed to onAdLoadFailed).
     */

    /** The ad showed, with its info. */
    default void onAdShown(WzAdInfo adInfo) {
    }

    /** The ad closed after elapseTime ms. */
    default void onAdClosed(long elapseTime) {
        onAdWatched(elapseTime);
    }

    /** The ad (a video) started playing. */
    default void onAdStarted() {
    }

    /** A reward video was watched for rewardTime ms. */
    default void onAdWatched(long rewardTime) {
        onAdDismissed(rewardTime);
    }

    /** A reward video played to its end. */
    default void onAdFinished() {
    }

    /** Loading or showing the ad failed. */
    default void onAdFailed(WZAdError error) {
        onAdLoadFailed(error);
    }

    /** The ad went away after adProgress ms. */
    default void onAdDismissed(long adProgress) {
    }

    /** The ad's video failed to play. */
    default void onAdPlayError() {
    }

    /** The ad was exposed to the user. */
    default void onAdExposed() {
    }

    /** The ad stayed on screen for showTime ms. */
    default void onAdShowDuration(long showTime) {
    }
}
