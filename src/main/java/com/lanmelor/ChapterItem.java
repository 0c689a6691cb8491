package com.lanmelor;

/** Written from its callers. */

public class ChapterItem {
    /** The chapter's id, title and extra JSON, as the voice book controller builds its list. */
    public String chapterId;
    public String title;
    public String extra;

    /** What the setters below store, read back by the same-named getters. */
    public String name, cid, url, subtitle;
    public int size, width, status, state, rangeStart, rangeEnd, chapterType;

    public ChapterItem() {
    }

    public ChapterItem(String chapterId, String title, String extra) {
        this.chapterId = chapterId;
        this.title = title;
        this.extra = extra;
    }

    public Object version;
    public void setExpireTime(Object arg0) {
    }

    public Object encryptType;
    public Object type;
    public void setId(String arg0) {
    }

    public void setName(String arg0) {
        this.name = arg0;
    }

    public void setIndex(int arg0) {
    }

    public void setState(int arg0) {
        this.state = arg0;
    }

    public void setPath(long arg0) {
    }

    public void setSize(int arg0) {
        this.size = arg0;
    }

    public void setStartRange(int arg0) {
        this.rangeStart = arg0;
    }

    public void setEndRange(int arg0) {
        this.rangeEnd = arg0;
    }

    public void setUrl(String arg0) {
        this.url = arg0;
    }

    public void setCid(String arg0) {
        this.cid = arg0;
    }

    public void setChapterId(String arg0) {
        this.chapterId = arg0;
    }

    public void setExtra(String arg0) {
        this.extra = arg0;
    }

    /** A catalog entry (chapter_id, cid, title, size, range_start, range_end); null for none. */
    public static com.lanmelor.ChapterItem fromJson(org.json.JSONObject arg0) {
        if (arg0 == null) {
            return null;
        }
        ChapterItem item = new ChapterItem(arg0.optString("chapter_id"), arg0.optString("title"), null);
        item.cid = arg0.optString("cid");
        // the chapter's name, as the catalog's readers (NovelUtility.toChapterSource) read it
        item.name = item.title;
        item.size = arg0.optInt("size");
        item.rangeStart = arg0.optInt("range_start");
        item.rangeEnd = arg0.optInt("range_end");
        return item;
    }

    public void setKind(String arg0) {
    }

    public void setTitle(String arg0) {
        this.title = arg0;
    }

    public void setFrom(String arg0) {
    }

    public void setSource(String arg0) {
    }

    public void setFreeFlag(String arg0) {
    }

    /** Whether the chapter is free to read; the detail page's chapter list marks free chapters. */
    public boolean free;

    public boolean isFree() {
        return free;
    }

    public void setSlog(String arg0) {
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getPrice() {
        return 0;
    }

    public int getPayStatus() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getSourceId() {
        return null;
    }

    public String getCategory() {
        return null;
    }

    public int getStatus() {
        return status;
    }

    public Object getExtra() {
        return extra;
    }

    public void setSubtitle(String arg0) {
        this.subtitle = arg0;
    }

    public void setWidth(int arg0) {
        this.width = arg0;
    }

    public void setLabel(String arg0) {
    }

    public void setTimestamp(long arg0) {
    }

    public void setSequence(int arg0) {
    }

    public void setRevision(String arg0) {
    }

    public void setHint(String arg0) {
    }

    public void setStatus(int arg0) {
        this.status = arg0;
    }

    public String getSourceUrl() {
        return null;
    }

    public long getExpireTime() {
        return 0;
    }

    public String getExtraData() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int downloadState;

    public int getDownloadState() {
        return downloadState;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public String getVersion() {
        return null;
    }

    public int getOffset() {
        return 0;
    }

    public int getLength() {
        return 0;
    }

    public int getType() {
        return chapterType;
    }

    public int getState() {
        return state;
    }

    public int getContentType() {
        return 0;
    }

    public void setType(int arg0) {
        this.chapterType = arg0;
    }

    /** The chapter's byte range (as getRangeStart and getRangeEnd) and id, as a download run holds them. */
    public int getStart() {
        return rangeStart;
    }

    public String getText() {
        return chapterId;
    }

    public int getEnd() {
        return rangeEnd;
    }

    public void setType(String arg0) {
    }

    public void setItemId(String arg0) {
    }

    public void setSourceTag(String arg0) {
    }

    public void setRemark(String arg0) {
    }

    public String getUrl() {
        return url;
    }

    public void parse() {
    }

    public String getContent() {
        return null;
    }

    public int getEndPos() {
        return 0;
    }

    public static class Cid {
    }

    public static class Version {
    }

}
