package com.baidu.searchbox.reader.view.viewpager;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ReaderPagerTabHost {
    public static com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost.TZBK9ĕtZBK9ฤĕ tZBK9ĕtZBK9ฤĕ(com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost arg0) {
        return null;
    }

    public static class TZBK9ĕtZBK9ฤĕ {
        public static void onClick(android.view.View arg0) {
        }

    }

    /** Flag toggled by each tab click. */
    public boolean clickToggled;

    public static boolean m6p4xĒm6p4xాĒ(com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost arg0) {
        return arg0.clickToggled;
    }

    public static void nip33ċnip33Ҥċ(com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost arg0, boolean arg1) {
        arg0.clickToggled = arg1;
    }
}
