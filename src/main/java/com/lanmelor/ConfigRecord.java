package com.lanmelor;

public class ConfigRecord {
    public String name;
    public String type;
    public String icon;
    public String url;
    public String summary;
    public String extra;
    public String tag;
    /** The chapter's title and cover, copied from the catalog's record (ReaderUtility.bindChapterSource). */
    public String title;
    public String coverUrl;
    /** Where the chapter's content is cached on disk (OnlineChapterLoadTask). */
    public String localPath;

    public ConfigRecord(String name, String type, String icon,
                        String url, String summary, String extra, String tag) {
        this.name = name;
        this.type = type;
        this.icon = icon;
        this.url = url;
        this.summary = summary;
        this.extra = extra;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }
}
