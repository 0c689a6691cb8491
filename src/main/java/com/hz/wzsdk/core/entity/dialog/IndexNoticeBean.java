package com.hz.wzsdk.core.entity.dialog;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class IndexNoticeBean {
    private int id;
    private int isContinueUse;
    private String noticeContent;
    private String noticeTitle;
    private int isRecommendProduct;

    public int getId() {
        return id;
    }

    public int getIsContinueUse() {
        return isContinueUse;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public int getIsRecommendProduct() {
        return isRecommendProduct;
    }
}
