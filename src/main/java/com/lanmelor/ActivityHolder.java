package com.lanmelor;

/** Written from its callers. */

public class ActivityHolder {
    public Object activity;
}
