/*
 * Timer tick for a TimedRetryScheduler. While the reader is enabled it flushes ad stats, reports
 * progress with the scheduler's delay through the stored handler, and asks the scheduler for the
 * next tick. When the reader is disabled it stops the scheduler instead.
 */
package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import java.util.TimerTask;

public class ReaderTimerTask extends TimerTask {
    public final TimedRetryScheduler scheduler;

    public ReaderTimerTask(TimedRetryScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        if (NovelCoreReaderManagerCallbackImpl.readerEnabled) {
            AppEnvironment.getContext();
            AdUtils.flushStats();
            // Progress is reported and the next tick scheduled only when a state pair exists;
            // otherwise the run ends after flushing stats.
            if (this.scheduler.stateBundle != null) {
                long delaySecond = this.scheduler.delay;
                MembershipResultHandler handler = this.scheduler.stateBundle.first;
                handler.presenter.onProgress(handler.context, this.scheduler.stateBundle.second, delaySecond);
                this.scheduler.scheduleNext();
            }
            return;
        }
        // Reached only when the reader is disabled.
        this.scheduler.stop();
    }
}
