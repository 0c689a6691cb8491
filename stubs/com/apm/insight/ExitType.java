package com.apm.insight;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): how the app's last process
 * ended, as the SDK records it. Only NONE, the state before anything is recorded, is used.
 */
public enum ExitType {
    NONE(0);

    public final int type;

    ExitType(int type) {
        this.type = type;
    }
}
