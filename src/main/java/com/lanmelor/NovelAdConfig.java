package com.lanmelor;

/**
 * Written from its callers: the novel API's chapter extra answer (type piratedcontentextra, read by
 * ReaderDataRepository.loadChapterExtraFromServer): novel.piratedcontentextra.dataset, as
 * ChapterExtraResponse reads it.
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

    /** The dataset in its original form (ChapterExtraResponse: adbanner, ttsad...), read as the chapter extra. */
    public static class Dataset extends ChapterExtraResponse.Dataset {
        public Dataset() {
            new ChapterExtraResponse().super();
        }

        public com.lanmelor.BannerPageData getData() {
            return toReaderModel();
        }

    }

}
