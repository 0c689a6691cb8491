/*
 * Process-wide holder for the current user's TTS trial reward. checkTtsExpired reloads the reward
 * data and its stored expiry whenever the account uid changes. It reports true for a non-VIP user
 * with rewards left and network once that expiry has passed. startTts shows the trial dialog and
 * registers this manager as the reward callback. The static helpers go through getInstance, which
 * creates the instance lazily with double-checked locking.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.novel.core.business.tts.reward.data.TtsJiliData;

/**
 * 当前用户TTS试听奖励信息管理类
 */
public class TtsRewardManager implements BottomEventHost {

    public static TtsRewardManager sInstance;
    /**
     * Starts empty, so the first check with any non-empty uid loads reward data; it is emptied
     * again after an expiry to force a reload.
     */
    public String lastAccount = "";
    public int retryCount;
    public TtsJiliData currentTtsItem;
    /**
     * Epoch milliseconds read from NOVEL_SP_READER; -1 when the store or key is missing, which any
     * current time exceeds.
     */
    public long expireTime;

    public void startTts(Activity activity) {
        // Without loaded reward data nothing is shown.
        if (currentTtsItem == null) {
            return;
        }
        NovelUtility.rewardMode = 1;
        NovelUtility.videoRewardCallback = new BottomEventListener(this);
        TtsTrialDialogs.showTrialDialog(activity, currentTtsItem, currentTtsItem.trialIntent);
    }

    /**
     * 判断TTS奖励播放是否已过期
     *
     * @param actClick 为true时跳过计数
     * @return true: 已过期
     */
    public boolean checkTtsExpired(boolean actClick) {
        // For a non-act click the counter is bumped and then reset: 0 becomes 1, which is not
        // negative, so checking continues and the counter returns to 0.
        if (!actClick) {
            if (++retryCount < 0) {
                return false;
            }
        }
        if (!actClick) {
            retryCount = 0;
        }

        String currentAccount = AccountManager.getInstance().getUid();
        // An empty uid drops the reward data; it is reloaded below only if that uid also differs
        // from lastAccount.
        if (TextUtils.isEmpty(currentAccount)) {
            currentTtsItem = null;
        }
        // 账号发生切换，重新加载奖励信息
        if (!lastAccount.equals(currentAccount)) {
            lastAccount = currentAccount;
            // The reward info is kept per chapter (TtsRewardRegistry): the reader's current one.
            reader.model.PageItem chapter = ReaderUtility.getCurrentChapter();
            currentTtsItem = TtsJiliFactory.create(chapter != null ? chapter.chapterId : null);
            SharedPreferences preferences = SharedPrefs.getPrefs("NOVEL_SP_READER").preferences;
            expireTime = preferences != null
                    ? preferences.getLong("key_legal_tts_reward_play_expire_time", -1L) : -1L;
        }

        if (currentTtsItem == null) {
            return false;
        }
        // Expiry needs all of: not VIP, rewardCount above 0, network up and now past expireTime.
        // For example, rewardCount 2, online, with expireTime -1 gives true.
        if (!AccountManager.isVip()) {
            if (currentTtsItem.rewardCount > 0 && NetworkStatus.isNetworkAvailable()) {
                if (System.currentTimeMillis() > expireTime) {
                    // Cached config is cleared and refreshed only when some is present.
                    if (ConfigManager4.getInstance().hasCache()) {
                        ConfigManager4.getInstance().clearCache();
                        ConfigManager4.getInstance().refresh();
                    }
                    // Emptying lastAccount makes the next check reload the reward data and its
                    // expiry.
                    lastAccount = "";
                    return true;
                }
            }
        }
        return false;
    }

    public static TtsRewardManager getInstance() {
        if (sInstance == null) {
            synchronized (TtsRewardManager.class) {
                if (sInstance == null) {
                    sInstance = new TtsRewardManager();
                }
            }
        }
        return sInstance;
    }
    /**
     * Both static checks run the same expiry test with the act-click flag passed through.
     */
    public static boolean isRewardAvailable(boolean arg0) {
        return getInstance().checkTtsExpired(arg0);
    }

    public static void showReward(android.app.Activity arg0) {
        getInstance().startTts(arg0);
    }

    public static boolean canStartTts(boolean arg0) {
        return getInstance().checkTtsExpired(arg0);
    }

    public boolean entity;
}
