package com.lanmelor;

/**
 * Written from its callers: the novel API's chapter extra answer (type piratedcontentextra, read by
 * ReaderDataRepository.loadChapterExtraFromServer): novel.piratedcontentextra.dataset.data.
 */

public class NovelAdConfig {
    @JsonKey("novel")
    public Novel novel;

    /** Null when any part of the answer is missing. */
    public com.lanmelor.NovelAdConfig.Dataset getDataset() {
        return novel != null && novel.extra != null ? novel.extra.dataset : null;
    }

    public static class Novel {
        @JsonKey("piratedcontentextra")
        public Extra extra;
    }

    public static class Extra {
        @JsonKey("dataset")
        public Dataset dataset;
    }

    public static class Dataset {
        @JsonKey("data")
        public com.lanmelor.BannerPageData data;

        public com.lanmelor.BannerPageData getData() {
            return data;
        }

    }

}
