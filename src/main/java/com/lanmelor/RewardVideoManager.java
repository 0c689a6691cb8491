package com.lanmelor;

/** Written from its callers. */

public class RewardVideoManager {
    private static RewardVideoManager sInstance;

    public static synchronized RewardVideoManager getInstance() {
        if (sInstance == null) {
            sInstance = new RewardVideoManager();
        }
        return sInstance;
    }

    /**
     * AdSwitch.shouldShowRewardVideo's rule (the same switch): with the switch on and the counter at
     * the interval, answers true once and starts the count again at -1.
     */
    public boolean isRewardVideoEnabled() {
        if (rewardVideoEnabled && rewardVideoCounter >= rewardVideoInterval) {
            rewardVideoCounter = -1;
            return true;
        }
        return false;
    }

    public android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public static int rewardVideoInterval = 999;
    public static Object rewardVideoReady;
    public int rewardVideoCounter;
    public static boolean rewardVideoEnabled;
}
