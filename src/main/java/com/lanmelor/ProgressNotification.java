/*
 * Holds the state of one progress notification and leaves posting it to a subclass through
 * sendNotification. update stores max and current progress, then notifyProgress reports whether
 * progressTarget differs from lastProgress and copies the target into lastProgress. The
 * NotificationManager is fetched from the application on first use and kept for cancel.
 */
package com.lanmelor;

import android.app.NotificationManager;
import android.content.Context;

public abstract class ProgressNotification {

    public NotificationManager notificationManager;
    public int notificationId;
    /**
     * progressTarget is what gets reported and lastProgress is the value reported last; both start
     * at 0, so nothing counts as changed until a target is set.
     */
    public int progressTarget = 0;
    public int lastProgress = 0;
    public String title;
    public String tag;
    public int maxProgress;
    public int progress;

    public ProgressNotification(
        int notificationId,
        String title,
        String tag
    ) {
        this.notificationId = notificationId;
        this.title = title;
        this.tag = tag;
    }

    /**
     * Fetched once and cached. A later call reuses the first manager even if the application's
     * context has changed.
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppGlobals.getApplication().getSystemService(
                Context.NOTIFICATION_SERVICE
            );
        }
        return notificationManager;
    }

    public void update(int maxProgress, int progress) {
        this.maxProgress = maxProgress;
        this.progress = progress;
        // Notifies on every call; whether anything changed is only passed on as sendNotification's
        // flag.
        notifyProgress(true);
    }

    public void cancel() {
        getNotificationManager().cancel(notificationId);
    }

    public void setProgressTarget(int progressTarget) {
        this.progressTarget = progressTarget;
    }

    public void setTarget(int target) {
        this.progressTarget = target;
    }

    public int getProgress() {
        return progress;
    }

    public void setTag(String tag_) {
        this.tag = tag_;
    }

    public int updateLastProgress() {
        this.lastProgress = this.progressTarget;
        return this.lastProgress;
    }

    public void notifyProgress(boolean cached) {
        // Java evaluates arguments left to right, so the changed check sees the old lastProgress
        // before updateLastProgress overwrites it: with lastProgress 40 and target 55 it sends
        // true and 55, and a repeat call sends false and 55.
        sendNotification(isProgressChanged(), updateLastProgress(), cached);
    }

    public abstract void sendNotification(
        boolean isProgressChanged,
        int progress,
        boolean cached
    );

    public String getTag() {
        return tag;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setNotificationId(int notificationId_) {
        this.notificationId = notificationId_;
    }

    public String getTitle() {
        return title;
    }

    public void setProgress(int progress_) {
        this.progress = progress_;
    }

    public void setMaxProgress(int maxprogress) {
        maxProgress = maxprogress;
    }

    public void setTitle(String title_) {
        this.title = title_;
    }

    public boolean isProgressChanged() {
        return this.lastProgress != progressTarget;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getLastProgress() {
        return lastProgress;
    }
}
