package com.lanmelor;

/** Written from its callers. */

public class WelfareInfo {
    public static com.lanmelor.WelfareInfo fromJson(org.json.JSONObject arg0) {
        return null;
    }

    public com.lanmelor.BookKey bookKey;
    public com.lanmelor.UserRelatedData userRelatedData;
    public com.lanmelor.BookDetailKey bookDetailKey;
    public Object getCoverUrl() {
        return null;
    }

    public Object getConfigData() {
        return null;
    }

}
