/*
 * Holds the reading-reward activity state taken from the server answer. parseResponse clears
 * earlier state, reads the act2018 reader widget into fields and tasks, pushes display data to
 * AdCampaignManager and schedules a countdown on the main thread. calcCountDownTime then walks the
 * tasks in list order against accumulated read time to pick the current and next task and the time
 * left to the next goal. The lazily created singleton is dropped by resetState, clearTaskCache or
 * reset, which also clear the AdCampaignManager views and texts. A disabled flag, guarded by the
 * instance lock, turns parsing and scheduling into no-ops.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NovelNewActManager {
    public static NovelNewActManager instance;
    public boolean disabled;
    public boolean act2018Online;
    public List<ActTask> tasks = new ArrayList<>();
    public ActTask currentTask;
    public ActTask nextTask;
    public int pendingCount = 0;
    public String bonusIcon;
    public String bonusIconGray;
    public String url;
    public String color;
    public String colorNight;
    public long dayReadTime;
    public long weekReadTime;
    /**
     * Taken from the widget; when it is zero and no task arrives, the bonus icon is cleared.
     */
    public int taskUngetCount;
    public JSONObject actResponse;

    /**
     * The manager's views and texts are nulled before the manager itself is dropped, so a holder
     * of the old instance sees no stale views or text; getInstance here may create the manager
     * just to clear it.
     */
    public static void resetState() {
        instance = null;
        AdCampaignManager manager = AdCampaignManager.getInstance();
        manager.bottomView = null;
        manager.loomingText = null;
        manager.normalText = null;
        manager.firstIcon = null;
        manager.secondIcon = null;
        AdCampaignManager.instance = null;
    }

    /**
     * Synchronized with setDisabled and scheduleCountDown, so the disabled check, the clearing and
     * the refill happen under one lock.
     */
    public synchronized void parseResponse(JSONObject response) {
        if (!this.disabled) {
            // Values from a previous answer are reset first, so a section missing from this answer
            // never leaves old values behind; color and colorNight are only overwritten when a
            // widget arrives.
            this.actResponse = null;
            this.act2018Online = false;
            this.tasks.clear();
            this.bonusIcon = null;
            this.bonusIconGray = null;
            this.url = null;
            this.dayReadTime = 0;
            this.weekReadTime = 0;
            this.taskUngetCount = 0;
            // While the reader's read flows are off, state stays cleared and the bonus icon is left
            // as it was.
            if (!NovelCoreReaderManagerCallbackImpl.readerEnabled) return;

            // A null answer, a missing act2018 object, an actStatus other than 1 or a missing
            // readerWidget each end in clearBonusIcon.
            if (response == null) {
                this.clearBonusIcon();
            } else {
                this.actResponse = response;
                JSONObject act2018 = response.optJSONObject("act2018");
                if (act2018 == null) {
                    this.act2018Online = false;
                    this.clearBonusIcon();
                } else {
                    Logger2.log("NovelNewActUtils", StringUtils3.start("bookfree, response =  ").append(act2018.toString()).toString());
                    // Only actStatus 1 counts as online; a missing field reads as 0 through
                    // optInt.
                    this.act2018Online = act2018.optInt("actStatus") == 1;

                    Logger2.log("NovelNewActUtils", StringUtils3.start("bookfree, is2018actOnline =  ").append(this.act2018Online).toString());

                    if (!this.act2018Online) {
                        this.clearBonusIcon();
                    } else {
                        JSONObject readerWidget = act2018.optJSONObject("readerWidget");
                        if (readerWidget == null) {
                            this.clearBonusIcon();
                            return;
                        }
                        Logger2.log("NovelNewActUtils", StringUtils3.start("bookfree-act2108-rewardwidget, response =  ").append(readerWidget.toString()).toString());
                        this.bonusIcon = readerWidget.optString("bonusIcon");
                        this.bonusIconGray = readerWidget.optString("bonusIconGray");
                        this.color = readerWidget.optString("color");
                        this.colorNight = readerWidget.optString("colorNight");
                        this.url = readerWidget.optString("url");
                        this.url = StatisticsTracker.normalizeUrl(url);

                        this.dayReadTime = readerWidget.optLong("dayReadTime");
                        this.weekReadTime = readerWidget.optLong("weekReadTime");
                        this.taskUngetCount = readerWidget.optInt("taskUngetCount");

                        JSONArray tasks = readerWidget.optJSONArray("tasks");
                        // A zero unget count together with a missing or empty task array clears
                        // the icon; a nonzero count with no tasks still goes on to publish the
                        // widget data.
                        if (this.taskUngetCount == 0 && (tasks == null || tasks.length() == 0)) {
                            this.clearBonusIcon();
                        } else {
                            for (int i = 0; tasks != null && i < tasks.length(); ++i) {
                                JSONObject task = tasks.optJSONObject(i);
                                // Entries that are not objects are skipped; missing fields fall
                                // back to the opt defaults.
                                if (task != null) {
                                    String type = task.optString("type");
                                    int status = task.optInt("status");
                                    long needReadTime = task.optLong("needReadTime");
                                    String taskId = task.optString("taskId");
                                    this.tasks.add(new ActTask(taskId, status, type, needReadTime));
                                }
                            }

                            ReaderBottomAnimData taskInfo = new ReaderBottomAnimData(this.bonusIcon, this.bonusIconGray, this.color, this.colorNight, this.url);
                            AdCampaignManager.getInstance().applyTaskInfo(taskInfo);
                            // currentTask is whatever an earlier calcCountDownTime chose, since
                            // this parse does not reset it; with none, the stat key is empty.
                            AdCampaignManager.getInstance().statKey = this.currentTask == null ? "" : this.currentTask.getTaskId();
                            // The countdown starts from the total read time held by
                            // BookShelfManager.
                            this.scheduleCountDown(BookShelfManager.getInstance().totalReadTime.longValue());
                        }
                    }
                }
            }
        }
    }

    /**
     * resetState nulls the field, so the next call builds a fresh manager with empty state.
     */
    public static NovelNewActManager getInstance() {
        if (instance == null) {
            synchronized(NovelNewActManager.class) {
                if (instance == null) {
                    instance = new NovelNewActManager();
                }
            }
        }

        return instance;
    }

    /**
     * Tasks are taken in list order, and the first one whose goal lies above the current total
     * ends the walk, so the result is the gap to that goal; -1 means no such task or an exception.
     */
    public final long calcCountDownTime(long totalNewReadSum, long weekReadHistory, long dayReadHistory) {
        Logger2.log("NovelNewActUtils", (new StringBuilder()).append("calCountDownTime totalNewReadSum = ").append(totalNewReadSum).append(", dayReadHistory = ").append(dayReadHistory).append(", weekReadHistory =").append(weekReadHistory).toString());

        // Example: dayReadHistory 300, totalNewReadSum 100 and day goals 200, 350, 600: 350 lies
        // between 300 and 400, so it becomes current and reached; then 600 > 400 becomes next, and
        // the result is 200.
        long currentDayReadTime = dayReadHistory + totalNewReadSum;
        long currentWeekReadTime = weekReadHistory + totalNewReadSum;

        try {
            boolean taskReached = false;
            long countDown = -1L;
            for(int i = 0; i < this.tasks.size(); ++i) {
                ActTask task = this.tasks.get(i);
                if (task != null) {
                    // A task with status 2 becomes current even if its goal is not crossed in this
                    // call; a later crossing in the same walk overrides it.
                    if (task.getStatus() == 2) {
                        this.currentTask = task;
                    }

                    long needReadTime = task.getNeedReadTime();
                    if (TextUtils.equals(task.getType(), "day")) {
                        // Strict bounds: a goal equal to the old or the new total is not treated
                        // as newly reached.
                        if (dayReadHistory < needReadTime && needReadTime < currentDayReadTime) {
                            this.currentTask = task;
                            taskReached = true;
                        }

                        if (needReadTime > currentDayReadTime) {
                            this.nextTask = task;
                            countDown = needReadTime - currentDayReadTime;
                            break;
                        }
                    } else if (TextUtils.equals(task.getType(), "week")) {
                        if (weekReadHistory < needReadTime && needReadTime < currentWeekReadTime) {
                            this.currentTask = task;
                            taskReached = true;
                        }

                        if (needReadTime > currentWeekReadTime) {
                            this.nextTask = task;
                            countDown = needReadTime - currentWeekReadTime;
                            break;
                        }
                    }
                }
            }

            // Crossing a goal uploads the new read time and resets the stored flow state, once per
            // call however many goals were crossed.
            if (taskReached) {
                Logger2.log("NovelNewActUtils", (new StringBuilder()).append("task reached, upload readflow, currentDayReadTime = ").append(currentDayReadTime).append("week: ").append(currentWeekReadTime).toString());
                BookShelfManager.getInstance().syncReadTime(totalNewReadSum);
                ReadDurationDbHelper.getInstance().updateFlowState(false, 0);
            }

            return countDown;
        } catch (Exception e) {
            e.printStackTrace();
            return -1L;
        }
    }

    public synchronized void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }



    /**
     * Every branch of parseResponse that finds nothing to show ends here.
     */
    public void clearBonusIcon() {
        AdCampaignManager.getInstance().scheduleLoad(0, false, "");
    }

    /**
     * The countdown task is posted to the main thread, so it runs after this lock is released.
     */
    public synchronized void scheduleCountDown(final long totalNewReadSum) {
        if (!this.disabled) {
            CursorUtils.postMain(new ReadCountdownTask(this, totalNewReadSum));
        }
    }


    /** Drops the activity's tasks with this manager (resetState); the next answer fills them again. */
    public static void clearTaskCache() {
        resetState();
    }

    /** The reader's reset: the manager and its state go (resetState). */
    public static void reset() {
        resetState();
    }

    public int lastTaskUngetCount;
    /**
     * Entry point for read-time updates; it creates the manager if needed and still passes through
     * the disabled check of scheduleCountDown.
     */
    public static void onReadTimeChanged(long arg0) {
        getInstance().scheduleCountDown(arg0);
    }
}
