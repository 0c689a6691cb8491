package com.lanmelor;

/** Null checks of the ad views' players. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws the NullPointerException of a missing value when the value is null. */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throwNpe();
        }
    }

    /** Throws the NullPointerException of a missing value. */
    public static void throwNpe() {
        throw new NullPointerException();
    }
}
