package com.lanmelor;

/**
 * The chapter-extra answer's read-aloud ad setting ("ttsad"): how often the ad comes. Built by
 * ChapterExtraResponse.toReaderModel.
 */
public class TtsPageInfo {
    public int freq;
}
