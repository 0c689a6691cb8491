package com.bytedance.dq.task;

/**
 * A task's priority; a higher value runs first.
 */
public enum Priority {
    LOW(1),
    NORMAL(2),
    HIGH(3);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
