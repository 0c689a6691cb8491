/*
 * A Runnable that, when run, reads a long value from the manager reached through owner and passes
 * it to reporter together with the current wall-clock time and a fixed message.
 */
package com.lanmelor;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class VoiceTimeReportTask implements Runnable {
    public final VoicePlayManager.d owner;
    public final BookHelper reporter;

    public VoiceTimeReportTask(final VoicePlayManager.d owner, final BookHelper reporter) {
        this.owner = owner;
        this.reporter = reporter;
    }

    @Override
    public void run() {
        // The value is read from the manager at run time, not when the task is built, so it
        // reflects the state at execution.
        final long listenedDuration = owner.this$0.mJnPŹmJnPדŹ();
        // 获取当前时间
        final long currentTime = System.currentTimeMillis();
        // 汇报试听时长已用完的信息
        reporter.reportVoiceTime(listenedDuration, currentTime, "AI多角色朗读试听时长已用完");
    }
}
