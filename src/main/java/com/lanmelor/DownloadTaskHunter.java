/*
 * Declares how a download task is driven and observed: status, byte counts, error and retry count,
 * tag, launch, pause, reset and free, plus speed control inherited from Timeline.SpeedControl.
 */
package com.lanmelor;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTaskHunter extends Timeline.SpeedControl {
    /**
     * Classifies incoming MessageSnapshot messages (retry, error on retry, finished) and builds
     * error snapshots and running tasks.
     */
    public interface MessageHandler {
        MessageSnapshot buildErrorSnapshot(Throwable th);

        RunningDownloadTask buildTask();

        boolean handleSnapshot(MessageSnapshot messageSnapshot);

        boolean isErrorOnRetry(MessageSnapshot messageSnapshot);

        boolean isOverMessage(MessageSnapshot messageSnapshot);

        boolean isRetry(MessageSnapshot messageSnapshot);
    }

    public interface TaskStarter {
        boolean matchesCallback(DownloadCallback downloadCallback);

        void start();
    }

    void free();

    byte getStatus();

    long getTotalBytes();

    long getSoFarBytes();

    Throwable getThrowable();

    int getRetryTimes();

    String getTag();

    boolean isOver();

    boolean isReusable();

    boolean isRunning();

    void launch();

    boolean pause();

    void reset();
}
