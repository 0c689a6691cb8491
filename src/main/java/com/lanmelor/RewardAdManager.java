/*
 * Runs reward video ads through static state that all callers share. loadRewardVideo wraps the
 * caller's listener. Once clickRewardInterval ads have closed, the reward is paid only if
 * onReadyToReward fires; otherwise a click-video tips dialog delivers it. Each close advances both
 * counters and starts a chain of at most two hint toasts. interstitialCount against
 * rewardAfterInterstitialInterval decides whether loadInterstitialAd fetches an interstitial. Both
 * intervals start at 0, which disables their thresholds until loadIntervals reads the dynamic
 * config.
 */
package com.lanmelor;

import android.app.Activity;

import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.ad.ui.dialog.ClickVideoTipsDialog;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;

public class RewardAdManager {
    /**
     * Raised by incrementCounters on each ad close through the wrapper; reset only in
     * onReadyToReward once the threshold is reached.
     */
    public static int clickCount = 0;
    /**
     * Raised together with clickCount and reset only when loadInterstitialAd starts a load.
     */
    public static int interstitialCount = 0;
    public static int clickRewardInterval = 0;  // Default interval
    public static int rewardAfterInterstitialInterval = 0;  // Default interval after interstitial
    /**
     * Number of countdown rounds since the last ad close; startCountdown stops chaining once it
     * passes 1.
     */
    public static int countdownCount = 0;  // For video playback countdown logic
    public static RxTimerUtils countdownTimer;  // Timer for handling countdown
    public static long watchedTime = 0; // Time value reported with the reward callback
    /** The reward ad request's id, in DialogIds' range of request ids. */
    public static int REWARD_AD_REQUEST_TIMEOUT = 1525;

