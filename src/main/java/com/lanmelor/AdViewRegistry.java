package com.lanmelor;

/** Written from its callers. */

public class AdViewRegistry {
    public static void setSuspended(boolean arg0, boolean arg1) {
    }

    public static com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView detailBtnView;
    public static com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView downloadBtnView;
    public static void bindAd(com.lanmelor.AdViewRegistry arg0, com.lanmelor.FeedCard arg1, android.view.View arg2) {
    }

}
