package com.lanmelor;

/**
 * Stores a value into a holder's field when run.
 */
public final class FieldAssignTask implements Runnable {

    public final ValueHolder4 target;
    public final Object value;

    public FieldAssignTask(ValueHolder4 target, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        // Overwrites the holder's value with the stored one, even null.
        target.value = value;
    }
}
