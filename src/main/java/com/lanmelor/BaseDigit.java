package com.lanmelor;

/**
 * A decoded value that knows the position right after it in the bit stream.
 */
public abstract class BaseDigit {
    public final int newPosition;

    public BaseDigit(int newPosition) {
        this.newPosition = newPosition;
    }

    public final int getNewPosition() {
        return newPosition;
    }
}
