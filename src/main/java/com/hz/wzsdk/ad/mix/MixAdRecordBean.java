package com.hz.wzsdk.ad.mix;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class MixAdRecordBean {
    /** Show counts per ad type, kept by MixAdController. */
    public int fullTimes;
    public int interstitialTimes;
    public int rewardTimes;
}
