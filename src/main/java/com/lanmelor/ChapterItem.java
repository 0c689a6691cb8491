package com.lanmelor;

/** Written from its callers. */

public class ChapterItem {
    /** The chapter's id, title and extra JSON, as the voice book controller builds its list. */
    public String chapterId;
    public String title;
    public String extra;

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
    }

    public void setIndex(int arg0) {
    }

    public void setState(int arg0) {
    }

    public void setPath(long arg0) {
    }

    public void setSize(int arg0) {
    }

    public void setStartRange(int arg0) {
    }

    public void setEndRange(int arg0) {
    }

    public void setUrl(String arg0) {
    }

    public void setCid(String arg0) {
    }

    public void setChapterId(String arg0) {
        this.chapterId = arg0;
    }

    public void setExtra(String arg0) {
        this.extra = arg0;
    }

    public static com.lanmelor.ChapterItem fromJson(org.json.JSONObject arg0) {
        return null;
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
        return null;
    }

    public String getName() {
        return null;
    }

    public int getSize() {
        return 0;
    }

    public int getWidth() {
        return 0;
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
        return 0;
    }

    public Object getExtra() {
        return extra;
    }

    public void setSubtitle(String arg0) {
    }

    public void setWidth(int arg0) {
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
        return null;
    }

    public int downloadState;

    public int getDownloadState() {
        return downloadState;
    }

    public int getRangeStart() {
        return 0;
    }

    public int getRangeEnd() {
        return 0;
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
        return 0;
    }

    public int getState() {
        return 0;
    }

    public int getContentType() {
        return 0;
    }

    public void setType(int arg0) {
    }

    public int getStart() {
        return 0;
    }

    public String getText() {
        return null;
    }

    public int getEnd() {
        return 0;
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
        return null;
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
