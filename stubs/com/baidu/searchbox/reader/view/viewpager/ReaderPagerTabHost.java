package com.baidu.searchbox.reader.view.viewpager;

/** Written from its callers. */

public class ReaderPagerTabHost {
    public static boolean tZBK9ĕtZBK9ฤĕ(com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost arg0) {
        return false;
    }

    public static class TZBK9ĕtZBK9ฤĕ {
    }

}
