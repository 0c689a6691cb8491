package com.lanmelor;

/** Written from its callers. */

public class ReaderInfo {
    public String name;
    public String adInfo;
}
