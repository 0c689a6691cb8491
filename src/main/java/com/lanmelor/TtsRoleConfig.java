/*
 * Keeps the app-wide state of multi-role text-to-speech. A lazily built singleton holds the
 * listener list, the book helper that receives TTS state, and a countdown timer for the roles'
 * trial time. Time budgets and the user's last hand-select choice live in the NOVEL_SP_READER
 * preferences; resolveRoleMode reads them, resets them once per calendar day and turns them into a
 * mode code. Timers start only through a CountdownStartTask posted to the UI scheduler. A
 * generation counter, bumped by each cancel, lets a cancel made before that task runs stop the
 * start.
 */
package com.lanmelor;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.ReaderManager;

import app.reader.presenter.ReaderPresenter;
import app.reader.ui.presenter.TtsRoleReceiver;

public class TtsRoleConfig extends TtsManager {

    /**
     * Volatile so that threads passing the unlocked null check in getInstance see a fully built
     * object.
     */
    public static volatile TtsRoleConfig instance;

    public BookHelper bookHelper;

    public TickCountdownTimer countdownTimer;

    /**
     * Set when cancelTimer stops a live timer, and cleared each time a queued start actually
     * creates a new timer.
     */
    public boolean cancelled = false;

    /**
     * Each cancel increments this counter. A CountdownStartTask snapshots it when built and runs
     * only if the value is unchanged.
     */
    private final AtomicInteger timerGeneration = new AtomicInteger();

    /**
     * Drops any start still queued; otherwise only acts on a live timer. The callback is detached
     * before cancel so a late tick cannot reach this object.
     */
    public void cancelTimer() {
        timerGeneration.incrementAndGet();
        if (countdownTimer != null) {
            // A timer that is already cancelled is left alone, so cancelled is not set again for
            // it.
            if (!countdownTimer.canceled) {
                cancelled = true;
                countdownTimer.listener = null;
                countdownTimer.cancel();
            }
        }
    }

    public IndexChangeListener indexListener = new DelegatingPlayerListener(this);

    public BroadcastReceiver broadcastReceiver = new TtsRoleReceiver(this);

    public TtsRoleConfig() {

        // Context comes from the current presenter when there is one; otherwise the context
        // inherited from TtsManager is kept.
        ReaderPresenter presenter = (ReaderPresenter) AppHolder.current;
        if (presenter != null) {
            context = presenter.context;
        }
        bookHelper = ReaderManager.getInstance(context).readerCallback;
        listeners = new ArrayList<>();
        // Registers this object as TtsManager's current instance; getInstance builds it only once.
        TtsManager.current = this;
    }

    public static TtsRoleConfig getInstance() {
        if (instance == null) {
            synchronized (TtsRoleConfig.class) {
                if (instance == null) {
                    instance = new TtsRoleConfig();
                }
            }
        }
        return instance;
    }


    @Override
    public void removeListener(Object clazz) {
        // Only Class arguments are handled; any other object is ignored.
        if (clazz instanceof Class) {
            removeListener((Class<? extends IndexChangeListener>) clazz);
        }
    }

