package com.lanmelor;

/** Written from its callers. */

public class AdRequest extends com.lanmelor.PiratedBarAdRequest {
    public AdRequest() {
        super(null);
    }

    public void setBookId(String arg0) {
    }

    public void setChapterIdentity(String arg0) {
    }

    public void setSource(String arg0) {
    }

    public void setReadTime(long arg0) {
    }

    public void setExtras(java.util.Map arg0) {
    }

    public void setChapterId(String arg0) {
    }

    public void setTitle(String arg0) {
    }

    public void setBookName(CharSequence arg0) {
    }

    public void setExtraParams(java.util.Map<String,String> arg0) {
    }

    public Object callback;
    public void setCategory(Object arg0) {
    }

}
