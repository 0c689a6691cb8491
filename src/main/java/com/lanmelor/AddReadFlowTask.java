/*
 * Runnable that adds one capped slice of reading time to a BookShelfManager flow. It first sets
 * the flow's current seconds when a non-zero duration was given, then stops if the flow is
 * invalid, not started, or set to skip the limit check. Otherwise it adds the capped increment to
 * both the pending and the total read time, lets the manager decide whether to upload, and marks
 * the read task done once a user key exists and more than 60 seconds have accrued.
 * NovelNewActManager is then told the current seconds.
 */
package com.lanmelor;

import android.text.TextUtils;

public class AddReadFlowTask implements Runnable {
    public final BookShelfManager flow;
    /**
     * Zero means the flow's current seconds are left as they are.
     */
    public final long duration;
    /**
     * Raw seconds to add; the amount applied is capped at minFlowSeconds.
     */
    public final long increment;

    public AddReadFlowTask(BookShelfManager flow, long duration, long seconds) {
        this.flow = flow;
        this.duration = duration;
        this.increment = seconds;
    }

    @Override
    public void run() {
        // The flow's seconds are restored before the checks below, so it happens even when the task
        // returns early.
        if (duration != 0) {
            BookShelfManager.setCurrentFlowSeconds(flow, duration);
        }

        if (!BookShelfManager.isFlowValid(flow) || !BookShelfManager.isFlowStarted(flow)) {
            return;
        }
        if (BookShelfManager.isSkipLimitCheck(flow)) {
            return;
        }

        // 每次新增的时长不超过 minFlowSeconds
        BookShelfManager.setPendingReadTime(flow, BookShelfManager.getPendingReadTime(flow) + (increment >= BookShelfManager.minFlowSeconds ? BookShelfManager.minFlowSeconds : increment));
        Logger2.d("ReadFlowManager", "addFlow内存中的时长：" + BookShelfManager.getPendingReadTime(flow));
        // The total gets the same capped amount as the pending time. If minFlowSeconds were 30, an
        // increment of 45 adds 30 to each and an increment of 10 adds 10.
        BookShelfManager.getTotalReadTime(flow).addAndGet(increment >= BookShelfManager.minFlowSeconds ? BookShelfManager.minFlowSeconds : increment);
        Logger2.d("ReadFlowManager", "addReadFlow新增时长：" + (increment >= BookShelfManager.minFlowSeconds ? BookShelfManager.minFlowSeconds : increment));
        BookShelfManager.checkUploadNext(flow);

        // Requires both a non-empty user key and currentFlowSeconds above 60, so exactly 60 does
        // not qualify; the isReadTaskDone check keeps the task from being marked more than once.
        if (!(TextUtils.isEmpty(BookShelfManager.getUserKey(flow)) || flow.currentFlowSeconds <= 60) && !BookShelfManager.isReadTaskDone(flow)) {
            // 用户标识不为空且阅读时长超过60秒时，标记阅读任务完成
            flow.markReadTaskDone();
        }
        // Runs on every pass that gets past the early returns, whether or not the task was marked
        // above.
        NovelNewActManager.getInstance().onReadTimeChanged(flow.currentFlowSeconds);
    }

}
