package com.lanmelor;

/** Written from its callers. */

public class AdConfig extends com.lanmelor.AdConfig5 {
    public int showTimes;
    public long remindTime;
    public int maxShowCount;
    public boolean adAuthEnabled;
    /** The rule text the buy-free-ad dialog shows. */
    public String remindDesc;
}
