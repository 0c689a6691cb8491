package com.lanmelor;

/**
 * The chapter-extra answer's top ad banner ("adbanner"): how often it shows, its picture and the
 * address it opens. Built by ChapterExtraResponse.toReaderModel.
 */
public class AdPageInfo {
    public int adFreq;
    public String topBannerPic;
    public String topGoUrl;
}
