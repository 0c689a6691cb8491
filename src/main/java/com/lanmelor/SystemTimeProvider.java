/*
 * Supplies TimeProvider's time from the system wall clock, in milliseconds.
 */
package com.lanmelor;

public final class SystemTimeProvider implements TimeProvider {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
