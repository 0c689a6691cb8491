/*
 * Keeps four ElasticQueue instances, indexed by the position of a priority in
 * FilterConstants.PRIORITIES, and hands out work in index order. enqueue routes a task by its
 * priority, next peeks at the head of the first non-empty queue, reset zeroes each queue's timing
 * totals and clearAll empties them.
 */
package com.lanmelor;

import android.util.Log;

import novel.reader.core.task.monitor.RecordingState;

public class QueueManager implements Lifecycle2 {
    public final ElasticQueue[] queues = new ElasticQueue[4];

    /**
     * A priority found at index i uses queues[i]; a priority not in PRIORITIES falls to the last
     * queue.
     */
    public ElasticQueue getQueue(int priority) {
        int i = 0;
        while (true) {
            int[] iArr = FilterConstants.PRIORITIES;
            if (i >= iArr.length) {
                ElasticQueue[] elasticQueueArr = this.queues;
                return elasticQueueArr[elasticQueueArr.length - 1];
            } else if (iArr[i] == priority) {
                return this.queues[i];
            } else {
                i++;
            }
        }
    }

    public void enqueue(TimedRunnable task) {
        getQueue(task.priority).offer(task);
    }

    /**
     * Returns the head of the lowest-index non-empty queue without removing it, or null when all
     * are empty, so index 0 always takes precedence.
     */
    public TimedRunnable next() {
        TimedRunnable timedRunnable;
        int i = 0;
        while (true) {
            timedRunnable = null;
            if (i >= this.queues.length) {
                return null;
            }
            if (!this.queues[i].items.isEmpty()) {
                ElasticQueue elasticQueue = this.queues[i];
                if (!elasticQueue.items.isEmpty()) {
                    timedRunnable = elasticQueue.items.get(0);
                }
                return timedRunnable;
            }
            i++;
        }
    }

    public void reset() {
        int i = 0;
        while (true) {
            if (i < 4) {
                ElasticQueue elasticQueue = this.queues[i];
                // Both totals restart at 0 and the state returns to RECORDING for each queue.
                elasticQueue.totalWaitTime = 0L;
                elasticQueue.totalRunTime = 0L;
                elasticQueue.state = RecordingState.RECORDING;
                i++;
            } else {
                return;
            }
        }
    }

    public void clearAll() {
        int i = 0;
        while (true) {
            if (i >= 4) {
                return;
            }
            this.queues[i].clear();
            i++;
        }
    }

    public QueueManager() {
        // A size mismatch is only logged; the four queues are still built.
        if (FilterConstants.PRIORITIES.length != 4 || FilterConstants.QUEUE_SIZES.length != 4) {
            Log.e("QueueManager", "Elastic Queue size incompatible!");
        }
        for (int i = 0; i < 4; i++) {
            this.queues[i] = new ElasticQueue();
        }
    }
}
