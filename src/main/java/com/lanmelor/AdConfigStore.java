package com.lanmelor;

/** Written from its callers. */

public class AdConfigStore {
    public static com.lanmelor.AdConfigStore instance = new AdConfigStore();
    public static com.lanmelor.AdConfigHolder current;
    public static Object INSTANCE;
    public app.ad.model2.BookInfo bookInfo;
    public base.base.reader.setting.ReaderConfig readerConfig;
    public static com.lanmelor.AdConfigStore.State state = new State();
    public static class State {
        public app.ad.model2.BookInfo query;
        /** The ad source config of the page being read. */
        public com.lanmelor.AdSourceConfig sourceConfig;
        /** The chapter extra (banner page data) of the page being read. */
        public com.lanmelor.BannerPageData chapterExtra;

        public com.lanmelor.BannerPageData getChapterExtra() {
            return chapterExtra;
        }
    }

}
