/*
 * Holds the executors that run image-loading tasks. Two of them come from an
 * ImageLoaderConfiguration, and the third is a cached thread pool built here with a "uil-pool-d-"
 * thread factory. resetExecutors rebuilds either configuration executor once it has been shut
 * down, using the configuration's pool size, priority and processing type. isLocalSource sorts a
 * URI by its resolved resource type. A code-to-key map, a key-to-lock map, three atomic flags and
 * a monitor object are public for callers to share.
 */
package com.lanmelor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import media.loader.source.ResourceTypeResolver;
import noveluniversalimageloader.core.ImageLoaderConfiguration;

public class ImageTaskScheduler {
    /**
     * Wrapped with Collections.synchronizedMap, so single calls are thread-safe, but iterating it
     * still requires holding the map's own lock.
     */
    public final Map<Integer, String> keysByCode = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * A WeakHashMap is not synchronized and drops an entry once its key string is no longer
     * strongly reachable, so a lock stored here can vanish between lookups unless the caller keeps
     * the key.
     */
    public final Map<String, ReentrantLock> locksByKey = new WeakHashMap();
    public final AtomicBoolean primaryFlag = new AtomicBoolean(false);
    public final AtomicBoolean secondaryFlag = new AtomicBoolean(false);
    public final AtomicBoolean tertiaryFlag = new AtomicBoolean(false);
    public final Object monitor = new Object();
    public final ImageLoaderConfiguration configuration;
    public Executor taskExecutor;
    public Executor cachedTaskExecutor;
    public Executor imageTaskExecutor;

    public ImageTaskScheduler(ImageLoaderConfiguration imageLoaderConfiguration) {
        this.configuration = imageLoaderConfiguration;
        this.taskExecutor = imageLoaderConfiguration.taskExecutor;
        this.cachedTaskExecutor = imageLoaderConfiguration.taskExecutorForCachedImages;
        // Unlike the other two executors, this pool does not come from the configuration, and
        // resetExecutors never replaces it.
        this.imageTaskExecutor = Executors.newCachedThreadPool(
                ChapterUtils.createThreadFactory(5, "uil-pool-d-")
        );
    }

    // Recreates the non-custom executors that have been shut down.
    public final void resetExecutors() {
        ImageLoaderConfiguration imageLoaderConfiguration;
        // A custom executor is left as it is even when shut down; a non-custom one must be an
        // ExecutorService, or this cast throws ClassCastException.
        if (!this.configuration.customExecutor && ((ExecutorService) this.taskExecutor).isShutdown()) {
            imageLoaderConfiguration = this.configuration;
            this.taskExecutor = ChapterUtils.createTaskExecutor(
                    imageLoaderConfiguration.threadPoolSize,
                    imageLoaderConfiguration.threadPriority,
                    imageLoaderConfiguration.tasksProcessingType
            );
        }
        // Rebuilt with the same pool size, priority and processing type as the main task executor,
        // so both pools match after a reset.
        if (!this.configuration.customExecutorForCachedImages && ((ExecutorService) this.cachedTaskExecutor).isShutdown()) {
            imageLoaderConfiguration = this.configuration;
            this.cachedTaskExecutor = ChapterUtils.createTaskExecutor(
                    imageLoaderConfiguration.threadPoolSize,
                    imageLoaderConfiguration.threadPriority,
                    imageLoaderConfiguration.tasksProcessingType
            );
        }
    }

    /**
     * True only for the ASSETS, FILE and DRAWABLE types; any other type resolved from the string
     * gives false.
     */
    public final boolean isLocalSource(String str) {
        ResourceTypeResolver type = ResourceTypeResolver.fromUri(str);
        return type == ResourceTypeResolver.ASSETS || type == ResourceTypeResolver.FILE || type == ResourceTypeResolver.DRAWABLE;
    }
}
