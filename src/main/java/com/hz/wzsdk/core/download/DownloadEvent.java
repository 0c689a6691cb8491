package com.hz.wzsdk.core.download;

import com.hz.wzsdk.core.db.download.DownloadApp;

/**
 * One app download's state, posted on the event bus by DownloadManager: the app, its percentage,
 * its status and its speed in KB/s.
 */
public class DownloadEvent {
    private DownloadApp app;
    private int progress;
    private DownloadStatus status;
    private int speed;

    public DownloadApp getApp() {
        return app;
    }

    public void setApp(DownloadApp app) {
        this.app = app;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /** The speed as shown, e.g. "512KB" or "1.50MB". */
    public String getSpeedString() {
        if (speed >= 1024) {
            return String.format(java.util.Locale.US, "%.2fMB", speed / 1024f);
        }
        return speed + "KB";
    }
}
