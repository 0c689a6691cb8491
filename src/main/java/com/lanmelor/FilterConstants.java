package com.lanmelor;

/** Written from its callers. */

public class FilterConstants {
    // The values below are chosen: no caller or caller's comment shows them (only the lengths of
    // PRIORITIES and QUEUE_SIZES, four, are checked by QueueManager).
    /** Task priority levels in the order QueueManager serves its queues. */
    public static final int[] PRIORITIES = {0, 1, 2, 3};
    /** Planned length of each of QueueManager's four queues. */
    public static final int[] QUEUE_SIZES = {32, 32, 32, 32};
    /** How long, in milliseconds, an idle pool thread is kept. */
    public static final long KEEP_ALIVE_TIME = 100L;
    /** Thread counts of TypeRuleMatcher's three executors. */
    public static final int PRIMARY_TYPE = 2;
    public static final int SECONDARY_TYPE = 2;
    public static final int TERTIARY_TYPE = 1;

    /** Makes the switch that the executors read right after this call. */
    public static void init() {
        if (enabled == null) {
            enabled = new Enabled();
        }
    }

    public static com.lanmelor.FilterConstants.Enabled enabled;
    public static class Enabled {
        public boolean get() {
            return false;
        }

    }

}
