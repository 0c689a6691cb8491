/*
 * A process-wide singleton that measures reading time in flows and reports it. startFlow opens a
 * flow unless the reader is disabled, the source is "5" or "4", or a flow is already open. endFlow
 * closes the flow, caps its seconds at maxFlowSeconds and adds them to an in-memory total. It
 * writes the seconds through ReadDurationDbHelper, then uploadIfReachNext checks the read-time
 * points in readFlowData and may trigger an upload. syncReadTime sends throttled requests, and
 * onSyncFinished releases the static in-flight flag. The new-user "read" task state is kept in
 * shared preferences, and only startFlow, endFlow, addReadFlow and syncReadTime are synchronized.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

import app.novel.sdk.ui.widget.toast.ToastHelper;

public class BookShelfManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile BookShelfManager instance;
    public Context context;

    public String userKey;
    public boolean flowStarted;
    public boolean flowValid;

    public ReadFlowData readFlowData;
    public ItemInfo2 readFlowConfig;
    /** The read-flow update time sent when no read-flow data is held. */
    public String lastUpdateDefault;

    public boolean rewardEnabled;
    public boolean prefSyncEnabled;
    public boolean readTaskDone;

    public String sessionId;
    public long currentFlowSeconds;

    /**
     * Seconds read but not yet written to the database. endFlow falls back to this value when it
     * gets no positive seconds, and both endFlow and uploadIfReachNext reset it to 0 after saving.
     */
    public long pendingReadTime = 0;

    /**
     * Running total of seconds counted by endFlow in this process. uploadIfReachNext adds it to
     * the stored read time, and only resetTotalReadTime sets it back to 0.
     */
    public AtomicLong totalReadTime;
    /**
     * While true, endFlow(-1) is ignored and the flow stays open. It is set from startFlow's
     * checkLimit and cleared when a flow runs past maxFlowSeconds.
     */
    public boolean skipLimitCheck;
    /**
     * Used only as a floor for readFlowData.maxReadTime in getReadFlowData; this class sets it to
     * 0 and never changes it.
     */
    public int tickCount;
    public long lastSyncTime;
    public Map<Integer, Integer> readTimeMap;

    public SimpleDateFormat dateFormat;

    /**
     * Set by syncReadTime and cleared only by onSyncFinished; until that runs, every later sync is
     * dropped.
     */
    public static boolean requestInFlight;
    public static boolean weekendNoonReached;

    public static long minFlowSeconds;
    public static long maxFlowSeconds;

    /**
     * Static, so the coupon reminder in getReadFlowData is built at most once per process.
     */
    public static boolean couponTipShown;

    /** Set by whoever starts a read flow from a screen; the shelf clears both when it resumes. */
    public Object triggeredCallback;
    public String statSource;

    static {
        boolean debug = AppEnvironment.isDebug;
        weekendNoonReached = false;
        minFlowSeconds = 30;
        // Upper bound in seconds that endFlow applies to a single flow.
        maxFlowSeconds = 1800;
        couponTipShown = false;
    }

    public BookShelfManager() {
        totalReadTime = new AtomicLong(0);
        skipLimitCheck = false;
        tickCount = 0;
        lastSyncTime = 0;
        readTimeMap = new HashMap<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
        rewardEnabled = false;
        prefSyncEnabled = true;
        readTaskDone = false;
        sessionId = "0";
        context = AppEnvironment.getContext();
    }

    public static BookShelfManager getInstance() {
        if (instance == null) {
            synchronized (BookShelfManager.class) {
                if (instance == null) {
                    instance = new BookShelfManager();
                }
            }
        }
        return instance;
    }

    public ReadFlowData getReadFlowData() {
        new AccountInfo2();
        if (userKey == null) {
            return null;
        }

        // isReward is true only when rewardEnabled is set and NovelUtils3 reports day value 1. If
        // parsing fails, the error is logged and isReward stays false.
        boolean isReward = false;
        try {
            String now = NovelUtils3.getCurrentDateTime();
            Date date = dateFormat.parse(now);
            int dayOfWeek = NovelUtils3.getDayOfWeek(date);
            if (rewardEnabled && dayOfWeek == 1) {
                isReward = true;
            }
        } catch (Exception e) {
            Log.e("ReadFlowManager", e.getMessage());
        }

        new AccountInfo2();
        new AccountInfo2();
        if (TextUtils.equals(userKey, null) || isReward) {
            readFlowData = null;
            CDMSkinDownloadManager.isSupported();
            // On such a day the held read-flow data is dropped, so callers get null, and the
            // coupon reminder is built only on the first such call.
            if (isReward && !couponTipShown) {
                ToastHelper.makeText(context, com.example.novelaarmerge.R.string.coupon_reset_reminder).setVisible(false);
                couponTipShown = true;
            }
        }

        // Raises maxReadTime to at least tickCount. For example, a stored 40 with tickCount 55
        // becomes 55, while a stored 70 stays 70.
        if (readFlowData != null) {
            try {
                int max = readFlowData.maxReadTime;
                int newMax = tickCount;
                if (newMax > max) {
                    max = newMax;
                }
                readFlowData.maxReadTime = max;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return readFlowData;
    }

    public synchronized void startFlow(long seconds, boolean checkLimit, String source) {
        if (!NovelCoreReaderManagerCallbackImpl.readerEnabled) {
            return;
        }

        // Both resets run on every call that passes the first reader check, even when the start is
        // ignored below, so pending seconds are cleared by a duplicate start too.
        currentFlowSeconds = seconds;
        pendingReadTime = 0;

        // Flows from sources "5" and "4" are not counted
        if (TextUtils.equals(source, "5") || TextUtils.equals(source, "4")) {
            // flowStarted is left as it was. With no open flow, a later endFlow returns at once;
            // with an open one, it closes that flow without counting it.
            flowValid = false;
            return;
        }

        if (!NovelCoreReaderManagerCallbackImpl.readerEnabled) {
            return;
        }

        // A second start while a flow is open keeps the open flow and its limit setting.
        if (flowStarted) {
            return;
        }

        new AccountInfo2();
        new AccountInfo2();
        userKey = null;

        NovelSharedPrefHelper.ensureInitialized();
        prefSyncEnabled = true;

        String userId = userKey;
        if (!TextUtils.isEmpty(userId)) {
            JSONObject taskJson = NovelSharedPrefHelper.getTaskJson("pref_new_user", "read");
            try {
                if (taskJson == null) {
                    taskJson = new JSONObject();
                    taskJson.put("pref_json_read_task_done", false);
                    taskJson.put("pref_json_read_task_sync", false);
                    NovelSharedPrefHelper.saveTaskJson("pref_new_user", "read", taskJson, prefSyncEnabled);
                }
                readTaskDone = taskJson.optBoolean("pref_json_read_task_done", false);
            } catch (Exception e) {
                Log.e("ReadFlowManager", StringUtils3.newBuilder("get read task status error:").append(e.getMessage()).toString());
            }
        }

        System.currentTimeMillis();
        flowValid = true;
        flowStarted = true;
        // When checkLimit is true, endFlow(-1) cannot close this flow; only a call with other
        // seconds ends it.
        skipLimitCheck = checkLimit;

        if (readFlowData == null) {
            CDMSkinDownloadManager.isSupported();
        }
    }

    public synchronized void addReadFlow(long seconds, long storyId) {
        // Hands the seconds and story id to an AddReadFlowTask run through
        // NovelShelfUtils.executeTask under the tag "addReadFlow".
        NovelShelfUtils.executeTask(new AddReadFlowTask(this, seconds, storyId), "addReadFlow");
    }

    public synchronized void endFlow(long seconds, boolean ignoreLimit) {
        // Pending seconds are captured before any early return, so the fallback below uses the
        // value as it was on entry.
        long pending = pendingReadTime;

        if (!flowStarted) {
            return;
        }

        if (skipLimitCheck && seconds == -1) {
            return;
        }

        // Cleared before the validity check, so a flow marked invalid by startFlow is closed
        // without adding any time.
        flowStarted = false;

        if (!flowValid) {
            LogUtil.warn("ReadFlowManager", "endReadFlowmarked invalid in start flow，return！");
            return;
        }

        // A single flow counts for at most maxFlowSeconds
        long capped = seconds;
        if (seconds > maxFlowSeconds) {
            capped = maxFlowSeconds;
            skipLimitCheck = false;
        }

        long safeSeconds = capped > 0 ? capped : 0;
        totalReadTime.addAndGet(safeSeconds);

        // Example: seconds 2000 caps to 1800, adding 1800 to the total and saving 1800. Seconds 0
        // with 45 pending adds 0 to the total but still saves the 45. Seconds -1 adds nothing and
        // saves only the pending value.
        long effective = seconds > 0 ? capped : pending;

        if (effective > 0) {
            LogUtil.debug("ReadFlowManager", "endFlow新增时长写入数据库：" + effective);
            ReadDurationDbHelper.getInstance().saveReadDuration(effective, currentFlowSeconds);
            pendingReadTime = 0;
        }

        if (ignoreLimit) {
            ReadFlowData flow = readFlowData;
        }

        // The total is updated first, so the point check and NovelNewActManager both see the
        // seconds just added.
        uploadIfReachNext();
        NovelNewActManager.getInstance().onReadTimeChanged(totalReadTime.longValue());
    }

    /** Lets read flows start (startFlow checks the flag). */
    public void setReaderEnabled(boolean enabled) {
        NovelCoreReaderManagerCallbackImpl.readerEnabled = enabled;
    }

    public void onFlowChanged(boolean isPortrait) {
    }

    public void markReadTaskDone() {
        // Preferences are set up and syncing is enabled even when the task is already done, before
        // the early return.
        NovelSharedPrefHelper.ensureInitialized();
        prefSyncEnabled = true;

        if (readTaskDone) {
            return;
        }

        try {
            JSONObject taskJson = NovelSharedPrefHelper.getTaskJson("pref_new_user", "read");
            if (taskJson == null) {
                taskJson = new JSONObject();
            }

            String userId = userKey;
            if (TextUtils.isEmpty(userId)) {
                // With no user key, nothing is saved and the task stays not done, so a later call
                // tries again.
                return;
            }

            taskJson.put("pref_json_read_task_done", true);
            taskJson.put("pref_json_read_task_sync", false);
            NovelSharedPrefHelper.saveTaskJson("pref_new_user", "read", taskJson, prefSyncEnabled);

            // Set only after the save succeeds; if put or save throws, the flag stays false and a
            // later call retries.
            readTaskDone = true;
            NovelNewUserManager.getInstance().markTaskDone("read");
        } catch (Exception e) {
            Log.e("ReadFlowManager", e.getMessage());
        }
    }

    public ItemInfo2 getReadFlowConfig() {
        new AccountInfo2();
        new AccountInfo2();
        // Any held config is discarded whenever userKey is non-null, so the cached value comes
        // back only while userKey is null.
        if (!TextUtils.equals(userKey, null)) {
            readFlowConfig = null;
        }
        return readFlowConfig;
    }

    public synchronized void syncReadTime(long seconds) {
        // At most one request every five seconds, and only one at a time
        long now = System.currentTimeMillis();
        if (now - lastSyncTime < 5000) {
            return;
        }

        if (requestInFlight) {
            return;
        }

        requestInFlight = true;
        // The time stamp is taken only after both guards pass, so dropped calls do not extend the
        // five-second window.
        lastSyncTime = System.currentTimeMillis();

        ReadTimeSyncRequest request = new ReadTimeSyncRequest(seconds, userKey);
        // The request runs asynchronously with a CouponGuideCallback bound to this manager.
        request.callback = new CouponGuideCallback(this);
        request.loadAsync();
    }

    /**
     * Fetches the read-flow config again: a read-time sync that adds no seconds. A forced refresh
     * is not held back by the five-second spacing of syncs.
     */
    public void refresh(boolean force) {
        if (force) {
            lastSyncTime = 0;
        }
        syncReadTime(0);
    }

    public void onSyncFinished() {
        // Releases the single-request guard of syncReadTime, then asks NovelShelfManager to
        // refresh its state for the current session id.
        requestInFlight = false;
        Context ctx = AppEnvironment.getContext();
        String sid = String.valueOf(NovelUtility.getSessionId());
        NovelShelfManager.getInstance().refreshState(ctx, sid, false);
    }

    public void resetTotalReadTime() {
        totalReadTime.set(0);
    }

    /**
     * These static accessors take the manager as an argument; each setter returns the value it
     * stores.
     */
    public static long setPendingReadTime(BookShelfManager manager, long seconds) {
        manager.pendingReadTime = seconds;
        return seconds;
    }

    public static boolean isReadTaskDone(BookShelfManager manager) {
        return manager.readTaskDone;
    }

    public static boolean isSkipLimitCheck(BookShelfManager manager) {
        return manager.skipLimitCheck;
    }

    public static long getPendingReadTime(BookShelfManager manager) {
        return manager.pendingReadTime;
    }

    public static void postRefreshTask() {
        // Posts an empty NoOpImplementation event on the shelf event bus.
        NoOpImplementation busEvent = new NoOpImplementation();
        NovelShelfUtils.postBusEvent(busEvent);
    }

    public static Context getAppContext(BookShelfManager manager) {
        return manager.context;
    }

    public static void checkUploadNext(BookShelfManager manager) {
        manager.uploadIfReachNext();
    }

    public static boolean isFlowValid(BookShelfManager manager) {
        return manager.flowValid;
    }

    public static String getUserKey(BookShelfManager manager) {
        return manager.userKey;
    }

    public static ReadFlowData readFlowDataOf(BookShelfManager manager) {
        return manager.readFlowData;
    }

    public static long setCurrentFlowSeconds(BookShelfManager manager, long seconds) {
        manager.currentFlowSeconds = seconds;
        return seconds;
    }

    public static boolean isFlowStarted(BookShelfManager manager) {
        return manager.flowStarted;
    }

    public static AtomicLong getTotalReadTime(BookShelfManager manager) {
        return manager.totalReadTime;
    }

    public static ItemInfo2 setReadFlowConfig(BookShelfManager manager, ItemInfo2 info) {
        manager.readFlowConfig = info;
        return info;
    }

    public static String setSessionId(BookShelfManager manager, String key) {
        manager.sessionId = key;
        return key;
    }

    // Writes and uploads the pending time once the total passes a read-time point by 120 or more
    public final void uploadIfReachNext() {
        boolean reachNext = false;
        try {
            ReadFlowData flow = readFlowData;
            if (flow != null) {
                // The base is the stored read time, replaced by the config code when that code is
                // non-zero and larger. For example, readTime 500 with code 0 gives a base of 500.
                int base = flow.readTime;
                if (readFlowConfig != null) {
                    int cfg = readFlowConfig.code;
                    if (cfg != 0 && cfg > base) {
                        base = cfg;
                    }
                }

                long displayed = base;
                long inMemory = totalReadTime.longValue();
                long totalDisplayed = displayed + inMemory;

                JSONArray pointsJson = readFlowData.readTimeRecords;
                // Points are scanned from last to first and the first match stops the scan. A JSON
                // error or a null record array is caught and leaves reachNext false unless a match
                // was already found.
                int idx = pointsJson.length() - 1;
                while (idx >= 0) {
                    JSONObject pointJson = pointsJson.getJSONObject(idx);
                    long targetPoint = pointJson.getLong("readtime");
                    // Example: with base 500 and 650 seconds in memory, the total is 1150. For
                    // points [600, 1200], point 1200 fails because 1150 is below 1320, but point
                    // 600 matches because 500 is below 600 and 1150 is at least 720.
                    if (displayed < targetPoint && totalDisplayed >= 120 + targetPoint) {
                        reachNext = true;
                        break;
                    }
                    idx--;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (reachNext) {
            // Pending seconds are written before uploadDuration(false, 0) is called, so they are
            // already in the database when the upload runs.
            long pending = pendingReadTime;
            if (pending > 0) {
                LogUtil.debug("ReadFlowManager", "uploadIfReachNext新增时长写入数据库：" + pending);
                ReadDurationDbHelper.getInstance().saveReadDuration(pending, currentFlowSeconds);
                pendingReadTime = 0;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
            try {
                Date parsed = sdf.parse(NovelUtils3.getCurrentDateTime());
                int dow = NovelUtils3.getDayOfWeek(parsed);
                // Day value 7 from NovelUtils3 at hour 12 or later sets the static flag; a parse
                // error is only logged.
                if (dow == 7 && parsed.getHours() >= 12) {
                    weekendNoonReached = true;
                }
            } catch (Exception ex) {
                LogUtil.debug("ReadFlowManager", StringUtils3.newBuilder("parse error").append(ex.getMessage()).toString());
            }

            ReadDurationDbHelper.getInstance().uploadDuration(false, 0);
        }
    }
}
