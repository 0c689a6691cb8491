package com.lanmelor;

/** Written from its callers. */

public class LocalBook extends com.lanmelor.OnlineBookInfo {
    public int newFlag;
    public String getExtraJson() {
        return null;
    }

    public int lastReadTimeMillis;
    public String imageUrl;
    public int operateTimeMillis;
    public org.json.JSONObject toExtraJson() {
        return null;
    }

    public long lastUpdate;
    public reader.model.ChapterComponent state;
    public Object lastChapterId;
    public Object logo;
    public Object bookProgress;
    public int rawType;
    public Object deadline;
    public Object getSignParams() {
        return null;
    }

    public Object getLocalExtra() {
        return null;
    }

}
