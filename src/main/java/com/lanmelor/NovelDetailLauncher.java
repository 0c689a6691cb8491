package com.lanmelor;

/** Written from its callers: shared state of the book detail launcher (how many loads it has made for the current book). */
public class NovelDetailLauncher {
    public static NovelDetailLauncher instance;
    public int loadCount;
    /** The stat key of the detail page shown last, and the loader of that page (none: null). */
    public String currentKey;
    public ContentLoader contentLoader;

    public static synchronized NovelDetailLauncher getInstance() {
        if (instance == null) {
            instance = new NovelDetailLauncher();
        }
        return instance;
    }
}
