package com.lanmelor;

/**
 * Read-only view of one download task. Every method is a query and none changes the task.
 */
public interface DownloadTaskInfo2 {

    /**
     * 获取下载任务的ID
     *
     * @return The id.
     */
    int getId();

    /**
     * 获取文件下载的URL
     *
     * @return The url.
     */
    String getUrl();

    /**
     * 获取文件保存名字
     *
     * @return The filename.
     */
    String getFileName();

    /**
     * 获取文件大小
     *
     * @return The total bytes.
     */
    long getTotalBytes();

    /**
     * 获取已下载文件大小
     *
     * @return The downloaded bytes.
     */
    long getDownloadedBytes();

    /**
     * 获取当前下载速度
     *
     * @return The speed.
     */
    int getSpeed();

    /**
     * 获取当前下载进度
     *
     * @return The current progress.
     */
    int getProgress();

    /**
     * 获取任务的当前状态
     *
     * @return the status.
     */
    byte getStatus();

    /**
     * 获取错误信息
     *
     * @return 返回错误信息对应的异常
     */
    Throwable getError();

    /**
     * Priority and state flags, with values defined by the implementation.
     */
    int getPriority();

    boolean isPaused();

    boolean isCancelled();

    boolean isCompleted();
}
