package com.lanmelor;

/** Written from its callers. */

public class ShelfBookInfo extends com.lanmelor.OnlineBookInfo {
    public ShelfBookInfo(long gid, String latestChapter, long updateTime, String coverUrl) {
        this.gid = gid;
        this.id = gid; // the shelf merge and the update check key server books by id
        this.latestChapter = latestChapter;
        this.updateTime = updateTime;
        this.coverUrl = coverUrl;
        this.url = coverUrl; // the shelf sync (NovelShelfSync) hands a server book's cover on as url
    }

    public String name;
    public CharSequence downloadInfo;
    public String bookId;
    public Object isFree;
}
