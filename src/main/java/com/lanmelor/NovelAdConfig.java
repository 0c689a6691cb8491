package com.lanmelor;

/** Written from its callers. */

public class NovelAdConfig {
    public static com.lanmelor.NovelAdConfig.Dataset getDataset() {
        return null;
    }

    public static class Dataset {
        public static com.lanmelor.BannerPageData getData() {
            return null;
        }

    }

}
