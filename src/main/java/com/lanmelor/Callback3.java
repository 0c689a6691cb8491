package com.lanmelor;

/** Written from its callers. */

public interface Callback3<T> {
    default boolean isNightMode() {
        return false;
    }

    default void logInfo(String arg0, String arg1) {
    }

    default com.lanmelor.Callback3.VipHelper getVipHelper(com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity arg0) {
        return null;
    }

    default Object R2Hj8ěR2Hj8ॷě(com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfActionBarView arg0) {
        return null;
    }

    default void logDebug(String arg0, String arg1) {
    }

    default void d(String arg0, String arg1) {
    }

    default void onEvent(Object arg0) {
    }

    default void onThemeChanged(boolean arg0) {
    }

    com.baidu.searchbox.novel.ad.video.hv.NovelAdHvPlayer hvPlayer = null;
    Object staticAdData = null;
    Object staticCallback = null;
    Object staticBannerView = null;
    Object staticCoverView = null;
    Object staticHideTask = null;
    Object staticExtraInfo = null;
    com.baidu.searchbox.novel.ad.video.vv.NovelAdVvPlayer player = null;
    default void onResult(T arg0) {
    }

    default void onOpenVip(Object arg0) {
    }

    default void onReload(Object arg0) {
    }

    default void onCallback(Object arg0) {
    }

    default void accept(Object arg0) {
    }

    boolean yuZ58ƣyuZ58ബƣ = false;
    Object nBtVǝnBtVஔǝ = null;
    public static class VipHelper {
    }

}
