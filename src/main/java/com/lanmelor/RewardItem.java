package com.lanmelor;

/** Written from its callers. */

public class RewardItem {
    public static byte[] title;
    public static Object subtitle;
    public com.lanmelor.ToastHelper text;
    public Object subtext;
}
