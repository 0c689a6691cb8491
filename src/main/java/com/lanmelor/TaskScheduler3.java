package com.lanmelor;

/**
 * Marks a scheduler that queues event deliveries (EventDispatcher2).
 */
public interface TaskScheduler3 {
}
