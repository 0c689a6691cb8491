package com.lanmelor;

/** Written from its callers. */

public class BannerPageData {
    public String pageId;
    public static String extra;
    public String title;
    public String slotId;
    public String cpid;
    public com.lanmelor.BannerPageData.ChapterExtra chapterExtra;
    public AdPageInfo adInfo;
    /** The chapter-extra answer's description, provider and read-aloud ad settings (ChapterExtraResponse). */
    public String description;
    public String provider;
    public TtsPageInfo ttsInfo;
    public static String channel;
    public static class ChapterExtra {
    }

}
