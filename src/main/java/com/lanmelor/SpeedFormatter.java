package com.lanmelor;

/** Written from its callers. */

public class SpeedFormatter {
    public SpeedFormatter(long arg0) {
    }

    public String text;
}
