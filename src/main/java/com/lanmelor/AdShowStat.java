package com.lanmelor;

/**
 * One ad show as {@link AdShowStatManager} stores and uploads it (same meanings as the columns of
 * {@link AdBizInfo}).
 */
public class AdShowStat {
    public int createType;
    public int appId;
    public String adProviderKey;
    public String adp;
    public String placeId;
    public String adType;
    public String ecpm;
}
