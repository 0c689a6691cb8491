/*
 * Shows a per-task countdown on a TextView and, when it ends, sets a fixed label, drops the task
 * id from the shared pending list and calls an optional FinishCallback. Ids must first be added
 * with addPendingTask, because both bind methods return at once for an id that is not pending. The
 * deadline is the task's watch-video time from QuickManager plus a delay: 15000 ms by default, or
 * the config's positive adcountdown value. The lottery variant shortens that delay by 5000 ms, and
 * if the deadline has already passed, the label and callback happen immediately without a timer.
 */
package com.lanmelor;

import android.widget.TextView;

import com.hz.lib.xutil.data.DateUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.quick.QuickManager;

import java.util.ArrayList;
import java.util.List;

public class TaskCountdownManager {

    /**
     * Created on the first getInstance call and reused by every later call.
     */
    public static TaskCountdownManager instance;

    /**
     * Pending task ids; addPendingTask does not check for duplicates, so an id can appear more
     * than once.
     */
    public List<String> pendingTasks = new ArrayList<>();



    public static TaskCountdownManager getInstance() {

        if (instance == null) {

            instance = new TaskCountdownManager();

        }

        return instance;

    }



    public void addPendingTask(String taskId) {

        if (pendingTasks == null) {

            pendingTasks = new ArrayList<>();

        }

        pendingTasks.add(taskId);

    }



    /** Takes every entry of the id off the pending list. */
    public void clearPendingTask(String taskId) {
        if (pendingTasks != null) {
            // removeAll with a singleton drops every copy of the id, whereas the bind methods'
            // List.remove drops only the first copy.
            pendingTasks.removeAll(java.util.Collections.singleton(taskId));
        }
    }



    /**
     * A null list is replaced with an empty one and reported as not pending.
     */
    public boolean isPendingTask(String taskId) {

        if (pendingTasks == null) {

            pendingTasks = new ArrayList<>();

            return false;

        }

        return pendingTasks.contains(taskId);

    }



    public void bindLotteryCountdown(final TextView tvText, final String taskId, String runData, final FinishCallback callback) {

        // Not-pending ids get no timer, no label change and no callback.
        if (!this.isPendingTask(taskId)) {

            return;

        }

        long actionTime = QuickManager.INSTANCE.getWatchVideoTime(runData);

        NewDynamicConfig configBean = ConfigManager3.getInstance().getConfig();

        // Default delay; a config value of zero or less, or a missing config branch, keeps it.
        long openCountdown = 15000L;

        if (configBean != null && configBean.getAdcontrol() != null && configBean.getAdcontrol().getAdevents() != null) {

            long countdownTime = configBean.getAdcontrol().getAdevents().getAdcountdown();

            if (countdownTime > 0) {

                openCountdown = countdownTime;

            }

        }

        // Only the lottery variant does this, so the default lottery deadline falls 10000 ms after
        // the action time.
        openCountdown = openCountdown - 5000L;



        // Negative means the deadline is still ahead: now 100000, action 95000, delay 10000 gives
        // -5000, so a 5000 ms countdown starts.
        long countdown = System.currentTimeMillis() - actionTime - openCountdown;

        if (countdown < 0) {

            long diffTime = Math.abs(countdown);

            RxTimerUtils timer = RxTimerUtils.get();

            // The timer is stored as the view's tag, replacing any earlier tag.
            tvText.setTag(timer);

            timer.countdown(diffTime, new RxTimerUtils.OnRxCountdown() {

                @Override

                public void onComplete() {

                    tvText.setText("抽奖");

                    // Removes one copy of the id before the callback, so a callback that checks
                    // isPendingTask sees it gone unless it was added twice.
                    if (TaskCountdownManager.this.isPendingTask(taskId)) {

                        TaskCountdownManager.this.pendingTasks.remove(taskId);
                    }

                    if (callback != null) {

                        callback.finish();

                    }

                }



                @Override

                public void doNext(long millis) {

                    // Shows the remaining millis formatted with the seconds pattern "ss".
                    tvText.setText(DateUtils.millis2String(millis, "ss"));

                }

            });

        } else {

            // Deadline already reached: same end steps as the timer's onComplete, run
            // synchronously.
            tvText.setText("抽奖");

            if (this.isPendingTask(taskId)) {

                this.pendingTasks.remove(taskId);

            }

            if (callback != null) {

                callback.finish();

            }

        }



    }



    /**
     * Same flow as bindLotteryCountdown with its own label, the full configured delay and a " s"
     * suffix on each tick.
     */
    public void bindOpenCountdown(final TextView tvText, final String taskId, String runData, final FinishCallback callback) {

        if (!this.isPendingTask(taskId)) {

            return;

        }

        long actionTime = QuickManager.INSTANCE.getWatchVideoTime(runData);

        NewDynamicConfig configBean = ConfigManager3.getInstance().getConfig();

        long openCountdown = 15000L;

        if (configBean != null && configBean.getAdcontrol() != null && configBean.getAdcontrol().getAdevents() != null) {

            long countdownTime = configBean.getAdcontrol().getAdevents().getAdcountdown();

            if (countdownTime > 0) {

                openCountdown = countdownTime;

            }

        }



        // Example: now 100000, action 90000, default delay 15000 gives -5000, so the countdown
        // runs 5000 ms.
        long countdown = System.currentTimeMillis() - actionTime - openCountdown;

        if (countdown < 0) {

            long diffTime = Math.abs(countdown);

            RxTimerUtils timer = RxTimerUtils.get();

            tvText.setTag(timer);

            timer.countdown(diffTime, new RxTimerUtils.OnRxCountdown() {

                @Override

                public void onComplete() {

                    tvText.setText("待开启");

                    if (TaskCountdownManager.this.isPendingTask(taskId)) {

                        TaskCountdownManager.this.pendingTasks.remove(taskId);
                    }

                    if (callback != null) {

                        callback.finish();

                    }

                }



                @Override

                public void doNext(long millis) {

                    tvText.setText(DateUtils.millis2String(millis, "ss") + " s");

                }

            });

        } else {

            tvText.setText("待开启");

            if (this.isPendingTask(taskId)) {

                this.pendingTasks.remove(taskId);

            }

            if (callback != null) {

                callback.finish();

            }

        }



    }



    /**
     * Convenience overload that passes no callback.
     */
    public void bindOpenCountdown(final TextView tvText, final String taskId, String runData) {

        this.bindOpenCountdown(tvText, taskId, runData, null);

    }



    /**
     * Called after the final label is set and the id is removed.
     */
    public interface FinishCallback {

        void finish();

    }

}
