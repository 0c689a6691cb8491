package com.bytedance.dq.task;

/**
 * A unit of work the task queue runs.
 */
public interface Task {
}
