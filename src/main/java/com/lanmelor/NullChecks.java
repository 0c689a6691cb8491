package com.lanmelor;

/** Null checks of the ad views' players. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws the NullPointerException of a missing value. */
    public static void throwNpe() {
        throw new NullPointerException();
    }
}
