/*
 * Repeating task that counts consecutive false checks made on the tracker for one app id and turns
 * off Rangers event verification for that id once the streak passes three. It always reports
 * success and always asks to be retried.
 */
package com.lanmelor;

public class RangersEventVerifyTask2 extends TrackerTask {


    /**
     * A single interval of 1000, which is the same value that getInitialDelay returns.
     */
    public static final long[] RETRY_INTERVALS = {1000};

    public final String appId;

    /**
     * Consecutive false checks. For example, four false results in a row reach 4 and trigger the
     * disable; a true result resets the count to 0.
     */
    public int attemptCount = 0;


    public RangersEventVerifyTask2(com.bytedance.bdtracker.b tracker, String appId) {
        super(tracker);
        this.appId = appId;
    }

    @Override
    public boolean execute() {
        // Only the boolean result of this tracker call matters here: true clears the streak and
        // false extends it.
        if (tracker.M2gtođM2gtoঢđ.m6p4xĒm6p4xాĒ(null, appId)) {
            attemptCount = 0;
        } else {
            attemptCount++;
        }
        // more than three negative checks in a row turn event verification off
        if (attemptCount > 3) {
            tracker.setRangersEventVerifyEnable(false, appId);
        }
        // Returns true even after verification is disabled, so the task keeps running.
        return true;
    }

    @Override
    public long[] getRetryIntervals() {
        return RETRY_INTERVALS;
    }

    @Override
    public long getInitialDelay() {
        long timeDiff = 1000;
        return timeDiff;
    }

    @Override
    public boolean shouldRetry() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "RangersEventVerify";
    }
}
