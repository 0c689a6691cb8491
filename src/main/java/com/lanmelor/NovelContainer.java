/*
 * Holds the JSON structure novel, then piratedcontent, then dataset; getDataset walks that chain
 * and returns null as soon as any level is missing, so callers need to handle null.
 */
package com.lanmelor;

import app.message.ChapterInfo;

public class NovelContainer {
    @JsonField("novel")
    public PiratedContent novel;

    public ChapterInfo getDataset() {
        if (novel != null && novel.piratedContent != null && novel.piratedContent.dataset != null) {
            return novel.piratedContent.dataset;
        }
        return null;
    }

    public class PiratedContent {
        @JsonField("piratedcontent")
        public DatasetHolder piratedContent;

    }

    public class DatasetHolder {
        @JsonField("dataset")
        public ChapterInfo dataset;
    }

}