    // Start a countdown that shows a reward hint toast when it completes
    public static void startCountdown(long duration) {
        // Worked chain: onAdClosed sets the count to 0 and starts 1000 ms. That round toasts,
        // raises the count to 1 and starts 5000 ms. The second round toasts, raises it to 2, and
        // the next call returns here. So one close yields at most two toasts, at about 1 s and 6
        // s. onVideoPlayEnd, onPlayProgress and onLoadError cancel the current timer.
        if (countdownCount > 1) {
            return;
        }
        countdownTimer = RxTimerUtils.get();
        countdownTimer.countdown(duration, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void onComplete() {
                // At the threshold the hint asks the user to download and install; otherwise it
                // asks them to finish the video. Both are skipped while AdCrManager reports a
                // dialog showing, but the round still counts.
                if (isRewardReady()) {
                    if (!AdCrManager.getInstance().isDialogShowing()) {
                        ToastUtils.toastBig("下载安装该软件才可获得奖励哦~",1);
                    }
                } else {
                    if (!AdCrManager.getInstance().isDialogShowing()) {
                        ToastUtils.toastBig("看完视频才能获得奖励哦~",1);
                    }
                }
                incrementCountdownCount();
                scheduleCountdown(5000);  // Schedule another 5-second countdown
            }

            @Override
            public void doNext(long s) {}
        });
    }

    // Load the interstitial ad based on config
    public static void loadInterstitialAd(Activity activity) {
        if (shouldShowRewardAfterInterstitial()) {
            // Resetting before the load restarts the count whether or not the interstitial loads.
            interstitialCount = 0;  // Reset count before the interstitial ad is loaded
            InterstitialAdManager.getInstance().loadAd(
                    activity,
                    AdConfig.mAdConfigBean.getInterstitialContinuousID(),
                    ContentConfig.mBaseFinalBean.getHzAdLocation().getReward_video_after(),
                    null);
        }
    }

    // Load click interval and reward-after-interstitial interval from dynamic config
    public static void loadIntervals() {
        NewDynamicConfig dynamicConfig = ConfigManager3.getInstance().getConfig();
        // A missing config or section keeps the previous intervals, so they stay 0 and disabled if
        // never set.
        if (dynamicConfig != null && dynamicConfig.getAppIn() != null) {

            if (dynamicConfig.getAppIn().getClickRewardVideoIntervalNum() != null) {
                int minClick = dynamicConfig.getAppIn().getClickRewardVideoIntervalNum().getClickMin();
                int maxClick = dynamicConfig.getAppIn().getClickRewardVideoIntervalNum().getClickMax();
                if (minClick == maxClick) {
                    clickRewardInterval = minClick;  // 如果最小值=最大值，则直接使用最小值
                } else {
                    // Draws a whole number from min to max inclusive. Example: min 3, max 5;
                    // random in [0,1) times 3 gives [0,3), adding 3 and flooring gives 3, 4 or 5.
                    clickRewardInterval = (int) Math.floor(minClick + (Math.random() * ((maxClick + 1) - minClick)));
                }
            }

            if (dynamicConfig.getAppIn().getRewerdVideoAfterInterstitialIntervalNum() != null) {
                int minRewardInterstitial = dynamicConfig.getAppIn().getRewerdVideoAfterInterstitialIntervalNum().getRewerdMin();
                int maxRewardInterstitial = dynamicConfig.getAppIn().getRewerdVideoAfterInterstitialIntervalNum().getRewerdMax();
                if (minRewardInterstitial == maxRewardInterstitial) {
                    rewardAfterInterstitialInterval = minRewardInterstitial;  // 如果最小值=最大值，则直接使用最小值
                } else {
                    // Same inclusive draw as the click interval.
                    rewardAfterInterstitialInterval = (int) Math.floor(minRewardInterstitial + (Math.random() * ((maxRewardInterstitial + 1) - minRewardInterstitial)));
                }
            }
        }
    }

    // 显示点击看视频提示对话框
    public static void showClickVideoTips(Activity activity,RewardListener listener) {
        // The callbacks are crossed: the dialog's onProgress calls listener.onReward and its
        // onFinished calls listener.onPlayProgress. These stand in for the calls the wrapper's
        // onPlayProgress skipped. With a null listener the dialog still shows but reports nothing.
        new ClickVideoTipsDialog(activity, new ClickVideoTipsDialog.Callback2() {
            @Override
            public void onProgress(long progress) {
                if (listener != null) {
                    listener.onReward(progress);
                }
            }

            @Override
            public void onFinished(long progress) {
                if (listener != null) {
                    listener.onPlayProgress(progress);
                }
            }

            @Override
            public void onDismiss() {

            }
        }).show();
    }

    public static void showClickVideoTipsNow(Activity activity, RewardListener listener) {
        showClickVideoTips(activity,listener);
    }

    public static void incrementCounters() {
        clickCount++;
        interstitialCount++;
    }

    public static void recordAdShown() {
        incrementCounters();
    }

    // Show reward video with the configured reward ad ID
    public static void showRewardVideo(Activity activity, String pageCode, RewardListener listener) {
        loadRewardVideo(activity,AdConfig.mAdConfigBean.getRewardID(),pageCode, listener);
    }

    // Method to check if reward after interstitial should be shown
    public static boolean shouldShowRewardAfterInterstitial() {
        // A zero interval disables this. With interval 3, the third close since the last
        // interstitial load makes it true.
        return rewardAfterInterstitialInterval != 0 && interstitialCount != 0 && interstitialCount >= rewardAfterInterstitialInterval;
    }

    // Check if reward is ready based on click count reaching interval
    public static boolean isRewardReady() {
        return isClickThresholdReached();
    }

    // Check if click threshold is reached
    public static boolean isClickThresholdReached() {
        // Example: with interval 2, two closed ads make this true, and it stays true until
        // onReadyToReward resets clickCount.
        return clickRewardInterval != 0 && clickCount != 0 && clickCount >= clickRewardInterval;
    }

    // Record the time value reported with the reward callback
    public static long setWatchedTime(long time) {
        // The assignment expression returns the stored value.
        return watchedTime = time;
    }

    // Get the recorded time value
    public static long getWatchedTime() {
        return watchedTime;
    }

    // Load reward video using adSpaceId and pageCode
    public static void loadRewardVideo(Activity activity, String adSpaceId, String pageCode, RewardListener listener) {
        RewardVideoAdManager.getInstance().show(
                activity,
                adSpaceId,
                pageCode,
                new RewardListener() {
                    // Each loadRewardVideo call builds a new wrapper, so this starts false for
                    // every ad.
                    public boolean rewardEarned = false;  // To track whether reward should be granted

                    @Override
                    public void onReward(long watchedTime) {
                        // 记录用户观看时间
                        setWatchedTime(watchedTime);

                        // 如果还未达到点击次数阈值，标记在播放结束后发放奖励
                        if (listener != null){
                            // Below the threshold any reward callback marks the reward earned; at
                            // the threshold only onReadyToReward can.
                            if (!isRewardReady()) {
                                rewardEarned = true;
                            }
                        }
                    }

                    @Override
                    public void onAdClosed(AdInfo3 adInfo) {
                        if (listener != null) {
                            listener.onAdClosed(adInfo);
                        }
                        // Counting happens on close, so this ad's own threshold checks used the
                        // count from before it.
                        recordAdShown();
                        setCountdownCount(0);
                        scheduleCountdown(1000);
                    }

                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        if (listener != null) {
                            listener.onVideoPlayEnd();
                        }
                        if (getCountdownTimer() != null) {
                            getCountdownTimer().cancel();
                        }
                    }

                    @Override
                    public void onReadyToReward() {
                        // 如果达到点击次数阈值，重置计数并允许发放奖励
                        if (isRewardReady()) {
                            rewardEarned = true;
                            // This is the only place clickCount resets. If onReadyToReward never
                            // fires at the threshold, the count keeps rising and each later ad
                            // goes through the tips dialog.
                            clickCount = 0;  // 达到阈值后发放奖励并清空计数
                        }
                        if (listener != null) {
                            listener.onReadyToReward();
                        }
                    }

                    @Override
                    public void onPlayProgress(long progress) {
                        // 取消计时器
                        if (getCountdownTimer() != null) {
                            getCountdownTimer().cancel();
                        }

                        // At the threshold without onReadyToReward, both the reward and the
                        // play-progress calls are held back here and left to the dialog's
                        // callbacks.
                        if (!rewardEarned && isRewardReady()) {
                            // 达到点击次数阈值但未获得奖励时，弹出“点击看视频”提示
                            showClickVideoTipsNow(activity, listener);
                        } else {
                            if (listener != null) {
                                // 已获得奖励时发放奖励
                                if (rewardEarned) {
                                    // Replays the time stored by onReward, not the progress
                                    // argument.
                                    listener.onReward(getWatchedTime());
                                }
                                listener.onPlayProgress(progress);
                            }
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        if (listener != null) {
                            listener.onVideoStart();
                        }
                    }

                    @Override
                    public void onLoadError(AdError2 adError) {
                        if (listener != null) {
                            listener.onLoadError(adError);
                        }
                        if (getCountdownTimer() != null) {
                            getCountdownTimer().cancel();
                        }
                    }

                    @Override
                    public void onCancel(AdError2 adError) {
                        if (listener != null) {
                            listener.onCancel(adError);
                        }
                    }
                });
    }

    public static RxTimerUtils getCountdownTimer() {
        return countdownTimer;
    }

    public static int setCountdownCount(int countdownCount) {
        return RewardAdManager.countdownCount = countdownCount;
    }

    public static int incrementCountdownCount() {
        // Post-increment: returns the count from before adding one.
        return countdownCount++;
    }

    public static void scheduleCountdown(long duration) {
        startCountdown(duration);
    }
}
