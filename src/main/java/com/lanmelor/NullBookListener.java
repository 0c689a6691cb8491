/*
 * Overrides each DownloadListener5 callback shown here, covering start, finish, progress, cancel,
 * pause, block retry and block read, with an empty body, so these notifications are received and
 * discarded.
 */
package com.lanmelor;

public class NullBookListener extends DownloadListener5 {

    @Override
    public void onStart(TaskInfo info) {
    }

    @Override
    public void onFinish(TaskInfo info) {
    }

    @Override
    public void onProgress(TaskInfo info, int downloaded, int total) {
    }

    @Override
    public void onCancel(TaskInfo info, Throwable e) {
    }

    @Override
    public void onPause(TaskInfo info) {
    }

    @Override
    public void onBlockRetry(TaskInfo info, int index, int delay) {
    }

    @Override
    public void onBlockRead(TaskInfo info, int length, int index) {
    }

}
