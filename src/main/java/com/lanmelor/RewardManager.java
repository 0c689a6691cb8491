/*
 * Tracks an ad reward that allows free reading either for a span of time ("time") or for a number
 * of chapters ("chapter"), stored in the default SharedPreferences under four keys: expiry, free
 * value, type and a comma-joined chapter list. grantReward writes the reward and resets the
 * in-memory counters; loadRewardState sets hasReward from the stored type; canReadFree checks the
 * expiry and, while hasReward is set, applies the type rule and writes back the time left or the
 * grown chapter list. The static helpers reach all of this through one lazily created shared
 * instance.
 */
package com.lanmelor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RewardManager {

    public static RewardManager instance = null;
    public SharedPreferences prefs = null;     //SharedPreferences存储信息

    public long freeTimeStart = 0; // 限时免费开始时间
    public List<String> freeChapters;  //限章免费的章节

    public boolean hasReward;  //是否有奖励


    public RewardManager() {
        if (prefs == null){
            prefs = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext());
        }

    }


    /**
     * Double-checked creation under the class lock; the first call needs AppEnvironment's context,
     * because the constructor reads the default preferences.
     */
    public static RewardManager getInstance() {

        if(instance == null){
            synchronized (RewardManager.class){
                if(instance == null){
                    instance = new RewardManager();
                }
            }
        }

        return instance;

    }

    /**
     * The next getInstance builds a fresh object, so freeTimeStart, freeChapters and hasReward,
     * which live only in memory, start over.
     */
    public void clearInstance(){
        instance = null;
    }

    /**
     * 加载奖励状态信息
     */
    public void loadRewardState(){
        String type = "";
        try {
            // A stored value of another type throws ClassCastException; type then stays empty and
            // the method returns with nothing changed.
            type = prefs.getString("SP_REWARD_TYPE", "");
        } catch (ClassCastException e) {
            LogUtil.logErrorWithThrowable("NoveAdRewardManager", e);
        }

        if (TextUtils.isEmpty(type)){
            return;
        }

        if ("time".equals(type)){
            // The timer restarts at each load, so time is counted from now: a stored value of
            // 600000 loaded at T and checked at T+60000 leaves 540000.
            freeTimeStart = System.currentTimeMillis();
        }
        hasReward = true;
    }

    /**
     * 限时免费、限章免费计时
     * @param chapterId 章节ID
     * @return 是否可免费阅读
     */
    public boolean canReadFree(String chapterId){
        if (prefs == null){
            prefs = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext());
        }

        boolean ret = false;
        long expireTime = prefs.getLong("SP_REWARD_FREE_VALUE_EXPIRE_TIME", 0l);
        // An expiry of 0 means no reward, so ret stays false and the call returns false; once
        // passed, every key is reset to 0 or empty and the in-memory chapter list is dropped.
        if (expireTime != 0){
            long nowTime = System.currentTimeMillis();
            if (nowTime < expireTime) {
                ret = true;
            }else{
                saveRewardState(0, 0, "", "");
                freeTimeStart = 0l;
                if (freeChapters != null) {
                    freeChapters.clear();
                    freeChapters = null;
                }
            }
        }


        if (!ret) {
            return false;
        }

        if (hasReward){
            String type = "";
            try {
                type = prefs.getString("SP_REWARD_TYPE", "");
            } catch (ClassCastException e) {
                LogUtil.logErrorWithThrowable("NoveAdRewardManager", e);
            }


            if (TextUtils.isEmpty(type)){
                return false;
            }


            long freeValue = prefs.getLong("SP_REWARD_FREE_VALUE", 0);
            if ("time".equals(type)) {
                if (freeValue <= 0) {
                    return false;
                }

                // Example: freeValue 300000, freeTimeStart 1000 and now 61000 give leftTime
                // 240000, which is stored as the new free value.
                long leftTime = freeValue - (System.currentTimeMillis() - freeTimeStart);
                if (leftTime <= 0) {
                    // Time used up: expiry and value become 0 and type empty, the chapter list is
                    // left alone, and a RewardCallback is posted to the main thread.
                    saveRewardState(0, 0, "", null);
                    CursorUtils.postMain(new RewardCallback(this));
                    freeTimeStart = 0;
                    return false;
                }

                saveRewardState(-1, leftTime, null, null);
            } else if ("chapter".equals(type)) {
                if (TextUtils.isEmpty(chapterId)) {
                    return false;
                }


                String chapter = prefs.getString("SP_REWARD_CURRENT_FREE_CHAPTER", "");
                // The stored list is read into memory once, then kept in freeChapters until the
                // reward is cleared or regranted.
                if (freeChapters == null) {
                    String[] arr = chapter.split(",");
                    if (arr == null || arr.length <= 0) {
                        return false;
                    }

                    List<String> list = Arrays.asList(arr);
                    if (list != null && list.size() > 0) {
                        freeChapters = new ArrayList<>(list);
                    }
                }

                if (TextUtils.isEmpty(chapterId)) {
                    return true;
                }
                // 已经免费过了
                if (freeChapters != null && freeChapters.contains(chapterId)) {
                    return true;
                }

                // 超过免费数了
                if (freeChapters != null && freeChapters.size() >= freeValue) {
                    return false;
                }

                if (freeChapters != null) {
                    freeChapters.add(chapterId);
                    saveRewardState(-1, -1, null, TextUtils.join(",", freeChapters));
                }
            } else {
                return false;
            }
        }

        // Clearing hasReward means later calls check only the expiry until loadRewardState sets it
        // again.
        hasReward = false;

        return true;
    }

    /**
     * 保存奖励状态信息，值为-1或null的项不写入
     * @param endTime  结束时间
     * @param leftSlot 剩余免费值
     * @param type     奖励类型
     * @param chapters 章节
     */
    public final void saveRewardState(long endTime, long leftSlot, String type, String chapters){
        // The editor comes from a fresh getDefaultSharedPreferences lookup rather than the prefs
        // field; apply writes asynchronously.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(AppEnvironment.getContext()).edit();
        if (editor == null) {
            return;
        }
        if (endTime != -1) {
            editor.putLong("SP_REWARD_FREE_VALUE_EXPIRE_TIME", endTime);
        }
        if (leftSlot != -1){
            editor.putLong("SP_REWARD_FREE_VALUE", leftSlot);
        }
        if (type != null) {
            editor.putString("SP_REWARD_TYPE", type);
        }
        if (chapters != null) {
            editor.putString("SP_REWARD_CURRENT_FREE_CHAPTER", chapters);
        }
        editor.apply();
    }

    /**
     * 授予奖励
     * @param type     奖励类型
     * @param rewardVal 奖励值
     */
    public void grantReward(String type, long rewardVal) {
        // rewardVal serves as both the stored free value and the milliseconds added to now for the
        // expiry; a "time" reward of 600000 expires ten minutes after the grant.
        long endTime = System.currentTimeMillis() + rewardVal;
        saveRewardState(endTime, rewardVal, type, null);
        if (type.equals("time")) {
            freeTimeStart = System.currentTimeMillis();
        } else if (type.equals("chapter")) {
            freeChapters = new ArrayList<>();
        }

        hasReward = false;
    }

    /** The reader's hook run when the free state is refreshed; the reader drops it when it pauses. */
    public static Runnable rewardChapterCallback;

    /**
     * After a check (or once a timed reward has run out): the state is loaded again from what
     * canReadFree wrote back (loadRewardState), and the reader's hook, if set, runs.
     */
    public static void refreshFreeState() {
        getInstance().loadRewardState();
        if (rewardChapterCallback != null) {
            rewardChapterCallback.run();
        }
    }

    /** As a book loads: the stored reward state is loaded (loadRewardState). */
    public static void refreshState() {
        getInstance().loadRewardState();
    }

    public static void setRewardChapterCallback(Runnable arg0) {
        rewardChapterCallback = arg0;
    }

    /**
     * Static entry to canReadFree on the shared instance, which may write preferences as it uses
     * up time or chapters.
     */
    public static boolean checkReward(String arg0) {
        return getInstance().canReadFree(arg0);
    }

    /**
     * After the reader's reward check: the state is loaded again (loadRewardState), so the next
     * check counts the time left from now and the chapters read against the quota.
     */
    public static void resetState() {
        getInstance().loadRewardState();
    }
}
