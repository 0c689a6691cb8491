package com.lanmelor;

/** Written from its callers. */

public class RewardItem {
    public static Object title;
    public static Object subtitle;
    public Object text;
    public Object subtext;
}
