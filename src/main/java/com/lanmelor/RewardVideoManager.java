package com.lanmelor;

/** Written from its callers. */

public class RewardVideoManager {
    public static RewardVideoManager getInstance() {
        return null;
    }

    public static String isRewardVideoEnabled() {
        return null;
    }

    public android.os.Handler mainHandler;
    public static Object rewardVideoInterval;
    public static Object rewardVideoReady;
    public int rewardVideoCounter;
    public static boolean rewardVideoEnabled;
}