    public void removeListener(Class<? extends IndexChangeListener> clazz) {
        if (clazz == null) {
            return;
        }
        Iterator<IndexChangeListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            IndexChangeListener listener = iterator.next();
            // Matches on the exact runtime class name, so every listener of that class is removed
            // while subclasses stay. Removing through the iterator avoids a
            // ConcurrentModificationException.
            if (clazz.getName().equals(listener.getClass().getName())) {
                iterator.remove();
            }
        }
    }

    public void addListener(IndexChangeListener listener) {
        // contains uses equals, so a listener added twice is kept only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The roles' countdown stops (the switch turned off): as cancelTimer. */
    @Override
    public void flushPending() {
        cancelTimer();
    }

    public boolean isAiCheckboxChecked() {
        return context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).getBoolean("key_tts_ai_checkbox_checked", false);
    }

    public void putBoolean(String key, boolean value) {
        context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public boolean ttsActive = false;

    /**
     * @return 剩余时间；=0 剩余时间用完
     */
    public int getLeftTime(boolean isFreeRole) {
        if (isFreeRole) {
            int min_2free_5min = (int) context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).getLong("key_tts_multi_free_total_left_time", 300);
            return context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).getInt("key_tts_multi_roles_free_total_left_time", min_2free_5min);
        } else {
            return context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).getInt("key_tts_multi_roles_reward_total_left_time", -1);
        }
    }

    public void setLastHandSelectType(boolean isSelect) {
        putInt("key_tts_last_hand_select_type", isSelect ? 1 : 0);
    }

    /**
     * Returns 0 without touching preferences when a hand selection meets a streaming speaker. It
     * also returns 0 when multi-role is disabled or no book is being read.
     */
    public int resolveRoleMode(boolean isHandSelect) {
        int result = 0;
        if (isHandSelect && TtsVoiceConfig.isStreamingType()) {//流式发音人优先，不需要选择角色
            return result;
        } else {
            SwitchConfig configs = getSwitchConfig();
            // Also writes the reading-book state into the config object that getSwitchConfig
            // returned.
            boolean readingBook = configs.readingBook = TtsPlaybackManager.getInstance().isReadingBook();
            if (configs.multiRoleEnabled && readingBook) {

                // -1 means no hand selection has been saved, as after clearLastHandSelectType.
                int lastHandSelectType = context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).getInt("key_tts_last_hand_select_type", -1);

                if (configs.switchOn) {//开关开启
                    if (isHandSelect) {
                        if (lastHandSelectType == 1) {//确定勾选了选择角色
                            result = 101;
                        } else if (lastHandSelectType == 0) {//确定未勾选选择角色
                            result = 0;
                        } else {//首次选择该入口
                            // With no saved choice, a speaker that is already set (not -1) gives
                            // 0; otherwise the result is 101.
                            boolean userHasRead = TtsVoiceConfig.getSpeaker() != -1;
                            result = userHasRead ? 0 : 101;
                        }
                    }
                    else {//非手动选择，其他入口自动选择角色
                        result = 101;
                    }
                } else {//开关已关闭
                    //每天免费5分钟
                    //限制判断
                    long currentTimeLong = System.currentTimeMillis();
                    // A missing date reads as 0, the epoch, so the first call takes the new-day
                    // branch and seeds the budgets.
                    long currentTimeLong2 = context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).getLong("key_tts_multi_roles_free_last_date", 0);
                    Calendar lastTimeCalendar = Calendar.getInstance();
                    lastTimeCalendar.setTimeInMillis(currentTimeLong2);
                    Calendar nowTimeCalendar = Calendar.getInstance();
                    nowTimeCalendar.setTimeInMillis(currentTimeLong);
                    int day1 = lastTimeCalendar.get(Calendar.DAY_OF_YEAR);
                    int year1 = lastTimeCalendar.get(Calendar.YEAR);
                    int day2 = nowTimeCalendar.get(Calendar.DAY_OF_YEAR);
                    int year2 = nowTimeCalendar.get(Calendar.YEAR);
                    // Days are compared by year and day-of-year in the default time zone, so 23:59
                    // and 00:01 count as different days.
                    boolean sameDay = (year1 == year2) && day1 == day2;
                    if (sameDay) {//同一天
                        // Example: with free time left 0 and reward time left 120, the result is
                        // 103; reward -1 gives 1, and reward 0 gives 2.
                        if (getLeftTime(true) <= 0) {//免费剩余时间用完
                            int leftTime4HasWatchAdvertisement = getLeftTime(false);
                            if (leftTime4HasWatchAdvertisement == -1) {//首次观看
                                result = 1;
                            } else if (leftTime4HasWatchAdvertisement == 0) {//免费和看广告得到的时长都用完
                                result = 2;
                            } else {//看广告还有剩余时间
                                result = 103;
                            }
                        } else {//免费剩余时间没有用完
                            result = 102;
                        }
                    } else {//隔天
                        //重置免费时间
                        context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).edit().putLong("key_tts_multi_roles_free_last_date", currentTimeLong).apply();
                        // Free time restarts from the configured total, which is 300 unless that
                        // long has been stored.
                        int free = (int) context.getSharedPreferences("NOVEL_SP_READER", Context.MODE_PRIVATE).getLong("key_tts_multi_free_total_left_time", 300);

                        putInt("key_tts_multi_roles_free_total_left_time", free);
                        //重置广告剩余时间
                        putInt("key_tts_multi_roles_reward_total_left_time", -1);
                        result = 102;
                    }

                    // This override runs after the budgets are checked or reset, so a new day's
                    // budgets are reset even when the result becomes 0. A saved 1 keeps the budget
                    // result, for example 103.
                    if (isHandSelect) {
                        if (lastHandSelectType == 1) {//确定勾选了选择角色
                            result = result;
                        } else if (lastHandSelectType == 0) {//确定未勾选选择角色
                            result = 0;
                        } else {//首次选择该入口
                            boolean userHasRead = TtsVoiceConfig.getSpeaker() != -1;
                            result = userHasRead ? 0 : result;
                        }
                    }
                }
                return result;
            } else {
                return 0;
            }
        }

    }

    /**
     * Does nothing without a book helper. A JSONException is only printed, and the object is still
     * sent with whatever fields were put before the exception.
     */
    public void sendSpeakerInfo(boolean isValidSpeaker) {
        BookHelper bookHelper = this.bookHelper;
        if (bookHelper == null) {
            return;
        }
        JSONObject param = new JSONObject();
        try {
            // In AI-role mode, the speaker is reported as the fixed name AIrole instead of an icon
            // name.
            param.put("ttsSpeaker", aiRole ? "AIrole" : StatisticsTracker.getSpeakerIconName(isValidSpeaker, TtsVoiceConfig.isStreamingType()));
            param.put("ttsSpeed", TtsVoiceConfig.getSpeed());
            param.put("isLegal", isValidSpeaker);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        bookHelper.notifyTtsState(param);
    }

    /**
     * Turning the AI role on forces streaming type off; turning it off leaves streaming type
     * unchanged.
     */
    public void setAiRole(boolean aiRole) {
        this.aiRole = aiRole;
        if (aiRole) {
            TtsVoiceConfig.setStreamingType(false);
        }
    }

    public void clearLastHandSelectType() {
        putInt("key_tts_last_hand_select_type", -1);
    }

    /**
     * Writes the same keys getLeftTime reads, so a saved 0 makes the next same-day check in
     * resolveRoleMode treat that budget as spent.
     */
    public void saveLeftTime(boolean isFreeRole, int timeRemain) {
        String key = isFreeRole ? "key_tts_multi_roles_free_total_left_time" : "key_tts_multi_roles_reward_total_left_time";
        putInt(key, timeRemain);
    }

    /**
     * Never returns null: without a book helper, or when the helper builds none, a default
     * SwitchConfig is used.
     */
    public SwitchConfig getSwitchConfig() {
        SwitchConfig configs = bookHelper != null ? bookHelper.buildSwitchConfig() : null;
        return configs != null ? configs : new SwitchConfig();
    }

    /**
     * The cancel runs first, so the task built next snapshots the bumped generation. Any later
     * cancel before the task runs drops this start.
     */
    public void startTimer(long leftTimeOrFullTime, int totalTime) {
        cancelTimer();
        UiScheduler.post(new CountdownStartTask(this, leftTimeOrFullTime, totalTime));
    }

    public static Object getConfig() {
        return null;
    }

    /** As setAiRole. */
    public static void setAiSwitchOn(boolean arg0) {
        getInstance().setAiRole(arg0);
    }

    /** As resolveRoleMode. */
    public static int getTtsStatus(boolean arg0) {
        return getInstance().resolveRoleMode(arg0);
    }

    public static boolean aiEnabled;
    /** Starts the roles' trial countdown: the seconds left, for the role type (102 free, 103 rewarded). */
    public static void setTtsRole(int arg0, int arg1) {
        // Seconds become milliseconds in long arithmetic, so 300 gives 300000 ms without int
        // overflow.
        getInstance().startTimer(arg0 * 1000L, arg1);
    }

    /**
     * On the UI thread: starts the role countdown of the given length for the role type (101/102),
     * ticking into the config's index listener.
     */
    public static class CountdownStartTask implements Runnable {
        public final TtsRoleConfig config;
        public final long millis;
        public final int roleType;
        private final int generation;

        public CountdownStartTask(TtsRoleConfig config, long millis, int roleType) {
            this.config = config;
            this.millis = millis;
            this.roleType = roleType;
            this.generation = config.timerGeneration.get();
        }

        @Override
        public void run() {
            // A cancel or another startTimer since this task was built has bumped the counter, so
            // this start is dropped.
            if (config.timerGeneration.get() != generation) {
                return;
            }
            TickCountdownTimer timer = new TickCountdownTimer(millis, roleType);
            // The listener is attached before start so that the first tick reaches the config's
            // index listener.
            timer.listener = config.indexListener;
            config.countdownTimer = timer;
            config.cancelled = false;
            timer.start();
        }
    }
}
