package com.lanmelor;

/**
 * A book load that waits to run (the presenter's pendingLoad); none is made yet.
 */
public class PendingLoadTask {
}
