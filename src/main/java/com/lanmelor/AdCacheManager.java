package com.lanmelor;

/** Written from its callers. */

public class AdCacheManager {
    public static AdCacheManager getInstance() {
        return null;
    }

    public static void clear() {
    }

    public static void loadImage(android.net.Uri arg0, com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView arg1, int arg2) {
    }

}
