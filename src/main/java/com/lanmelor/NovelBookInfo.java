package com.lanmelor;

/** Written from its callers. */

public class NovelBookInfo {
    public CharSequence getBookId() {
        return null;
    }

    public String getName() {
        return null;
    }

    public String getAuthor() {
        return null;
    }

    public String getCoverUrl() {
        return null;
    }

}
