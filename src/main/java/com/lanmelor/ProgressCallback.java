package com.lanmelor;

/** Written from its callers. */

public class ProgressCallback {
    public boolean active;
}
