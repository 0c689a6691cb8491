package com.lanmelor;

import java.util.Map;
/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface RewardListener {
    default void onLoaded() {
    }

    default void onError(AdError2 adError) {
    }

    default void onColsed(long l) {
    }

    default void onShown(AdInfo3 adInfo) {
    }

    default void onCountdown(long l) {
    }

    default void onShowFailed(AdError2 adError) {
    }

    default void onClick() {
    }

    default void onClose() {
    }

    default void onPlayError() {
    }

    default void onLoaded(AdInfo3 nativeAd) {
    }

    default void onStart() {
    }

    default void onComplete() {
    }

    default void onRewardVerify(long l) {
    }

    default void onAdRewarded(long l) {
    }

    default void onFailed(AdError2 adError) {
    }

    default void onReward(long watchedTime) {
    }

    default void onAdClosed(AdInfo3 adInfo) {
    }

    default void onAdShow() {
    }

    default void onVideoPlayEnd() {
    }

    default void onReadyToReward() {
    }

    default void onPlayProgress(long progress) {
    }

    default void onVideoStart() {
    }

    default void onLoadError(AdError2 adError) {
    }

    default void onCancel(AdError2 adError) {
    }

    default void onReward(Map<String, Object> map) {
    }

    default void onRewardStart() {
    }

    default void onRewardSuccess(AdInfo3 info) {
    }

    default void onRewardFail(AdError2 adError) {
    }

    default void onRewardSkip() {
    }

    default void onRewardEnd() {
    }

    default void onRewardPlay() {
    }

    default void onRewardProgress(long progress) {
    }

    default void onRewardError(AdError2 error) {
    }

    default void onRewardCompleted(long totalDuration) {
    }
}
