package com.lanmelor;

/** Written from its callers. */

public class RangeData extends com.lanmelor.ConfigRecord {
    public RangeData() {
        super(null, null, null, null, null, null, null);
    }

    public String minValue;
    public String maxValue;
}
