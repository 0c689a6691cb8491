package com.lanmelor;

/** Written from its callers. */

public interface NovelBridgeApi {
    default void callNativeShare(String arg0) {
    }

    default void closeBeanRechargePage(String arg0) {
    }

    default void closeBuyChapterPage(String arg0) {
    }

    default void closeCurrentAndInvoke(String arg0) {
    }

    default void closeWindow() {
    }

    default void deleteAccessRecord(String arg0) {
    }

    default String getFollowStatusList(String arg0) {
        return null;
    }

    default String getLastReadBookStatus(String arg0) {
        return null;
    }

    default String getRecentAccessRecords(String arg0) {
        return null;
    }

    default boolean isNightMode() {
        return false;
    }

    default void novelPageLoadComplete(String arg0) {
    }

    default void novelSubIAP(String arg0) {
    }

    default void onTabSwitch(String arg0) {
    }

    default void onUserReceiveNewCoupon(String arg0) {
    }

    default void openBeanRechargePage(String arg0) {
    }

    default void pageVisibility(String arg0) {
    }

    default void pullToRefreshFinished(String arg0) {
    }

    default void purchaseNovel(String arg0) {
    }

    default String readInfo(String arg0) {
        return null;
    }

    default String readPurchaseStatus(String arg0) {
        return null;
    }

    default void readPurchasedNovel(String arg0) {
    }

    default void refreshBottomButton(String arg0) {
    }

    default void setNativeTabSwipe(String arg0) {
    }

    default void showBottomButton(String arg0) {
    }

    default void showNewUserBonus(String arg0) {
    }

    default void showShelfPositionGuide() {
    }

    default void toastWithTypes(String arg0) {
    }

    default void ubcTimeReport(String arg0) {
    }

    default void updateEnterDetailPageTime(String arg0) {
    }

    default void pullToRefresh(String arg0) {
    }

    default boolean follow(String arg0) {
        return false;
    }

    default boolean invokeTiebaPlugin(String arg0) {
        return false;
    }

    default boolean openCatalog(String arg0) {
        return false;
    }

    default boolean openReader(String arg0) {
        return false;
    }

    default boolean openSubPage(String arg0) {
        return false;
    }

    default boolean shelfContainsOLNovel() {
        return false;
    }

    default boolean updatePurchaseStatus(String arg0) {
        return false;
    }

}
