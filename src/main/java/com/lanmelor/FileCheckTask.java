/*
 * Chooses where a chapter load task runs. If the file mapped from its cache key exists, or the
 * scheduler reports the key cached, the task goes to the cache executor; otherwise it goes to the
 * network executor.
 */
package com.lanmelor;

import java.io.File;

public class FileCheckTask implements Runnable {

    public final ImageTaskScheduler scheduler;

    public final ChapterView task;

    public FileCheckTask(ImageTaskScheduler imageLoader, ChapterView loadAndDisplayImageTask) {
        this.scheduler = imageLoader;
        this.task = loadAndDisplayImageTask;
    }

    @Override
    public void run() {
        File file = this.scheduler.configuration.fileMapper.toFile(this.task.cacheKey);
        boolean exists = file != null && file.exists();
        if (!exists) {
            exists = this.scheduler.isCached(this.task.cacheKey);
        }
        this.scheduler.resetExecutors();
        (exists ? this.scheduler.cacheExecutor : this.scheduler.networkExecutor).execute(this.task);
    }
}
