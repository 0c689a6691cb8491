package com.lanmelor;

/** Written from its callers. */

public class BookDetailInfo extends com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.BookDetailInfo {
    public Object isGenuine;
    public Object saveContent;
    public Object primaryButton;
    public Object secondaryButton;
    public Object fromAction;
    public Object tertiaryButton;
    public String sourceTag;
    public Object channel;
    public CharSequence extra;
    public CharSequence chapterId;
    public long bookId;

}
