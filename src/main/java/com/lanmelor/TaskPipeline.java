/*
 * Pairs an ElasticQueue with a TimedTaskExecutor created with arguments 1 and SERIAL.
 */
package com.lanmelor;

public class TaskPipeline implements Lifecycle2 {
    public ElasticQueue queue = new ElasticQueue();
    public TimedTaskExecutor executor = TimedTaskExecutor.create(1,
            novel.reader.core.task.pool.ExecutorType.SERIAL);
}
