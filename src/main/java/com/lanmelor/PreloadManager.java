package com.lanmelor;

import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;

/**
 * Ad preloading settings: the least time between two reward videos. start reads them from the
 * dynamic config once it is there.
 */
public class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();
    private final Config mConfig = new Config();

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return mConfig;
    }

    public void start() {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getBase() != null && config.getBase().getIntervalTime() > 0) {
            mConfig.videoIntervalTime = config.getBase().getIntervalTime();
        }
    }

    public static class Config {
        /** ms; 0: no wait. */
        private long videoIntervalTime;

        public long getVideoIntervalTime() {
            return videoIntervalTime;
        }
    }
}
