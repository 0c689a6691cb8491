/*
 * Runnable that, when run, reports voice playback time to a BookHelper with a value obtained
 * through the given task, the current time in milliseconds and a fixed message string.
 */
package com.lanmelor;

import org.geometerplus.fbreader.fbreader.VoicePlayManager;

public class PlaybackTimeReporter implements Runnable {
    public final BookHelper reporter;
    public final VoicePlayManager.d voicePlayTask;
    public PlaybackTimeReporter(VoicePlayManager.d task, BookHelper reporter) {
        this.voicePlayTask = task;
        this.reporter = reporter;
    }
    @Override
    public void run() {
        reporter.reportVoiceTime(voicePlayTask.this$0.mJnPŹmJnPדŹ(), System.currentTimeMillis(),"AI多角色朗读试听时长已用完");
    }
}
