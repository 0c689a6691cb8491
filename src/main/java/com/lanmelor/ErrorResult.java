/*
 * Pairs a Throwable with a recoverable flag and adds a mutable value slot for ValueHolder2. The
 * one-argument constructor marks the error as not recoverable. Only value can change after
 * construction, and it starts as null.
 */
package com.lanmelor;

public class ErrorResult implements ValueHolder2 {
    public final Throwable error;
    public final boolean recoverable;
    public Object value;

    public ErrorResult(Throwable error) {
        this.error = error;
        this.recoverable = false;
    }

    public ErrorResult(Throwable error, boolean recoverable) {
        this.error = error;
        this.recoverable = recoverable;
    }

    @Override
    public void setValue(Object o) {
        value = o;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isRecoverable() {
        return recoverable;
    }
}
