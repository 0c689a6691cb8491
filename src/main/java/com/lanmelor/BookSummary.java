package com.lanmelor;

/** Written from its callers. */

public class BookSummary {
    public void setName(Object arg0) {
    }

    public void setCoverUrl(Object arg0) {
    }

    public void setAuthor(Object arg0) {
    }

    public void setProgress(Object arg0) {
    }

    public void setCurrentChapterId(Object arg0) {
    }

    public void setCurrentChapterName(Object arg0) {
    }

    public void setId(Object arg0) {
    }

}
