package com.lanmelor;

/** Written from its callers. */

public interface NovelBridgeApi {
    static void callNativeShare(String arg0) {
    }

    static void closeBeanRechargePage(String arg0) {
    }

    static void closeBuyChapterPage(String arg0) {
    }

    static void closeCurrentAndInvoke(String arg0) {
    }

    static void closeWindow() {
    }

    static void deleteAccessRecord(String arg0) {
    }

    static String getFollowStatusList(String arg0) {
        return null;
    }

    static String getLastReadBookStatus(String arg0) {
        return null;
    }

    static String getRecentAccessRecords(String arg0) {
        return null;
    }

    static boolean isNightMode() {
        return false;
    }

    static void novelPageLoadComplete(String arg0) {
    }

    static void novelSubIAP(String arg0) {
    }

    static void onTabSwitch(String arg0) {
    }

    static void onUserReceiveNewCoupon(String arg0) {
    }

    static void openBeanRechargePage(String arg0) {
    }

    static void pageVisibility(String arg0) {
    }

    static void pullToRefreshFinished(String arg0) {
    }

    static void purchaseNovel(String arg0) {
    }

    static String readInfo(String arg0) {
        return null;
    }

    static String readPurchaseStatus(String arg0) {
        return null;
    }

    static void readPurchasedNovel(String arg0) {
    }

    static void refreshBottomButton(String arg0) {
    }

    static void setNativeTabSwipe(String arg0) {
    }

    static void showBottomButton(String arg0) {
    }

    static void showNewUserBonus(String arg0) {
    }

    static void showShelfPositionGuide() {
    }

    static void toastWithTypes(String arg0) {
    }

    static void ubcTimeReport(String arg0) {
    }

    static void updateEnterDetailPageTime(String arg0) {
    }

    default void pullToRefresh(String arg0) {
    }

    static boolean follow(String arg0) {
        return false;
    }

    static boolean invokeTiebaPlugin(String arg0) {
        return false;
    }

    static boolean openCatalog(String arg0) {
        return false;
    }

    static boolean openReader(String arg0) {
        return false;
    }

    static boolean openSubPage(String arg0) {
        return false;
    }

    static boolean shelfContainsOLNovel() {
        return false;
    }

    static boolean updatePurchaseStatus(String arg0) {
        return false;
    }

}
