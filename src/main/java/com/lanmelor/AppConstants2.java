/*
 * Holds shared settings as public static fields: buffer sizes, pool and worker counts, priority
 * levels, timeouts, a flag and a counter. None of them is final, so any code can reassign a value
 * at run time, and later readers see the new one.
 */
package com.lanmelor;

public class AppConstants2 {
    public static String locationServiceName = "baidu_location_service";
    public static int readBufferSize = 1024;
    public static int defaultPoolSize = 8;
    public static int smallBufferSize = 256;
    public static int chunkSize = 5120;
    public static int priorityLow = 1;
    public static int priorityNormal = 2;
    public static int mediumBufferSize = 512;
    public static int priorityUrgent = 4;
    public static int largeBufferSize = 2048;
    public static int tinyBufferSize = 64;
    public static int compactBufferSize = 128;
    public static int requestTimeout = 12000;
    public static int priorityHigh = 3;
    public static int corePoolSize = 2;
    public static int maxConcurrentTasks = 5;
    public static int windowSize = 32;
    public static int workerCount = 4;
    public static int shortBufferSize = 16;
    /**
     * Has no initializer, so it starts at zero.
     */
    public static int counter;
    public static int socketTimeout = 20000;
    public static int enabledFlag = 1;
}
