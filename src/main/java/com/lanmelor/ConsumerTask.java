/*
 * Holds a Consumer2 and a value so that running the task passes that value to the consumer's
 * accept method once per run.
 */
package com.lanmelor;

public class ConsumerTask implements Runnable {
    public final Consumer2 consumer;
    public final Object value;

    public ConsumerTask(CallableTask callableTask, Consumer2 consumer, Object value) {
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public void run() {
        consumer.accept(value);
    }
}
