package noveluniversalimageloader.core;

import java.util.concurrent.Executor;

import lib.core.util.QueueProcessingType;

/**
 * Stand-in for the relocated Universal-Image-Loader configuration: the executor settings that the
 * image task scheduler reads. customExecutor / customExecutorForCachedImages tell whether the two
 * executors were handed in by the app (then they are never recreated).
 */
public final class ImageLoaderConfiguration {
    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public boolean customExecutor;
    public boolean customExecutorForCachedImages;
    public int threadPoolSize;
    public int threadPriority;
    public QueueProcessingType tasksProcessingType;
}
