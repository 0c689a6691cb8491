package com.lanmelor;

/** Written from its callers. */

public class WelfareInfo implements java.lang.CharSequence {
    public static com.lanmelor.WelfareInfo fromJson(org.json.JSONObject arg0) {
        return null;
    }

    public com.lanmelor.BookKey bookKey;
    public com.lanmelor.UserRelatedData userRelatedData;
    public com.lanmelor.BookDetailKey bookDetailKey;
    public CharSequence getCoverUrl() {
        return null;
    }

    public Object getConfigData() {
        return null;
    }

    @Override
    public CharSequence subSequence(int arg0, int arg1) {
        return null;
    }
    @Override
    public char charAt(int arg0) {
        return '\0';
    }
    @Override
    public int length() {
        return 0;
    }
}
