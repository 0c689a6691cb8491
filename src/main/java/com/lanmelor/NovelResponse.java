/*
 * Holds a parsed novel response and exposes its nested offline config. getOfflineConfig walks
 * novel, piratedChapter and dataset, and returns null if any level is missing; getCardItem always
 * returns false.
 */
package com.lanmelor;

public class NovelResponse {

    @JsonKey("novel")
    public NovelData novel;

    public OfflineConfig getOfflineConfig() {
        if (novel != null && novel.piratedChapter != null && novel.piratedChapter.dataset != null) {
            return novel.piratedChapter.dataset;
        }
        return null;
    }

    public class NovelData {
        @JsonKey("piratedchapter")
        public ChapterData piratedChapter;
    }

    public class ChapterData {
        @JsonKey("dataset")
        public OfflineConfig dataset;
    }
    public String type;
    public long gid;
    public String url;
    public boolean getCardItem() {
        return false;
    }
}
